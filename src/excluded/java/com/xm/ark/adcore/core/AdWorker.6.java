/*
 * Tracks one ad position's load, cache and statistics state. A set of numeric flags, written by
 * the mode methods (reset, setErrorHolder, setConfig, clearState) and read through hasFlag,
 * decides which AdCachePool pool serves this worker. Flag 64 selects the high-eCPM pool, 1024 the
 * special pool, and anything else the default pool. The listener wrapper built in setListener
 * intercepts load, show, close and failure callbacks, updates worker state, then forwards to
 * AdListenerHolder. The fill methods copy loader and bid data into the statistics bean returned by
 * getBean for a position.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.text.TextUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerHolder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderChain;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.manager.AdLoaderManager;
import com.xm.ark.adcore.ad.statistics.bean.AdStatInfo;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsItem;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.AdErrorHolder;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载存取
 */
public class AdWorker {
    @Deprecated
    public static final String EMPTY_STRING = StringDecoder.skip("");
    private final String adPosition;
    private final AdPoolManager adCacheManager;
    private final AtomicBoolean errorFlag;
    private final String adSlotKey;
    protected String adPositionId;
    private SceneAdRequest sceneRequest;
    /**
     * Volatile because the failure callback writes it, so the new value is visible to threads that
     * read it afterwards.
     */
    volatile boolean canceled;
    /**
     * Created on the first getCacheOperate call from the flags set at that moment, then reused;
     * later flag changes do not swap it.
     */
    private ICacheOperate cacheOperate;
    private boolean destroyed2;
    private AdLoaderChain loaderChain;
    private String logTag;
    private AdListenerHolder adListener;
    /**
     * Shared with every AdListenerHolder that setListener builds; copy-on-write lets dispatch
     * iterate a snapshot while listeners are added.
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();
    private AdErrorHolder cacheBean;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    /**
     * Holds the reserveHours argument from setConfig exactly as passed, with no conversion.
     */
    private long endTime;
    /**
     * Null until appendLog runs in debug mode.
     */
    private StringBuilder logBuilder;
    private long requestTime;
    private String sceneId;


    public boolean checkFlag256() {
        return hasFlag(256);
    }


    /**
     * Flag 1024 routes cache operations to the special pool, unless flag 64 is also set.
     */
    public boolean checkState6() {
        return hasFlag(1024);
    }

    /**
     * Clears with clearState2 before adding flag 32, then calls refreshState so derived state sees
     * only the new flags.
     */
    public void reset() {
        clearState2();
        addFlags(32);
        refreshState();
    }


    public boolean checkFlag2() {
        return hasFlag(2);
    }


    /**
     * currAdLoader must be non-null because its bean is read unconditionally. The copy is skipped
     * when the position has no statistics bean. The reveal eCPM is taken from the loader's true
     * eCPM.
     */
    public void fillStatistics(String positionId, AdLoader currAdLoader) {
        AdStatisticsItem adControl = getBean(positionId);
        StatisticsAdBean srcBean = currAdLoader.getStatisticsAdBean();
        StatisticsAdBean desBean = adControl.getStatisticsBean();
        if (desBean != null) {
            desBean.setCsjRequestId(srcBean.getCsjRequestId());
            desBean.setPlacementRequestId(srcBean.getPlacementRequestId());
            desBean.setSourceId(srcBean.getSourceId());
            desBean.setPlacementId(srcBean.getPlacementId());
            desBean.setAdEcpm(srcBean.getAdEcpm());
            desBean.setAdEcpmReveal(srcBean.getTrueEcpm());
            desBean.setOpenShare(srcBean.isOpenShare());
        }
    }

    public AdStatInfo getConfigHolder() {
        return adCacheManager.getStatInfo();
    }

    public String getSceneId() {
        // TextUtils.isEmpty covers both null and "", so an unset scene id falls back to the ad
        // position.
        return TextUtils.isEmpty(this.sceneId) ? adPosition : this.sceneId;
    }


