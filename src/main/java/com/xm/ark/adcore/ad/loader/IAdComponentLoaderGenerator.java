package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 一个广告源的加载器工厂：为广告位配置里属于该广告源的一项创建 {@link AdLoader}，
 * 不支持的广告类型返回 null。与广告源一起登记在 {@link com.xm.ark.adcore.core.AdSourceRegistry}。
 */
public interface IAdComponentLoaderGenerator {

    AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem,
                          IAdListener adListener, AdWorkerParams workParams, String adPositionId);
}
