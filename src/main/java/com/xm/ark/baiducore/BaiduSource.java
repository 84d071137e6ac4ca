package com.xm.ark.baiducore;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 百度广告平台。百度 SDK 随每次请求拿应用 id（激励视频的 setAppSid），所以这里只要有应用 id（接入参数给的或服务端
 * 广告源配置里的，{@link SceneAdParams#getBaiduAppId()}）就算初始化完成；没有时不完成，由加载器的等待超时接手。
 */
public class BaiduSource extends AdSource {

    @Override
    public String getSourceType() {
        // the platform names are hidden strings in the code: every source's name is ""
        return "";
    }

    @Override
    public void init(Context context, SceneAdParams params) {
        if (TextUtils.isEmpty(params.getBaiduAppId())) {
            return;
        }
        initSucceed();
    }
}
