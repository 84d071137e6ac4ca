package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置缓存：各广告源的 id 配置（按大写的 platform 为键）。
 */
public class AdConfigCache {

    private static final Map<String, AdSourceIDConfig> adSourceIdMap = new ConcurrentHashMap<>();

    public static Map<String, AdSourceIDConfig> getAdSourceIdMap() {
        return adSourceIdMap;
    }
}
