/*
 * Drives one ad request for a single ad position. refreshState checks that the core is enabled and
 * idle, makes sure global configuration is loading, and rejects positions on the closed list. It
 * then picks one load path: hand the work to a background executor, reuse a loader already held,
 * serve an ad from the shared cache pool, or build a StrategyChecker and pass it to AdDispatcher.
 * The position config, session id and bid strategy read midway feed the later dispatch and cache
 * paths. Several of those paths also fill sceneId, adPositionType and adPositionTypeName from that
 * config as a side effect.
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdDispatcher;
import com.xm.ark.adcore.ad.controller.StrategyChecker;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerHolder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderChain;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.AdRequestParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StatisticsReporter;

public class AdWorker {

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.skip("");

    private final Handler handler;

    private Context context;
    private AdWorkerParams workerParams;
    private AdRequestParams adConfig;
    private boolean destroyed;
    protected String adPositionId;
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * 当前AdWorker所使用的广告位ID
     */
    private String sceneId;
    private final String adSlotKey;
    private final String adPosition;

    /**
     * Set by compareAndSet on the blocked path; while it is true, a later pass through that path
     * returns early without loading.
     */
    private final AtomicBoolean errorFlag;

    private final AdCacheManager adCacheManager;

    /**
     * 广告加载监听器对象
     */
    private AdListenerHolder adListener;
    /**
     * 缓存中加载到的广告声明对象
     */
    private AdLoader cachedLoader;
    /**
     * 广告加载时记录一个时间戳
     */
    private long startTime;
    private long endTime;

    /**
     * Volatile so that a cancel set from another thread is seen; refreshState clears it on every
     * request that passes the enabled and loading checks.
     */
    volatile boolean canceled;

    private AdLoaderChain loaderChain;
    private SceneAdRequest sceneRequest;

    private int stateFlags = 0;

    private void refreshState() {
        // When the core is switched off, the listener, if any, is told the load failed and nothing
        // else runs; with a null listener the request ends silently.
        if (!AdCoreConfig.isEnabled()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.skip(""));
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // A request already in progress makes this call a no-op rather than starting a second
        // load.
        if (isLoading()) {
            StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        boolean ready = AdConfigFactory.getInstance().isReady();
        boolean cached = AdConfigCache.hasCachedAds();
        // 如果没有全局配置信息 或者 有缓存，才去加载新的全局配置信息
        if (!ready || cached) {
            if (!ready) {
                StringDecoder.skip("");
                StringDecoder.skip("");
            } else {
                StringDecoder.skip("");
                StringDecoder.skip("");
            }
            if (!AdConfigFactory.getInstance().isLoading()) {
                AdConfigFactory.getInstance().startLoad();
            } else {
                StringDecoder.skip("");
                StringDecoder.skip("");
            }
        }
        int i = 0;
        // 每次请求广告之前都置为false
        canceled = false;
        GlobalConfigBean globalConfig = AdConfigCache.getGlobalConfig();
        // 被禁止展示的广告位列表
        List list = null;
        if (globalConfig != null) {
            list = globalConfig.closePositionList;
        }
        String closeListMessage = StringDecoder.skip("")
                + GlobalConfigBean.listToString(list);
        // 如果这个广告位在需要屏蔽的广告位列表中，那么直接回调广告加载失败
        if (list != null && list.size() > 0 && list.contains(adPosition)) {
            StringDecoder.skip("");
            StringDecoder.skip("");
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.skip(""));
            }
            for (; i < 10; i++) {}
            return;
        }
        // State left by an earlier request is dropped before any path below stores new results.
        adCacheManager.clear();
        // These two checks hand the rest of the work to the shared cached executor and return at
        // once, so none of the timing, session or stats steps below run for them.
        if (checkFlag64()) {
            String borrowMessage = StringDecoder.skip("") + adPosition;
            CommonCachedExecutors.getInstance().execute(this::loadOnUiThread);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        if (checkState6()) {
            String borrowMessage = StringDecoder.skip("") + adPosition;
            CommonCachedExecutors.getInstance().execute(this::postLoadResult);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // 申明全局起始时间变量
        startTime = SystemClock.uptimeMillis();
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionConfig(adPosition);
        // Stays 0 when the position has no config, and that 0 is what every StrategyChecker built
        // below receives.
        int bidStrategy = 0;
        if (positionConfigBean != null) {
            bidStrategy = positionConfigBean.getBidStrategyType();
        }
        String startMessage = StringDecoder.skip("") + getPositionId2() + StringDecoder.skip("")
                + StrategyChecker.describeStrategy(bidStrategy);
        // One session id ties together the stats report, cache registration and dispatched request
        // for this call.
        String sessionId = StatisticsReporter.newSessionId();
        // Blocked path: the stats report goes out first, then the position is registered. If
        // AdRegistry accepts this worker under a non-empty sceneId, the request stops there.
        if (isShowBlocked()) {
            StatisticsAdBean adBean = new StatisticsAdBean();
            adBean.setAdPosId(adPosition);
            adBean.setSessionId(sessionId);
            StatisticsReporter.report(adBean);
            if (positionConfigBean != null) {
                // 广告位ID
                sceneId = positionConfigBean.getVAdPosId();
                adPositionType = positionConfigBean.getAdPositionType();
                adPositionTypeName = positionConfigBean.getAdPositionTypeName();
                // 需要第一步注册信息
                adCacheManager.register(positionConfigBean, sessionId);
                adPositionId = getSceneId();
                if (!TextUtils.isEmpty(sceneId)) {
                    if (AdRegistry.getInstance().register(sceneId, this)) {
                        String registerMessage = adPosition + " " + sceneId + StringDecoder.skip("");
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        return;
                    }
                    String registerMessage = adPosition + " " + sceneId + StringDecoder.skip("");
                }
            }

            // Only the first pass that flips the flag from false to true continues past this
            // point.
            if (!errorFlag.compareAndSet(false, true)) {
                StringDecoder.skip("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }

            // When not every ad may be shown and an existing loader has not yet had its show
            // transferred, that loader is reported as loaded instead of a new load starting.
            if (!canShowAll()) {
                AdLoader adLoader = getLoader();
                if (adLoader != null && !adLoader.isHasTransferShow()) {
                    StringDecoder.skip("");
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
            }
            // The scene comes from the worker params; null params give a null scene.
            String scene = getParams() != null ? getParams().getAdScene() : null;
            adCacheManager.setScene(scene);
            if (positionConfigBean != null) {
                // 广告位ID
                sceneId = positionConfigBean.getVAdPosId();
                adPositionType = positionConfigBean.getAdPositionType();
                adPositionTypeName = positionConfigBean.getAdPositionTypeName();
                // 第一步，使用配置信息生成loader类
                AdLoader loader = createLoader(positionConfigBean);
                // After dispatchLoader, a non-bid strategy also dispatches a StrategyChecker
                // without a callback, while bid types rely on dispatchLoader alone. A null loader
                // from createLoader drops out of this block into the cached-loader and prefetch
                // paths below.
                if (loader != null) {
                    dispatchLoader(positionConfigBean, loader, sessionId);
                    if (!StrategyChecker.isBidType(bidStrategy)) {
                        StrategyChecker strategyChecker = StrategyChecker.builder().withPositionId(adSlotKey)
                                .withSlotKey(adPosition).withSessionId(sessionId)
                                .withPositionType(getRecordValue())
                                .withListener(resolveStatus())
                                .withBidStrategy(bidStrategy)
                                .build();
                        AdDispatcher.withContext(context)
                                .dispatch(strategyChecker);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return;
                }
            }
        }

        // 使用缓存中的广告加载器
        if (checkFlag8() && positionConfigBean != null) {
            // 广告位ID
            sceneId = positionConfigBean.getVAdPosId();
            // Cached-loader path: the config fields are refreshed and adPositionId is reset from
            // getSceneId before the held loader is used.
            adPositionType = positionConfigBean.getAdPositionType();
            adPositionTypeName = positionConfigBean.getAdPositionTypeName();
            adPositionId = getSceneId();
            // If cachedLoader is null, this path still returns without requesting anything, so no
            // listener callback comes from it.
            AdLoader loader = cachedLoader;
            if (loader != null) {
                requestAd(positionConfigBean, loader);
                String cacheMessage = adPosition + " " + sceneId + StringDecoder.skip("");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Prefetch path: if the cache pool yields an ad for the scene-based id, it is stored and
        // reported as loaded without a new request; a null result falls through to the full
        // request.
        if (isPrefetchOn() && positionConfigBean != null) {
            // 广告位ID
            sceneId = positionConfigBean.getVAdPosId();
            // This local shadows the field adPositionId, which this path leaves unchanged.
            String adPositionId = getSceneId();
            if (AdCachePool.getInstance().acquire(adPositionId) != null) {
                String prefetchMessage = adPosition + " " + sceneId + StringDecoder.skip("");
                adCacheManager.store(positionConfigBean);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }
        }

        // 广告数据获取
        String requestMessage = StringDecoder.skip("") + adPosition + StringDecoder.skip("");

        // 埋点数据记录
        getBean(sessionId).markStart(SystemClock.uptimeMillis());

        // 构建广告请求并分发
        StrategyChecker strategyChecker = StrategyChecker.builder().withPositionId(adSlotKey)
                .withSlotKey(adPosition).withSessionId(sessionId)
                .withPositionType(getRecordValue())
                .withListener(resolveStatus())
                .withBidStrategy(bidStrategy)
                .withCallback(new AdLoadCallback(this, sessionId))
                .build();
        // Full request: the stats bean for this session is marked as started, and the
        // StrategyChecker carries an AdLoadCallback bound to this worker and session so that
        // results come back here.
        AdDispatcher.withContext(context)
                .dispatch(strategyChecker);
        for (; i < 10; i++) {}
    }

}
