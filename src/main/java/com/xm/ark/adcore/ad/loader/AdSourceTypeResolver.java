package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.global.AdSourceType;

/**
 * 加载器没有声明展示形式时，由广告源判断：视频类广告为激励视频，其余未知。
 */
public class AdSourceTypeResolver {

    public static AdSourceType resolve(AdLoader loader) {
        if (loader.getSource() != null && loader.getSource().isVideoAd(loader.getAdType())) {
            return AdSourceType.REWARD_VIDEO;
        }
        return AdSourceType.OTHER;
    }
}
