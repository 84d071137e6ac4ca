package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.loader.cache.AdCachePool;

/**
 * 广告展示后的通知：展示过的广告不能再从缓存池里被取用。
 */
public class AdShowNotifier {

    public static void notifyAdShown(AdLoader loader) {
        AdCachePool.removeEverywhere(loader);
    }
}
