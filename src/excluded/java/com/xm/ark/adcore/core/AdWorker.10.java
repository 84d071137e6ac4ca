/*
 * Reacts to a loaded ad-position config for one AdWorker session and either ends early or starts a
 * full ad request. AdLoadCallback first copies the config's position data onto its owner and loads
 * the owner's loader chain. It then tries a series of exits in order: a strategy handler, a newly
 * created loader, an existing loader instance, a prefetched cache entry, or an empty config that
 * is reported and failed on the UI thread. When none applies, it builds statistics beans, reports
 * one, files another under the session, starts the owner's loader and schedules a delayed strategy
 * call. The callback reads and writes the owner's fields directly, so the order of those writes
 * matters.
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderChain;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsItem;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.AdRequestParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StatisticsReporter;

/**
 * 广告请求入口类
 */
public class AdWorker {

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.skip("");

    /**
     * Atomic, so one thread can flip it while another thread reads a consistent value without
     * locking.
     */
    private final AtomicBoolean loading = new AtomicBoolean();
    private long startTime;
    /**
     * 广告请求记录
     */
    private final Map<String, AdStatisticsItem> adBeanMap = new ConcurrentHashMap<>();

    /**
     * 广告模型链
     */
    private AdLoaderChain loaderChain;
    private boolean destroyed2;
    private StringBuilder logBuilder;
    private AdRequestParams adConfig;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private final String adPosition;
    private final String requestKey;
    private Context context;
    private SceneAdRequest sceneRequest;
    private int adPositionType;
    
    private String adPositionTypeName;
    private String adSlotKey;

    /**
     * Filled in by onPositionLoaded, which sets it either to the position type as text or to the
     * scene id. It is also the key used to look up prefetched ads in AdCachePool.
     */
    protected String adPositionId;


    /**
     * 数据回调至上层
     */
    private static class AdLoadCallback implements AdLoadListener {
        /**
         * Ties every step of one request together: it goes to loaderChain.load, getBean,
         * startAdRequest and performance, and is stamped on each statistics bean.
         */
        private final String sessionId;
        /**
         * Every branch in onPositionLoaded works through this worker's fields and methods, so the
         * callback holds no request state of its own apart from the session id.
         */
        private final AdWorker owner;

        AdLoadCallback(String sessionId, AdWorker owner) {
            this.sessionId = sessionId;
            this.owner = owner;
        }

