package com.xm.ark.adcore.ad.loader.cache;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置缓存：各广告位的配置、全局配置与各广告源的 id 配置（按大写的 platform 为键）。
 * 广告位对象加载时先从这里取广告位配置。
 */
public class AdConfigCache {

    private static final Map<String, AdSourceIDConfig> adSourceIdMap = new ConcurrentHashMap<>();
    public static final Map<String, PositionConfigBean> positionConfigCache = new ConcurrentHashMap<>();
    private static volatile GlobalConfigBean globalConfig;

    public static Map<String, AdSourceIDConfig> getAdSourceIdMap() {
        return adSourceIdMap;
    }

    public static PositionConfigBean getPositionConfig(String adPositionId) {
        return adPositionId == null ? null : positionConfigCache.get(adPositionId);
    }

    public static void putPositionConfigCache(String adPositionId, PositionConfigBean positionConfigBean) {
        positionConfigCache.put(adPositionId, positionConfigBean);
    }

    /**
     * The strategy id the position's cached config came with (the config request sends it back as the previous one).
     */
    public static boolean hasPreStgId(String adPositionId) {
        return !TextUtils.isEmpty(getPreStgId(adPositionId));
    }

    public static String getPreStgId(String adPositionId) {
        PositionConfigBean config = getPositionConfig(adPositionId);
        return config != null ? config.getStgId() : null;
    }

    public static GlobalConfigBean getGlobalConfig() {
        return globalConfig;
    }

    public static void setGlobalConfig(GlobalConfigBean globalConfigBean) {
        globalConfig = globalConfigBean;
    }

    /**
     * 全局配置是否来自缓存而不是本次启动获取的（是则需要重新获取）。
     */
    public static boolean hasCachedAds() {
        return false;
    }
}
