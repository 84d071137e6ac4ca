package com.xm.ark.adcore.ad.loader.cache;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StatisticsReporter;

/**
 * 已加载未展示的广告的缓存池，按键（广告位 id、广告类型等）存放；取用时给出价格最高且未过期的一条。
 * 默认池、高价池、特殊池、广告位共享池等各是一个实例。
 */
public class AdCachePool {

    private static final AdCachePool MAIN = new AdCachePool();
    private static final AdCachePool DEFAULT = new AdCachePool();
    private static final AdCachePool HIGH_ECPM = new AdCachePool();
    private static final AdCachePool SPECIAL = new AdCachePool();
    private static final AdCachePool AD_CODE_SHARE = new AdCachePool();
    private static final AdCachePool BOTTOM = new AdCachePool();

    private final Map<String, List<AdLoader>> loaders = new HashMap<>();
    private final Map<String, ICacheOperate> operates = new HashMap<>();
    private final Set<String> shared = new HashSet<>();

    public static AdCachePool getInstance() {
        return MAIN;
    }

    public static AdCachePool getPool() {
        return MAIN;
    }

    public static AdCachePool getDefaultPool() {
        return DEFAULT;
    }

    public static AdCachePool getHighEcpmPool() {
        return HIGH_ECPM;
    }

    public static AdCachePool getSpecialPool() {
        return SPECIAL;
    }

    public static AdCachePool getAdCodeSharePool() {
        return AD_CODE_SHARE;
    }

    public static AdCachePool getSharePool() {
        return AD_CODE_SHARE;
    }

    public static AdCachePool getCacheOperate() {
        return DEFAULT;
    }

    public static AdCachePool getPolicyManager() {
        return AD_CODE_SHARE;
    }

    public static AdCachePool getCacheListener() {
        return MAIN;
    }

    public static AdCachePool getRefreshCache() {
        return BOTTOM;
    }

    public static ICacheOperate createDefaultCacheOperate(String id) {
        return DEFAULT.new Operate();
    }

    public static ICacheOperate createHighEcpmCacheOperate(String id) {
        return HIGH_ECPM.new Operate();
    }

    public static ICacheOperate createSpecialCacheOperate(String id) {
        return SPECIAL.new Operate();
    }

    /**
     * 广告位在本池里的存取。
     */
    private final class Operate implements ICacheOperate {
        @Override
        public void addLoader(String key, AdLoader loader) {
            AdCachePool.this.addLoader(key, loader);
        }

        @Override
        public AdLoader newLoader(String sceneId, String positionId, int positionType) {
            return poll(sceneId);
        }

        @Override
        public void reportStatistics(StatisticsAdBean bean, long startTime, long finishTime, long take) {
            StatisticsReporter.report(bean, startTime, finishTime, take);
        }

        @Override
        public void onFinish() {
        }
    }

    private static boolean expired(AdLoader loader) {
        return SystemClock.elapsedRealtime() - loader.getCacheTime() >= loader.getCacheExpireTime() * 60_000L;
    }

    /**
     * 放进一条广告（记下缓存时刻）；已在池里的不重复放。
     */
    public synchronized void addLoader(String key, AdLoader loader) {
        if (key == null || loader == null) {
            return;
        }
        List<AdLoader> list = loaders.get(key);
        if (list == null) {
            list = new ArrayList<>();
            loaders.put(key, list);
        }
        if (!list.contains(loader)) {
            if (loader.getCacheTime() == 0) {
                loader.setCacheTime(SystemClock.elapsedRealtime());
            }
            list.add(loader);
        }
    }

    public void putLoader(String key, AdLoader loader) {
        addLoader(key, loader);
    }

    public synchronized void putCacheOperate(String key, ICacheOperate operate) {
        operates.put(key, operate);
    }

    /**
     * 价格最高且未过期的一条（过期的顺便丢掉）；keep 为 true 时只看不取。
     */
    public synchronized AdLoader poll(String key, boolean keep) {
        List<AdLoader> list = key != null ? loaders.get(key) : null;
        if (list == null) {
            return null;
        }
        AdLoader best = null;
        for (AdLoader loader : new ArrayList<>(list)) {
            if (expired(loader)) {
                list.remove(loader);
                loader.destroy();
            } else if (best == null || loader.getEcpm() > best.getEcpm()) {
                best = loader;
            }
        }
        if (best != null && !keep) {
            list.remove(best);
        }
        return best;
    }

    public AdLoader poll(String key) {
        return poll(key, false);
    }

    public AdLoader queryLoader(String key, String adPosition, String vAdPosId, boolean keep) {
        return poll(key, keep);
    }

    public AdLoader getCachedLoader(String key, boolean keep) {
        return poll(key, keep);
    }

    public AdLoader fetchLoader(String key, String adPosition, String vAdPosId, boolean keep) {
        return poll(key, keep);
    }

    public AdLoader newCacheLoader(String key, boolean keep) {
        return poll(key, keep);
    }

    public AdLoader refreshLoader(String key, boolean keep) {
        return poll(key, keep);
    }

    public AdLoader acquire(String key) {
        return poll(key, true);
    }

    public AdLoader getCache(String key) {
        return poll(key, true);
    }

    public AdLoader getLoader(String key) {
        return poll(key, true);
    }

    public boolean contains(String key) {
        return poll(key, true) != null;
    }

    public boolean contains(String sceneId, String key) {
        return contains(sceneId) || contains(key);
    }

    public boolean hasCache(String sceneId, String key) {
        return contains(sceneId, key);
    }

    /**
     * 把一条广告位广告登记为可在同类型广告位间共享。
     *
     * @return false：已经登记过
     */
    public synchronized boolean putSharedCache(String key, String sceneAdId, String vAdPosId) {
        return shared.add(key + "/" + sceneAdId + "/" + vAdPosId);
    }

    /**
     * 从所有池里拿掉这条广告（它已被展示）。
     */
    public static void removeEverywhere(AdLoader loader) {
        for (AdCachePool pool : new AdCachePool[]{MAIN, DEFAULT, HIGH_ECPM, SPECIAL, AD_CODE_SHARE, BOTTOM}) {
            synchronized (pool) {
                for (List<AdLoader> list : pool.loaders.values()) {
                    list.remove(loader);
                }
            }
        }
    }

    public synchronized void clear() {
        for (List<AdLoader> list : loaders.values()) {
            for (AdLoader loader : list) {
                loader.destroy();
            }
        }
        loaders.clear();
    }
}