        @Override
        public void onPositionLoaded(PositionConfigBean config) {
            // 当开启了loading时，不能再继续执行
            if (owner == null || owner.isLoading()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // A null owner also returns here, so the code below never needs its own null check
                // on owner.
                return;
            }
            // These writes must come before adPositionId is derived, because the fallback branch
            // below reads getSceneId().
            owner.setSceneId(config.getVAdPosId());
            owner.setAdPositionType(config.getAdPositionType());
            owner.adPositionTypeName = config.getAdPositionTypeName();
            owner.loaderChain.load(config, sessionId);

            // Picks the cache key. When checkFlag64 or checkState6 is true, a position type of 3
            // becomes "3". Otherwise the key is the scene id just copied from getVAdPosId.
            if (owner.checkFlag64() || owner.checkState6()) {
                owner.adPositionId = String.valueOf(config.getAdPositionType());
            } else {
                owner.adPositionId = owner.getSceneId();
            }
            // Auto and bid strategy configs make the shared AdConfigFactory refresh before any
            // loader is chosen, so the waitingTime read further down comes from that factory.
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                String reporterTag = StatisticsReporter.statTag;
                String positionLog = owner.getPositionId2() + StringDecoder.skip("");
                AdConfigFactory.getInstance().refresh();
            }
            // In the show-blocked case, StrategyManager gets the first chance when a slot key is
            // present. A true result means it took the request over and the callback stops.
            if (owner.isShowBlocked()) {
                if (!TextUtils.isEmpty(owner.adSlotKey)) {
                    if (StrategyManager.getInstance().handle(owner.adSlotKey, owner)) {
                        owner.checkState();
                        String message = StringDecoder.skip("") + owner.getAdPosition() + StringDecoder.skip("") + owner.adSlotKey + StringDecoder.skip("");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    owner.checkState();
                    String message = StringDecoder.skip("") + owner.getAdPosition() + StringDecoder.skip("") + owner.adSlotKey + StringDecoder.skip("");
                }

                // A null loader falls through to the reuse, prefetch and normal request paths
                // below instead of returning.
                AdLoader adLoader = owner.createLoader(config);
                if (adLoader != null) {
                    owner.createLoaderSucc(config, adLoader, sessionId);
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return;
                }
            }

            // Reuses a loader instance the owner already holds instead of starting a new request.
            if (owner.checkFlag8() && owner.adLoaderInstance != null) {
                owner.onAdCreate(config, owner.adLoaderInstance);
                owner.checkState();
                String message = owner.getAdPosition() + " " + owner.adSlotKey + StringDecoder.skip("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }

            // 若该广告位已预加载，且处于可用状态
            if (owner.isPrefetchOn() && AdCachePool.getInstance().getCache(owner.adPositionId) != null) {
                owner.checkState();
                String message = owner.getAdPosition() + " " + owner.adSlotKey + StringDecoder.skip("");
                owner.loaderChain.loadAd(config);
                if (owner.listener != null) {
                    owner.listener.onAdLoaded();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }

            // The per-type waitingTime is read once here and written into every statistics bean
            // below, so all of them report the same value.
            owner.loaderChain.onLoadStart(config);
            int moduleId = config.getAdPositionType();
            int waitingTime = AdConfigFactory.getInstance().getConfig(moduleId).waitingTime;
            AdStatisticsItem bean = owner.getBean(sessionId);
            // The session item's start time is taken before markRequestStart runs; it becomes the
            // start time of the second reported bean.
            long updateTime = bean.getStartTime();

            // 配置为空且带有策略ID：上报后在主线程回调失败
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                // An empty config that still carries a strategy id is reported with result code 0.
                // Failure is then posted to the UI thread, and no loader is started.
                StatisticsAdBean statBean = StatisticsAdBean.makeCommonStatisticsAdBean(config);
                statBean.setTargetAdWorkerHashCode(owner.hashCode());
                StatisticsReporter.attachBean(statBean, config);
                statBean.setSessionId(sessionId);
                statBean.setAdPosId(owner.getAdPosition());
                statBean.setStartRequestTime(SystemClock.uptimeMillis());
                // The first matching check decides the strategy type, in this order: checkState3,
                // checkFlag64, checkState6, checkFlag256, checkState5, then whether the config
                // came from cache. The same order is repeated for each bean, so changes must be
                // made in all of them.
                if (owner.checkState3()) {
                    statBean.setStgType(StringDecoder.skip(""));
                } else if (owner.checkFlag64()) {
                    statBean.setStgType(StringDecoder.skip(""));
                } else if (owner.checkState6()) {
                    statBean.setStgType(StringDecoder.skip(""));
                } else if (owner.checkFlag256()) {
                    statBean.setStgType(StringDecoder.skip(""));
                } else if (owner.checkState5()) {
                    statBean.setStgType(StringDecoder.skip(""));
                } else {
                    statBean.setStgType(config.isConfigFromCache() ? StringDecoder.skip("") : StringDecoder.skip(""));
                }
                statBean.setUseLocalStg(config.isConfigFromCache());
                if (owner.checkFlag64()) {
                    statBean.setFinishRequestTime(owner.getStartTime());
                } else {
                    statBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }
                statBean.setFinishRequestTime(SystemClock.uptimeMillis());
                statBean.setConfigResultCode(0);
                statBean.setStratifyBestWaiting(waitingTime);
                statBean.setLoadMode(owner.getCounterBinary());
                if (owner.getAdConfig() != null) {
                    statBean.setEventDataJsonObject(owner.getAdConfig().getEventDataJsonObject());
                }
                StatisticsReporter.report(statBean);
                owner.checkState();
                String message = owner.getAdPosition() + " " + owner.adSlotKey + StringDecoder.skip("");
                ThreadUtils.runInUIThread(() -> owner.failWithPosition(config));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }


            // ====== 请求广告 ====== //
            long statTime = SystemClock.uptimeMillis();
            bean.markRequestStart(statTime);
            // This bean is not reported here; it is stored under the session through
            // addStatistics, together with the cached price from getRecordValue.
            StatisticsAdBean statBean = StatisticsAdBean.makeCommonStatisticsAdBean(config);
            statBean.setSessionId(sessionId);
            statBean.setAdPosId(owner.getAdPosition());
            statBean.setStartRequestTime(statTime);
            if (owner.checkState3()) {
                statBean.setStgType(StringDecoder.skip(""));
            } else if (owner.checkFlag64()) {
                statBean.setStgType(StringDecoder.skip(""));
            } else if (owner.checkState6()) {
                statBean.setStgType(StringDecoder.skip(""));
            } else if (owner.checkFlag256()) {
                statBean.setStgType(StringDecoder.skip(""));
            } else if (owner.checkState5()) {
                statBean.setStgType(StringDecoder.skip(""));
            } else {
                statBean.setStgType(config.isConfigFromCache() ? StringDecoder.skip("") : StringDecoder.skip(""));
            }
            statBean.setStratifyBestWaiting(waitingTime);
            statBean.setUseLocalStg(config.isConfigFromCache());
            statBean.setFetchLocalStgReason(config.getUseLocalStgReason());
            statBean.setLoadMode(owner.getCounterBinary());
            if (owner.getAdConfig() != null) {
                statBean.setEventDataJsonObject(owner.getAdConfig().getEventDataJsonObject());
            }
            statBean.setCachePrice(owner.getRecordValue());
            StatisticsReporter.attachBean(statBean, config);
            bean.addStatistics(statBean);


            // This second bean is reported immediately. It runs from the session's earlier start
            // time to now, or to the owner's start time when checkFlag64 is set.
            StatisticsAdBean statBean2 = StatisticsAdBean.makeCommonStatisticsAdBean(config);
            StatisticsReporter.attachBean(statBean2, config);
            statBean2.setSessionId(sessionId);
            statBean2.setTargetAdWorkerHashCode(owner.hashCode());
            statBean2.setAdPosId(owner.getAdPosition());
            statBean2.setStartRequestTime(updateTime);
            if (owner.checkState3()) {
                statBean2.setStgType(StringDecoder.skip(""));
            } else if (owner.checkFlag64()) {
                statBean2.setStgType(StringDecoder.skip(""));
            } else if (owner.checkState6()) {
                statBean2.setStgType(StringDecoder.skip(""));
            } else if (owner.checkFlag256()) {
                statBean2.setStgType(StringDecoder.skip(""));
            } else if (owner.checkState5()) {
                statBean2.setStgType(StringDecoder.skip(""));
            } else {
                statBean2.setStgType(config.isConfigFromCache() ? StringDecoder.skip("") : StringDecoder.skip(""));
            }
            statBean2.setUseLocalStg(config.isConfigFromCache());
            statBean2.setFetchLocalStgReason(config.getUseLocalStgReason());
            if (owner.checkFlag64()) {
                statBean2.setFinishRequestTime(owner.getStartTime());
            } else {
                statBean2.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            statBean2.setConfigResultCode(0);
            statBean2.setStratifyBestWaiting(waitingTime);
            statBean2.setLoadMode(owner.getCounterBinary());
            if (owner.getAdConfig() != null) {
                statBean2.setEventDataJsonObject(owner.getAdConfig().getEventDataJsonObject());
            }
            StatisticsReporter.report(statBean2);
            // Records the owner's position name and id, and the config's provider id, scene id,
            // name and strategy id, in the owner's log.
            owner.appendLog(StringDecoder.skip("") + owner.getAdPosName());
            owner.appendLog(StringDecoder.skip("") + owner.getAdPosition());
            owner.appendLog(StringDecoder.skip("") + config.getCpAdPosId());
            owner.appendLog(StringDecoder.skip("") + config.getVAdPosId());
            owner.appendLog(StringDecoder.skip("") + config.getAdPosName());
            owner.appendLog(StringDecoder.skip("") + config.getStgId());
            owner.checkState();
            String startMessage = StringDecoder.skip("") + owner.getAdPosName() + StringDecoder.skip("") + owner.getAdPosition() + StringDecoder.skip("");
            owner.checkState();
            String positionMessage = StringDecoder.skip("") + owner.getAdPosName() + StringDecoder.skip("") + owner.getAdPosition() + StringDecoder.skip("") + config.getVAdPosId();
            // If startAdRequest leaves owner.adLoader null, the failure is posted to the UI thread
            // through failWithCachedError and nothing is started.
            owner.startAdRequest(sessionId, config);
            if (owner.adLoader == null) {
                owner.checkState();
                String message = StringDecoder.skip("") + owner.getAdPosName() + StringDecoder.skip("") + owner.getAdPosition() + StringDecoder.skip("");
                ThreadUtils.runInUIThread(() -> owner.failWithCachedError());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            // Performance tracking and retested(false) both run before the loader starts, so any
            // state they set is already in place when the loader begins work.
            owner.performance(sessionId);
            owner.checkState();
            String message = StringDecoder.skip("") + owner.getAdPosition();
            owner.retested(false);
          
            owner.adLoader.start();
            final int delay2 = owner.countLoaders();
            // All pending handler callbacks are cleared first, so only one delayed strategy call
            // waits at a time, even when callbacks repeat for the same owner.
            owner.handler.removeCallbacksAndMessages(null);
            // The delay grows with the number of loaders: with getDelay() of 500 ms and
            // countLoaders() of 3, setAutoStrategy runs on the handler after 1500 ms.
            owner.handler.postDelayed(() -> {
                owner.setAutoStrategy();
                for (int i = 0; i < 10; i++) {}
            }, owner.adLoader.getDelay() * delay2);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
 
    }


}
