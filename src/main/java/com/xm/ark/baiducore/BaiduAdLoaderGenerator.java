package com.xm.ark.baiducore;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import unnamed.BaiduExpressAdLoader;
import unnamed.BaiduInterstitialAdapter;
import unnamed.BaiduRewardVideoLoader;
import unnamed.BaiduSplashAdLoader;
import unnamed.FullScreenVideoAdAdapter2;

/**
 * 百度广告的加载器：按广告配置的广告类型给出对应的加载器，没有对应的类型给 null。服务端的广告类型编号不在代码里，
 * 这里用广告核心自己的展示形式编号（{@link AdSourceType#getType()}）。
 */
public class BaiduAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                 IAdListener listener, AdWorkerParams params, String adPositionId) {
        if (item == null) {
            return null;
        }
        int adType = item.getAdType();
        if (adType == AdSourceType.REWARD_VIDEO.getType()) {
            return new BaiduRewardVideoLoader(context, source, item, listener, params, adPositionId);
        } else if (adType == AdSourceType.FULL_VIDEO.getType()) {
            return new FullScreenVideoAdAdapter2(context, source, item, listener, params, adPositionId);
        } else if (adType == AdSourceType.INTERACTION.getType()) {
            return new BaiduInterstitialAdapter(context, source, item, listener, params, adPositionId);
        } else if (adType == AdSourceType.SPLASH.getType()) {
            return new BaiduSplashAdLoader(context, source, item, listener, params, adPositionId);
        } else if (adType == AdSourceType.FEED.getType()) {
            return new BaiduExpressAdLoader(context, source, item, listener, params, adPositionId);
        }
        return null;
    }
}
