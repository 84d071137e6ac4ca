package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的获取结果。
 */
public interface AdLoadListener {

    void onPositionLoaded(PositionConfigBean config);

    void onConfigLoaded(int errorCode, String errorMsg);
}
