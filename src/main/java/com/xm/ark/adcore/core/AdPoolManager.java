package com.xm.ark.adcore.core;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderChain;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.manager.BidInfoFactory;
import com.xm.ark.adcore.ad.statistics.bean.AdStatInfo;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import unnamed.StatisticsReporter;

/**
 * 一个广告位对象（{@link AdWorker}）的加载状态：当前会话与配置、场景、加载耗时、最近的竞价信息，
 * 以及它放进缓存池的广告。
 */
public class AdPoolManager {

    private final String adPosition;
    private PositionConfigBean config;
    private AdStatInfo statInfo;
    private String scene;
    private AdWorker worker;
    private long loadTime;
    private long loadedAt;
    private BidInfoFactory.BidInfo lastBid;

    public AdPoolManager(String adPosition) {
        this.adPosition = adPosition;
    }

    /**
     * 新的一次加载：记下配置与会话 id。
     */
    public void register(PositionConfigBean config, String sessionId) {
        this.config = config;
        this.statInfo = new AdStatInfo(sessionId);
    }

    public void putBean(PositionConfigBean config) {
        this.config = config;
    }

    /**
     * 开始加载前清掉上一次的配置与会话。
     */
    public void clear() {
        config = null;
        statInfo = null;
        lastBid = null;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void attachWorker(AdWorker worker) {
        this.worker = worker;
    }

    public AdStatInfo getStatInfo() {
        return statInfo != null ? statInfo : new AdStatInfo(null);
    }

    public String getSessionId() {
        return statInfo != null ? statInfo.getSessionId() : null;
    }

    /**
     * 加载完成：记下耗时与完成的时刻。
     */
    public void recordLoadTime(long loadTime) {
        this.loadTime = loadTime;
        this.loadedAt = SystemClock.uptimeMillis();
    }

    /**
     * 广告开始展示：加载链的会话对应本次加载。
     */
    public void registerWorker(AdWorker worker, String adPosition, String chainKey) {
        this.worker = worker;
        if (loadedAt == 0) {
            loadedAt = SystemClock.uptimeMillis();
        }
    }

    /**
     * 加载完成到现在（展示前）经过的时间。
     */
    public long getTimeout(String chainKey) {
        return loadedAt == 0 ? 0 : SystemClock.uptimeMillis() - loadedAt;
    }

    public void recordAdShow(AdWorker worker, AdLoader loader) {
        AdStateChecker.getInstance().markShowing(worker);
    }

    public void onAdError(AdWorker worker, AdLoader loader, ErrorInfo errorInfo) {
        if (loader != null) {
            StatisticsReporter.reportShowFailure(loader.getStatisticsAdBean(), getStatInfo(),
                    errorInfo.getCode(), errorInfo.getMessage());
        }
    }

    /**
     * 加载到但没有用上的广告放进缓存池，留给同一广告位下次使用。
     */
    public void addToPool(AdLoaderChain chain) {
        if (chain == null) {
            return;
        }
        AdLoader loader = chain.buildLoader();
        if (loader != null && !loader.isHasTransferShow()) {
            AdCachePool.getDefaultPool().addLoader(adPosition, loader.toCache());
        }
    }

    public void recordBid(BidInfoFactory.BidInfo bidInfo) {
        this.lastBid = bidInfo;
    }

    /**
     * 竞价配置有变：重新拉取全局配置。
     */
    public void refresh() {
        com.xm.ark.adcore.ad.loader.config.AdConfigFactory.getInstance().refresh();
    }

    /**
     * 放弃这个广告位放在缓存池里的广告。
     */
    public void release() {
        AdLoader loader;
        while ((loader = AdCachePool.getDefaultPool().poll(adPosition)) != null) {
            loader.destroy();
        }
    }
}
