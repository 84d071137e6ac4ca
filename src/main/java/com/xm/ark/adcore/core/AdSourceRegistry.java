package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 广告源登记处：应用启动时把各广告源（{@link AdSource}）连同它的加载器工厂登记进来，
 * 组装加载链时按广告配置里的平台名（不分大小写）取用。
 */
public class AdSourceRegistry {

    /**
     * 已登记广告源的 SDK 版本。
     */
    public static class SourceInfo {
        public final int versionCode;
        public final String versionName;

        SourceInfo(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }

    private static final AdSourceRegistry INSTANCE = new AdSourceRegistry();

    private final Map<String, AdSource> sources = new LinkedHashMap<>();
    private final Map<String, IAdComponentLoaderGenerator> generators = new LinkedHashMap<>();

    public static AdSourceRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(AdSource source, IAdComponentLoaderGenerator generator) {
        String key = key(source.getSourceType());
        sources.put(key, source);
        generators.put(key, generator);
    }

    public synchronized AdSource getSource(String sourceType) {
        return sources.get(key(sourceType));
    }

    public synchronized IAdComponentLoaderGenerator getGenerator(String sourceType) {
        return generators.get(key(sourceType));
    }

    /**
     * 已登记广告源的名字，按登记顺序。
     */
    public synchronized Set<String> loaderChain() {
        Set<String> names = new java.util.LinkedHashSet<>();
        for (AdSource source : sources.values()) {
            names.add(source.getSourceType());
        }
        return Collections.unmodifiableSet(names);
    }

    /**
     * 广告源的版本信息，未登记时为 null。
     */
    public static SourceInfo getSourceInfo(String sourceType) {
        AdSource source = INSTANCE.getSource(sourceType);
        return source != null ? new SourceInfo(source.getVersionCode(), source.getVersionName()) : null;
    }

    private static String key(String sourceType) {
        return sourceType == null ? "" : sourceType.toUpperCase(java.util.Locale.ROOT);
    }
}
