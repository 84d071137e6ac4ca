package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;

/**
 * 保底广告池的使用策略。
 */
public class AdPolicyManager {

    private static final AdPolicyManager INSTANCE = new AdPolicyManager();

    public static AdPolicyManager getInstance() {
        return INSTANCE;
    }

    /**
     * 这个广告位是否可以用保底池里的广告。
     */
    public boolean shouldLoad(String adPosition, PositionConfigBean config) {
        return config != null && config.isEnableCache();
    }

    /**
     * 保底广告已被展示：清掉保底池。
     */
    public void clear() {
        AdCachePool.getRefreshCache().clear();
    }
}