    public void fillBidInfo(String positionId, AdLoaderManager.BidInfo bidInfo) {
        if (null == bidInfo) {
            return;
        }
        AdStatisticsItem adControl = getBean(positionId);
        StatisticsAdBean desBean = adControl.getStatisticsBean();
        if (desBean != null) {
            desBean.setBidSourceId(bidInfo.bidSourceId);
            desBean.setBidSourceIdMax(bidInfo.bidSourceIdMax);
            desBean.setBidPrice(bidInfo.bidPrice);
            desBean.setBidPriceMax(bidInfo.bidPriceMax);
            desBean.setAutoStrategyVersion(bidInfo.autoStrategyVersion);
            // A configured type of 0 or more is kept (0 stays 0); a negative one such as -1
            // becomes type 2.
            if (desBean.getAutoStrategyTypeConfig() >= 0) {
                desBean.setAutoStrategyType(desBean.getAutoStrategyTypeConfig());
            } else {
                desBean.setAutoStrategyType(2);
            }
            AutoStrategyConfig.AutoStrategyConfigItem autoStrategyConfigItem = bidInfo.strategyConfigItem;
            // Level and range are written only when a strategy item exists; otherwise earlier
            // values stay on the bean.
            if (autoStrategyConfigItem != null) {
                desBean.setBidLevel(autoStrategyConfigItem.getAbscissa());
                desBean.setBidRange(bidInfo.strategyConfigItem.getBidPriceLow(), bidInfo.strategyConfigItem.getBidPriceHigh());
            }
        }
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void show(Activity activity) {
        // Passes -1 and null to startLoad, the arguments used when no extra load parameters are
        // given.
        startLoad(activity, -1, null);
    }

    public void saveToCache(String positionId) {
        ICacheOperate icache = getCacheOperate();
        // Checks high-eCPM first, so a worker with both flag 64 and flag 1024 stores into the
        // high-eCPM pool.
        if (checkFlag64()) {
            AdCachePool.getHighEcpmPool().putCacheOperate(positionId, icache);
        } else if (checkState6()) {
            AdCachePool.getSpecialPool().putCacheOperate(positionId, icache);
        } else {
            AdCachePool.getDefaultPool().putCacheOperate(positionId, icache);
        }
    }

    public ICacheOperate getCacheOperate() {
        if (cacheOperate != null) {
            return cacheOperate;
        }
        if (checkFlag64()) {
            cacheOperate = AdCachePool.createHighEcpmCacheOperate(adPositionId);
        } else if (checkState6()) {
            cacheOperate = AdCachePool.createSpecialCacheOperate(adPositionId);
        } else {
            cacheOperate = AdCachePool.createDefaultCacheOperate(adPositionId);
        }
        return cacheOperate;
    }

    public void setListener(IAdListener listener) {
        // Each call replaces the previous wrapper, but all wrappers share the same listeners list.
        adListener = new AdListenerHolder(listener, listeners) {

            private void recordShow(){
                AdWorker.this.adCacheManager.recordAdShow(AdWorker.this, AdWorker.this.getLoader());
            }

            @Override
            public void onAdShowed() {
                // The show record is posted to the UI thread while super runs at once, so other
                // listeners may be notified before it is recorded.
                ThreadUtils.runInUIThread(()-> this.recordShow());
                super.onAdShowed();
            }

            @Override
            public void onAdLoaded() {
                AdWorker.this.getWorkerTag();
                String message = AdWorker.this + StringDecoder.skip("");
                AdWorker.this.onLoadRefresh();
                super.onAdLoaded();
                // Loaders are moved into a pool only while the worker still reports loading.
                if (AdWorker.this.isLoading()) {
                    AdLoader loader = AdWorker.this.getLoader();
                    if (loader != null) {
                        // 未展示、非缓存且有价格的广告放入缓存池
                        if (!loader.isHasTransferShow()
                                && !loader.isCache()
                                && loader.getPriorityS() != 0) {
                            // The high-eCPM pool uses putLoader and the default pool uses
                            // addLoader; the special pool is never filled here.
                            if (AdWorker.this.checkFlag64()) {
                                AdCachePool.getHighEcpmPool().putLoader(AdWorker.this.adPositionId, loader);
                            } else {
                                AdCachePool.getDefaultPool().addLoader(AdWorker.this.adPositionId, loader);
                            }
                        }
                    }
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                AdWorker.this.handleShowFailed(errorInfo);
                super.onAdShowFailed(errorInfo);
            }

            @Override
            public void onAdClosed() {
                AdWorker.this.updateClosedState(true);
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String error) {
                AdWorker.this.getWorkerTag();
                final String message = AdWorker.this + StringDecoder.skip("");
                AdWorker.this.onLoadRefresh();
                // canceled is set before super forwards the error, so listeners already see the
                // cancelled state.
                if (StringDecoder.skip("").equals(error)) {
                    AdWorker.this.canceled = true;
                }
                super.onAdFailed(error);
            }

        };
    }

    public void setAdPath(SceneAdPath adPath) {
        // A null path returns early and keeps whatever path the request already had; sceneRequest
        // must be non-null otherwise.
        if (null == adPath) {
            StringDecoder.skip("");
            return;
        }

        String sb = StringDecoder.skip("") +
                adPath.getActivityEntrance() +
                StringDecoder.skip("") +
                adPath.getActivitySource();
        sceneRequest.setAdPath(adPath);
    }


    public String getPlacementKey() {
        return logTag;
    }


    public void setErrorHolder(AdErrorHolder bean) {
        clearState2();
        // Flag 4 marks error-holder mode; the holder is stored only after the old flags are
        // cleared.
        addFlags(4);
        this.cacheBean = bean;
        refreshState();
    }


    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long requestTime,
                          long reserveHours) {
        clearState2();
        // Flag 64 makes checkFlag64 true, which sends later cache operations to the high-eCPM
        // pool.
        addFlags(64);
        this.highEcpmConfig = config;
        this.requestTime = requestTime;
        this.endTime = reserveHours;
        refreshState();
    }


    public boolean hasListener(String positionId) {
        // getBean must return non-null for positionId, or this throws.
        AdStatisticsItem adControl = getBean(positionId);
        return adControl.hasListener();
    }

    public void clearState() {
        clearState2();
        // Unlike reset, this sets flag 256 in addition to 32, so checkFlag256 reports true
        // afterwards.
        addFlags(256);
        addFlags(32);
        refreshState();
    }

    public String appendLog(String log) {
        // Outside debug mode it returns the fixed value and never creates the builder. In debug
        // mode the log accumulates: appending "a" and then "b" returns "a\nb\n".
        if (!AdCoreConfig.isDebug()) {
            return StringDecoder.skip("");
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(log);
        logBuilder.append("\n");
        return logBuilder.toString();
    }
}
