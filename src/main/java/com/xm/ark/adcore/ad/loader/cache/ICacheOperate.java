package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 一个广告位在某个缓存池里的存取。
 */
public interface ICacheOperate {

    void addLoader(String key, AdLoader loader);

    /**
     * 从缓存池取一条广告给广告位使用，没有时为 null。
     */
    AdLoader newLoader(String sceneId, String positionId, int positionType);

    void reportStatistics(StatisticsAdBean bean, long startTime, long finishTime, long take);

    /**
     * 本次加载结束。
     */
    void onFinish();
}
