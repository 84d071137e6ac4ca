package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 高价广告池的使用：哪些广告位可以从高价池取广告，哪些键的高价广告已经用完、等待补充。
 */
public class AdCacheEvictor {

    private static final AdCacheEvictor INSTANCE = new AdCacheEvictor();

    private final Set<String> exhausted = Collections.synchronizedSet(new HashSet<>());

    public static AdCacheEvictor getInstance() {
        return INSTANCE;
    }

    /**
     * 这个广告位是否可以用高价池里的广告。
     */
    public boolean shouldEvict(String adPosition, PositionConfigBean config) {
        return config != null && config.isEnableCacheHighEcpmAdPool();
    }

    /**
     * 这个键的高价广告没有了。
     */
    public void evict(String key) {
        exhausted.add(key);
    }

    public void add(String key) {
        exhausted.add(key);
    }
}
