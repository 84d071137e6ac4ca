/*
 * Loads and shows ads for one ad position and records statistics per request id along the way.
 * Each mode entry such as load, setFlag2, reset, setConfig, setLoader or setRequestParams clears
 * stateFlags, sets its own bits and calls refreshState. refreshState then replays a supplied
 * config, reuses a pooled or given loader, answers from a prefetch cache, or dispatches a
 * StrategyChecker whose AdLoadCallback receives the position config. onPositionLoaded builds and
 * starts a loader chain and posts a waiting timeout on the main-thread handler. show reaches
 * loadOnUi through ThreadUtils, and destroy sets the flag that makes later callbacks return early.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.cache.AdStatsComparator;
import com.xm.ark.adcore.ad.controller.AdDispatcher;
import com.xm.ark.adcore.ad.controller.StrategyChecker;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerHolder;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.AdCacheEvictor;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderChain;
import com.xm.ark.adcore.ad.loader.AdLoaderDispatcher;
import com.xm.ark.adcore.ad.loader.AdLoaderWrapper;
import com.xm.ark.adcore.ad.loader.AdPolicyManager;
import com.xm.ark.adcore.ad.loader.AdRequestBuilder;
import com.xm.ark.adcore.ad.loader.ChainFactory;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.loader.manager.BidInfoFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.AdStatInfo;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsItem;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.AdErrorHolder;
import com.xm.ark.adcore.core.bean.AdRequestParams;
import com.xm.ark.adcore.core.bean.AdWorkerInfo;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.Statistics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import unnamed.StatisticsReporter;

/**
 * 广告加载的工作核心类
 *
 */
public class AdWorker {
    @Deprecated
    public static final String EMPTY_STRING = StringDecoder.decode("");
    /**
     * Filled from the position config's getVAdPosId during a load; getSceneId falls back to
     * adPosition while this is null or empty, but getPositionId returns it raw.
     */
    protected String sceneId;
    private String logTag;
    /**
     * Fixed in the constructor: the position resolved from adSlotKey when the request's product id
     * is a valid slot, otherwise the product id itself.
     */
    private final String adPosition;
    /**
     * The request's product id when AdConfigFactory accepts it as a slot, else null;
     * onPositionLoaded only consults StrategyManager when this is non-empty.
     */
    private final String adSlotKey;
    /**
     * Per-worker pool manager keyed by adPosition; refreshState clears it before each new attempt,
     * and configs, sessions, load times and errors are registered on it.
     */
    private final AdPoolManager adCacheManager;
    /**
     * Current loader chain, replaced by dispatchLoader, requestAd and startLoad(String,
     * PositionConfigBean); it stays null until the first of these runs, and getLoader, isReady and
     * canShowAll all read through it.
     */
    private AdLoaderChain loaderChain;
    /**
     * Single-flight guard for the flag-1 load path: refreshState sets it with compareAndSet(false,
     * true) and returns if it was already set; releasePending and cancelLoad clear it, and
     * trackMGet posts an error while it is set.
     */
    private final AtomicBoolean errorFlag;
    /**
     * Bound to the main looper; onPositionLoaded posts the waiting timeout here and cancelLoad
     * removes every pending callback.
     */
    private final Handler handler;
    /**
     * Loader given through setLoader; refreshState and onPositionLoaded hand it to requestAd when
     * flag 8 is set.
     */
    private AdLoader cachedLoader;
    /**
     * Set by setRequestParams; deliverResult reads its result later on the UI thread, so the field
     * must be assigned before refreshState runs.
     */
    private AdRequestParams adConfig;
    private Context context;
    private AdListenerHolder adListener;
    /**
     * Set to true only in destroyOnUi; once set, refreshState and both AdLoadCallback entry points
     * return early, and the listener's onAdLoaded moves an unshown loader into a cache pool
     * instead of leaving it with this worker.
     */
    private final AtomicBoolean loading = new AtomicBoolean();
    /**
     * Uptime taken in refreshState just before the position config is looked up; startLoad
     * subtracts it to get the elapsed time, and flag-64 statistics use it as a finish time.
     */
    private long startTime;
    /**
     * Holds the reserveHours argument of setConfig; onConfigLoaded uses it as the finish time of
     * the failure statistics when flag 64 is set.
     */
    private long endTime;
    /**
     * High-ecpm position config from setConfig; doLoad replays it and getBidLimitEcpm reads its
     * limit, returning null while no config is set.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private SceneAdRequest sceneRequest;
    private AdWorkerParams workerParams;
    private StringBuilder logBuilder;
    /**
     * Shared with each AdListenerHolder created by setListener; the copy-on-write list lets
     * addListener append while events are being dispatched.
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();
    private String adPositionTypeName;
    /**
     * Request time passed to setConfig and stamped on the new statistics item in doLoad.
     */
    private long requestTime;
    /**
     * Set by cancelLoad; after that releasePending still clears errorFlag but no longer releases
     * this worker from AdResourceManager.
     */
    private boolean destroyed;
    /**
     * Set to true by dispatchLoader on this worker and on the loader's target worker; isEnabled
     * exposes it.
     */
    private boolean enabled;
    private boolean marked;
    /**
     * Bit set of load modes: 1 load, 2, 4 setErrorHolder, 8 setLoader, 16, 32, 64 setConfig, 128
     * prefetch, 256, 512 and 1024 setRequestParams. Entries combine bits, e.g. loadPushCacheSafe
     * gives 2|128 = 130, which getCounterBinary reports as "10000010".
     */
    private int stateFlags = 0;
    private int loadState;
    private AdWorkerInfo workerInfo;
    /**
     * Created once by getCacheOperate; the pool kind and the adPositionId key are fixed by the
     * flags and key at that first call, and later mode changes do not replace it.
     */
    private ICacheOperate cacheOperate;
    private String extraInfo;
    volatile boolean finished;
    /**
     * Cleared at the start of every refreshState past the early checks; the listener's onAdFailed
     * sets it when the error text equals one fixed StringDecoder text.
     */
    volatile boolean canceled;
    /**
     * Set by updateClosedState: true after the shown ad closed, false when onPositionLoaded starts
     * a new chain; startLoad also resets it to false when it replaces a chain.
     */
    private boolean destroyed2;
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.skip("");
    /**
     * Key used for the cache pools and statistics of the current load; set from the pool key of a
     * reused loader, the scene id, or the position type text depending on the path.
     */
    protected String adPositionId;
    private int adPositionType;
    private boolean statusFlag;
    /**
     * Holder given to setErrorHolder; read under flag 4 for cache timing and cache fields in
     * handleLoadRequest and as the price from getRecordValue.
     */
    private AdErrorHolder cacheBean;
    /**
     * One statistics item per request or session id, created on first use by getBean; a
     * ConcurrentHashMap, so null keys are rejected.
     */
    private final Map<String, AdStatisticsItem> adBeanMap = new ConcurrentHashMap<>();

    public AdWorker(Context context, @NonNull SceneAdRequest sceneRequest) {
        // Builds a worker without parameters or listener; setListener still runs with null, so
        // adListener is never null after construction.
        this(context, sceneRequest, null, null);
    }

    private void releaseLoader(AdLoader adLoader) {
        // A null loader is ignored, so callers can pass getLoader() directly even when no chain
        // exists.
        if (adLoader == null) {
            return;
        }

        adLoader.getParentAdLoaderStratifyGroup();
        adLoader.destroy();
    }

    private void postLoadResult() {
        // Called from the background executor in refreshState's flag-1024 path; the result is
        // delivered on the UI thread.
        ThreadUtils.runInUIThread(this::deliverResult);
    }

    private void doLoad() {
        // Flag-64 path: the config from setConfig is fed to a fresh AdLoadCallback as if it had
        // been fetched, under a new request id whose statistics item carries the requestTime from
        // setConfig.
        if (highEcpmConfig != null) {
            String generateRequestId = StatisticsReporter.generateRequestId();
            getBean(generateRequestId).setRequestTime(requestTime);
            if (highEcpmConfig.isSuccess()) {
                new AdLoadCallback(this, generateRequestId).onPositionLoaded(highEcpmConfig);
            } else {
                // A failed high-ecpm config is reported through onConfigLoaded with code -1 and
                // its own error message, which ends in the listener's onAdFailed.
                new AdLoadCallback(this, generateRequestId).onConfigLoaded(-1, highEcpmConfig.errorMsg);
            }
        } else {
            // Without a stored config no callback is made and only the listener is told of the
            // failure.
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(""));
            }
        }
    }

    private AdLoader pickHigherEcpm(AdLoader current, AdLoader candidate) {
        // Returns the loader with the higher ecpm, treating null as absent; on a tie the first
        // argument wins. For example current 5.0 against candidate 5.0 keeps current, against 6.0
        // returns candidate, and two nulls give null.
        if (candidate == null) {
            return current;
        }
        if (current == null) {
            return candidate;
        }
        if (current.getEcpm() >= candidate.getEcpm()) {
            return current;
        }
        return candidate;
    }

    private void loadOnUi(Activity activity, int adCount) {
        // Runs only while the worker is not destroyed and a chain exists; otherwise the show
        // request is dropped without a callback.
        if (!isLoading() && loaderChain != null) {
            // Registration under the chain key comes before show so the pool manager can match
            // show events back to this worker.
            adCacheManager.registerWorker(this, adPosition, loaderChain.getChainKey());
            StatisticsReporter.reportLoad(adPosition, loaderChain.getChainKey());
            loaderChain.show(activity, adCount);
        }
    }

    private void releasePending() {
        // Clearing the guard lets the next flag-1 refreshState pass its compareAndSet; it runs on
        // every load result through the listener.
        errorFlag.compareAndSet(true, false);
        if (!destroyed) {
            AdResourceManager.getInstance().release(this);
        }
    }

    private boolean hasFlag(int flag) {
        // True only when every bit of flag is set; with stateFlags 2|8 = 10, hasFlag(2) is true
        // but hasFlag(6) is false because bit 4 is missing.
        return (stateFlags & flag) == flag;
    }

    private void dispatchLoader(PositionConfigBean adConfig, AdLoader adLoader, String requestId) {
        // Builds the request for a loader taken from a cache pool; the request id is the session
        // id of the current refreshState or callback, not the loader's own.
        AdRequestBuilder classChainModel = new AdRequestBuilder();
        classChainModel.setWorker(this);
        classChainModel.setAdPosition(adPosition);
        classChainModel.setListener(adListener);
        classChainModel.setContext(context);
        classChainModel.setWorkerParams(workerParams);
        classChainModel.setStgId(adConfig.getStgId());
        classChainModel.setAdPositionType(adConfig.getAdPositionType());
        classChainModel.setRequestId(requestId);
        // Loaders with priority 0 get flags 0 and every other priority gets 1.
        classChainModel.setFlags(adLoader.getPriorityS() == 0 ? 0 : 1);
        AdWorker targetWorker = adLoader.getTargetWorker();
        // When the pooled loader was produced by another worker, that worker is marked enabled and
        // the loader's statistics bean is re-tagged for this use.
        if (targetWorker != null) {
            targetWorker.enabled = true;
            if (targetWorker.checkState3() || targetWorker.checkFlag64()) {
                // Loaders from a flag-64 worker take the module and position names of this
                // worker's config, so their reports show where they were actually used.
                if (targetWorker.checkFlag64()) {
                    adLoader.getStatisticsAdBean().setAdModule(adConfig.getModuleId());
                    adLoader.getStatisticsAdBean().setAdModuleName(adConfig.getModuleName());
                    adLoader.getStatisticsAdBean().setAdPosName(adConfig.getAdPosName());
                    adLoader.getStatisticsAdBean().setAdPositionType(adConfig.getAdPositionType());
                    adLoader.getStatisticsAdBean().setAdPositionTypeName(adConfig.getAdPositionTypeName());
                }
            } else {
                // Targets in neither flag-4 nor flag-64 mode only get a strategy type, picked by
                // whether the config came from the local cache.
                if (adConfig.isLocalCacheConfig()) {
                    adLoader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                } else {
                    adLoader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                }
            }

        }
        // The new chain replaces the field before start, because start and later getLoader calls
        // read loaderChain.
        loaderChain = AdLoaderDispatcher.createChain(classChainModel, adLoader);
        enabled = true;
        appendLog(StringDecoder.decode("") + adLoader.getSource().getSourceType());
        appendLog(StringDecoder.decode("") + adLoader.getPriorityS());
        appendLog(StringDecoder.decode("") + adLoader.getWeightL());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + adLoader.getPositionId());
        // Registering the config before start lets the pool manager use it for events the chain
        // raises.
        adCacheManager.putBean(adConfig);
        loaderChain.start();
    }

    private void deliverResult() {
        // Flag-1024 counterpart of doLoad: the result carried in adConfig is fed to a fresh
        // AdLoadCallback under a new request id stamped with the current uptime.
        StringDecoder.decode("");
        AdRequestParams params = adConfig;
        if (params != null && params.getResult() != null) {
            String generateRequestId = StatisticsReporter.generateRequestId();
            getBean(generateRequestId).setRequestTime(SystemClock.uptimeMillis());
            if (adConfig.getResult().isSuccess()) {
                new AdLoadCallback(this, generateRequestId).onPositionLoaded(adConfig.getResult());
            } else {
                new AdLoadCallback(this, generateRequestId).onConfigLoaded(-1, adConfig.getResult().errorMsg);
            }
        } else {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(""));
            }
        }
    }

    private void postError(ErrorInfo errorInfo) {
        // Errors are handed to ThreadUtils.runInUIThread so the pool manager sees them from the
        // same thread as the other listener events.
        ThreadUtils.runInUIThread(() -> notifyError(errorInfo));
    }

    
    private void loadOnUiThread() {
        // Executed from CommonCachedExecutors in refreshState, then passed on to the UI thread, so
        // doLoad never runs on the caller's stack.
        ThreadUtils.runInUIThread(() -> {
            doLoad();
        });

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void reportStatus(String eventName) {
        // Labels the chain for the statistics of eventName: whether it is wrapped, and whether any
        // node has priority 2 or higher.
        final boolean bShouldUseWrapper = loaderChain instanceof AdLoaderWrapper;

        boolean hasCommerce = false;
        boolean hasAdx = false;
        AdLoaderChain chain = loaderChain;

        // Walk the loader chain until both priority groups have been seen
        while (chain != null) {
            int priority = chain.priority();

                if (priority < 2) {
                    if (!hasCommerce) {
                        hasCommerce = true;
                    }
                } else {
                    if (!hasAdx) {
                        hasAdx = true;
                    }
                }

            if (hasCommerce && hasAdx) {
                break;
            }

            chain = chain.next();
        }

        final String sourceType;
        // Four labels come from the two booleans; the presence of low-priority nodes does not
        // affect the label.
        if (hasAdx) {
            sourceType = bShouldUseWrapper ? StringDecoder.skip("") : StringDecoder.skip("");
        } else {
            sourceType = bShouldUseWrapper ? StringDecoder.skip("") : StringDecoder.skip("");
        }

        // The label goes to the statistics item of the given id, creating the item if needed.
        AdStatisticsItem bean = getBean(eventName);
        bean.reportSource(sourceType);
    }

    
    /**
     * 填充会话id和预加载类型
     */
    private void fillStatistics(StatisticsAdBean bean,
                                AdStatInfo statInfo) {
        // Preload type follows the mode bits in this order: 4 gives 3, 64 gives 4, and 2 or 32
        // give 1 with 256, 2 with 512, else 0; anything else is 0. Flags 2|256 = 258 thus give 1,
        // and 4|256 still gives 3.
        bean.setMSessionId(statInfo.getSessionId());
        if (checkState3()) {
            bean.setPreloadType(3);
        } else if (checkFlag64()) {
            bean.setPreloadType(4);
        } else if (checkFlag2() || isCacheValid()) {
            if (checkFlag256()) {
                bean.setPreloadType(1);
            } else if (checkState5()) {
                bean.setPreloadType(2);
            } else {
                bean.setPreloadType(0);
            }
        } else {
            bean.setPreloadType(0);
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    
    /**
     * 复制worker
     */
    public static AdWorker copyWorker(AdWorker origin) {
        // After destroyOnUi has cleared the origin's context, the application context from
        // AdCoreConfig is used instead.
        Context localContext = origin.context;
        if (localContext == null) {
            localContext = AdCoreConfig.getContext();
        }
        if (origin.workerParams != null && origin.workerParams != null) {
            // The origin's event data is reset on the shared params object, which the copy then
            // receives as its own.
            origin.workerParams.resetEventDataJsonObject();
        }
        // The copy shares the origin's request and params but gets no listener, so IAdListener
        // callbacks must be set again on it.
        AdWorker worker = new AdWorker(localContext, origin.sceneRequest, origin.workerParams);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return worker;
    }

    
    private void cancelLoad() {
        // Removing every handler callback also drops a pending waiting timeout from
        // onPositionLoaded.
        handler.removeCallbacksAndMessages(null);
        errorFlag.compareAndSet(true, false);
        // From here on releasePending keeps this worker registered with AdResourceManager.
        destroyed = true;
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
    }
}

    
    /**
     * 统一错误处理
     */
    private void notifyError(ErrorInfo errorInfo) {
        // The loader may be null when no chain exists; the pool manager receives it as is.
        adCacheManager.onAdError(this, getLoader(), errorInfo);

    if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
    }
}

    private void refreshState() {
        // With the ad core disabled the listener fails at once and no config load or request is
        // started.
        if (!AdCoreConfig.isEnabled()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.skip(""));
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // After destroy the call returns without any callback to the listener.
        if (isLoading()) {
            StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        boolean ready = AdConfigFactory.getInstance().isReady();
        // The global config is reloaded when it is missing or when cached ads exist; the load is
        // only started, not awaited, so this call continues with whatever config is cached now.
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
            // A second startLoad is avoided while a global config load is running.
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
        // The pool manager is cleared before any path below, so state of a previous attempt does
        // not mix with this one.
        adCacheManager.clear();
        // Flag 64 replays the high-ecpm config from setConfig through doLoad instead of requesting
        // a config.
        if (checkFlag64()) {
            String borrowMessage = StringDecoder.skip("") + adPosition;
            // The executor runs loadOnUiThread, which posts doLoad to the UI thread; refreshState
            // returns before either runs.
            CommonCachedExecutors.getInstance().execute(this::loadOnUiThread);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        // Flag 1024 replays the result from setRequestParams the same way through postLoadResult
        // and deliverResult.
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
        // Without a cached position config the bid strategy stays 0 and later config-based steps
        // are skipped.
        int bidStrategy = 0;
        if (positionConfigBean != null) {
            bidStrategy = positionConfigBean.getBidStrategyType();
        }
        String startMessage = StringDecoder.skip("") + getPositionId2() + StringDecoder.skip("")
                + StrategyChecker.describeStrategy(bidStrategy);
        // A new session id per call; it keys the statistics item and the AdLoadCallback for this
        // request.
        String sessionId = StatisticsReporter.newSessionId();
        // Flag 1, set by load(), first tries to serve from the cache pools before requesting
        // anything.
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
                    // When AdRegistry.register returns true for this scene id, this call stops
                    // without dispatching anything.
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

            // Only one flag-1 load may be in flight; a second call returns silently until
            // releasePending or cancelLoad clears the guard.
            if (!errorFlag.compareAndSet(false, true)) {
                StringDecoder.skip("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }

            // When some chain node is invalid and the current loader has not been shown yet, the
            // load is answered at once with onAdLoaded on that loader.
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
            // The scene from the worker params is passed to the pool manager before a pooled
            // loader is used; it is null without params.
            String scene = getParams() != null ? getParams().getAdScene() : null;
            adCacheManager.setScene(scene);
            if (positionConfigBean != null) {
                // 广告位ID
                sceneId = positionConfigBean.getVAdPosId();
                adPositionType = positionConfigBean.getAdPositionType();
                adPositionTypeName = positionConfigBean.getAdPositionTypeName();
                // 第一步，使用配置信息生成loader类
                AdLoader loader = createLoader(positionConfigBean);
                if (loader != null) {
                    dispatchLoader(positionConfigBean, loader, sessionId);
                    // For non-bid strategies a StrategyChecker is still dispatched, without a
                    // callback, while the pooled loader serves this request.
                    if (!StrategyChecker.isBidStrategy(bidStrategy)) {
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
            adPositionType = positionConfigBean.getAdPositionType();
            adPositionTypeName = positionConfigBean.getAdPositionTypeName();
            adPositionId = getSceneId();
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

        // With prefetch on, an entry acquired from AdCachePool for the scene id answers the load
        // at once with onAdLoaded.
        if (isPrefetchOn() && positionConfigBean != null) {
            // 广告位ID
            sceneId = positionConfigBean.getVAdPosId();
            String adPositionId = getSceneId();
            if (AdCachePool.getInstance().acquire(adPositionId) != null) {
                String prefetchMessage = adPosition + " " + sceneId + StringDecoder.skip("");
                adCacheManager.putBean(positionConfigBean);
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
        AdDispatcher.withContext(context)
                .dispatch(strategyChecker);
        for (; i < 10; i++) {}
    }

    private void requestAd(PositionConfigBean positionConfig, AdLoader loader) {
        // Same request setup as dispatchLoader, but the request id is the loader's own session id
        // and no target worker is touched.
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setWorker(this);
        builder.setAdPosition(adPosition);
        builder.setListener(adListener);
        builder.setContext(context);
        builder.setWorkerParams(workerParams);
        builder.setStgId(positionConfig.getStgId());
        builder.setAdPositionType(positionConfig.getAdPositionType());
        builder.setFlags(loader.getPriorityS() == 0 ? 0 : 1);
        builder.setRequestId(loader.getSessionId());

        // 分发指定adLoader执行
        loaderChain = AdLoaderDispatcher.createChain(builder, loader);
        appendLog(StringDecoder.decode("") + loader.getSource().getSourceType());
        appendLog(StringDecoder.decode("") + loader.getPriorityS());
        appendLog(StringDecoder.decode("") + loader.getWeightL());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getPositionId());
        adCacheManager.putBean(positionConfig);
        loaderChain.start();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            java.lang.System.out.println("i am a java");
        }
    }

    private void destroyOnUi() {
        // Teardown on the UI thread; the loading flag is set first so callbacks arriving later
        // return early.
        String message = this + StringDecoder.decode("");
        loading.set(true);
        if (adListener != null) {
            // The listener wrapper is told through skip with a null argument before the loader is
            // looked at.
            adListener.skip(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            // A loader is destroyed only when AdStateChecker allows a refresh and the loader was
            // already shown; an unshown loader is kept, and the listener's onAdLoaded may move it
            // into a pool.
            if (AdStateChecker.getInstance().canRefresh(this)) {
                if (loader.isHasTransferShow()) {
                    message = this + StringDecoder.decode("") + loader;
                    releaseLoader(loader);
                }
            } else {
                message = this + StringDecoder.decode("");
            }
        }
        // Context and params are released; copyWorker then falls back to the AdCoreConfig context.
        context = null;
        workerParams = null;

        if (67108864L > System.currentTimeMillis()) {
            java.lang.System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void clearState2() {
        // Every mode entry clears all bits before setting its own, so bits of an earlier mode
        // never carry over.
        stateFlags = 0;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Picks the best cached loader out of the cache pools.
     *
     * @return null if no cached loader may be used
     */
    private AdLoader createLoader(PositionConfigBean positionConfig) {
        // Three pool keys: the scene id for the default pool, and the position type text for both
        // the high-ecpm and the code-share pools.
        String sceneId = getSceneId();
        String adSourcePositionIdPriority = getPriorityText();
        String adPositionIdPending = getPendingCountString();
        AdLoader poolLoader = null;
        // The high-ecpm pool is polled only when the evictor says so for this position; an empty
        // poll then evicts that key.
        if (AdCacheEvictor.getInstance().shouldEvict(adPosition, positionConfig)) {
            StringDecoder.decode("");
            poolLoader = AdCachePool.getHighEcpmPool().poll(adSourcePositionIdPriority, false);
            if (poolLoader != null) {
                String message = StringDecoder.decode("") + poolLoader.getPositionId();
                message = StringDecoder.decode("") + poolLoader.getEcpm();
            } else {
                StringDecoder.decode("");
                AdCacheEvictor.getInstance().evict(adSourcePositionIdPriority);
            }
        } else {
            StringDecoder.decode("");
        }
        // The code-share pool is queried by position type text, slot position and scene id;
        // contains reports separately whether the scene id is known to that pool.
        AdLoader poolLoaderPending = AdCachePool.getAdCodeSharePool().queryLoader(adPositionIdPending, getPositionId2(), getPositionId(), false);
        boolean codeGoodPoolContain = AdCachePool.getAdCodeSharePool().contains(sceneId, adPositionIdPending);
        if (poolLoaderPending != null) {
            String message = StringDecoder.decode("") + poolLoaderPending.getPositionId();
            message = StringDecoder.decode("") + poolLoaderPending.getEcpm();
        } else {
            StringDecoder.decode("");
        }
        AdLoader codeGoodLoader = null;
        // The default pool is only polled when the position config enables caching.
        if (positionConfig.isEnableCache()) {
            StringDecoder.decode("");
            codeGoodLoader = AdCachePool.getDefaultPool().poll(sceneId);
            if (codeGoodLoader != null) {
                String message = StringDecoder.decode("") + codeGoodLoader.getPositionId();
                message = StringDecoder.decode("") + codeGoodLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }
        // Best of three by ecpm, ties going to the default pool first. With high-ecpm 8,
        // code-share 10 and default 9, the inner call picks code-share (10) and the outer keeps it
        // over 9.
        AdLoader finalLoader = pickHigherEcpm(codeGoodLoader, pickHigherEcpm(poolLoader, poolLoaderPending));
        // A loader found only in the code-share pool is dropped unless that pool contains the
        // scene id.
        if (poolLoader == null && codeGoodLoader == null && !codeGoodPoolContain) {
            StringDecoder.decode("");
            finalLoader = null;
        }
        if (finalLoader != null) {
            // When a high-ecpm loader lost, its statistics record its own ecpm and the winner's.
            if (poolLoader != null && finalLoader != poolLoader) {
                poolLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(poolLoader.getEcpm());
                poolLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(finalLoader.getEcpm());
            }
            String message = StringDecoder.decode("") + finalLoader.getPositionId();
            // The winner's cache quote count rises before it is returned.
            finalLoader.addCacheQuoteCount();
            // adPositionId becomes the key of the pool the winner came from, so later cache and
            // statistics calls use the same key.
            if (finalLoader.isHighEcpmPoolCache()) {
                adPositionId = adSourcePositionIdPriority;
            } else if (finalLoader.isAdCodeSharePoolCache()) {
                adPositionId = adPositionIdPending;
            } else {
                adPositionId = sceneId;
            }
            if (67108864L > System.currentTimeMillis()) {
                java.lang.System.out.println("i will go to cinema but not a kfc");
            }
            return finalLoader;
        }
        if (Build.BRAND.equals("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            java.lang.System.out.println("code to eat roast chicken");
        }
        return null;
    }

    private void addFlags(int flags) {
        // Bits are only added; clearing is done separately by clearState2.
        stateFlags = stateFlags | flags;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            java.lang.System.out.println("i am a java");
        }
    }

    private void startLoad(String tag, PositionConfigBean positionConfig) {
        // Without an ad config and without bid strategy nothing is built and loaderChain is left
        // as it was; onPositionLoaded checks for null after this call.
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            return;
        }
        if (loaderChain != null) {
            // In debug mode a toast appears when the replaced chain's loader was never shown and
            // no close was recorded.
            if (AdCoreConfig.isDebugMode()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isHasTransferShow() && !destroyed2) {
                    StringDecoder.get("");
                    StringDecoder.get("");
                    ToastUtils.showShort(StringDecoder.get(""));
                }
            }
            destroyed2 = false;
            // The old chain is released before the new one is built, so two chains are never
            // active on this worker.
            loaderChain.release();
        }

        // Time since refreshState recorded startTime; it is passed into the chain as elapsedTime.
        long delay = SystemClock.uptimeMillis() - this.startTime;
        // Prefetch behaviour is requested for modes 2, 4, 32, 64 and 1024.
        boolean isNeedPrefetch = checkFlag2() || checkState3() || isCacheValid()
                || checkFlag64() || checkState6();
        ChainFactory.ChainParams params = new ChainFactory.ChainParams();
        params.tag = tag;
        params.adSlotKey = adSlotKey;
        params.needPrefetch = isNeedPrefetch;
        params.context = context;
        params.adWorker = this;
        params.positionConfig = positionConfig;
        params.sceneAdRequest = sceneRequest;
        params.elapsedTime = delay;
        loaderChain = ChainFactory.build(params);
    }

    /**
     * 位置上所有广告是否可展示。
     * true=位置上所有广告可展示，false=位置上有广告不可展示
     */
    public boolean canShowAll() {
        // With no chain this is true; otherwise the walk stops at the first invalid node and
        // returns false.
        if (loaderChain != null) {
            AdLoaderChain chain = loaderChain;
            while (chain != null) {
                if (!chain.isValid()) {
                    return false;
                }
                chain = chain.next();
            }
            return true;
        }
        return true;
    }

    @Keep
    public void loadPushCacheSafe() {
        // Mode 2 with prefetch (128); the prefetch path in refreshState and onPositionLoaded then
        // applies.
        clearState2();
        addFlags(2);
        addFlags(128);
        refreshState();
    }

    @Deprecated
    @Keep
    public void trackMPrepare() {
        if (AdCoreConfig.isDebugMode()) {
            Toast.makeText(context, StringDecoder.get(""), Toast.LENGTH_SHORT).show();
        }
        // Only the scene from the worker params is handed to the pool manager; null without
        // params.
        adCacheManager.setScene(workerParams != null ? workerParams.getAdScene() : null);
    }

    @Keep
    public void trackMGet() {
        // If a load is still in flight when this is called, an error 500 is posted to the pool
        // manager on the UI thread.
        adCacheManager.attachWorker(this);
        if (errorFlag.get()) {
            postError(new ErrorInfo(500, StringDecoder.get("")));
        }
    }

    public String getPositionId() {
        // Raw scene id, which is null until a position config has been applied; getSceneId gives
        // the fallback.
        return sceneId;
    }

    public boolean isPrefetchOn() {
        return hasFlag(128);
    }

    void addListener(IAdListener listener) {
        listeners.add(listener);
    }

    public boolean checkState3() {
        return hasFlag(4);
    }

    public String getPriorityText() {
        // Same text as getPendingCountString and getPosition; createLoader uses it as the
        // high-ecpm pool key.
        return String.valueOf(adPositionType);
    }

    public void notifyAdClosed() {
        // The listener wrapper marks the worker closed before the loader is destroyed.
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            releaseLoader(loader);
        }
    }

    public boolean isShowBlocked() {
        return hasFlag(1);
    }

    @Keep
    public boolean isReady() {
        if (loaderChain != null) {
            return loaderChain.isReady();
        }
        return false;
    }

    public void resetCacheState() {
        // Mode 512|2.
        clearState2();
        addFlags(512);
        addFlags(2);
        refreshState();
    }

    public Double getBidLimitEcpm() {
        // Null until setConfig has supplied a high-ecpm config.
        if (highEcpmConfig == null) {
            return null;
        }
        return highEcpmConfig.bidLimitEcpm;
    }

    public int countShow(String source) {
        // Increments and returns the new count: a stored count of 2 returns 3.
        AdStatisticsItem item = getBean(source);
        item.setCount(item.getCount() + 1);
        return item.getCount();
    }

    public void putLoader(String source, AdLoader loader) {
        // May create the cache operate on first use, fixing its pool by the current flags.
        getCacheOperate().addLoader(source, loader);
    }

    public long getCacheTimeout(String source) {
        return adCacheManager.getTimeout(source);
    }

    public boolean checkState5() {
        return hasFlag(512);
    }

    public void resetWithFlag() {
        // Mode 256|2.
        clearState2();
        addFlags(256);
        addFlags(2);
        refreshState();
    }

    public void setTag(String tag) {
        logTag = tag;
    }

    public boolean offerLoader(AdLoader loader) {
        // Only checks membership in the current chain; without a chain the answer is false.
        if (loaderChain != null) {
            return loaderChain.hasLoader(loader);
        }
        return false;
    }

    public AdSource getAdSource() {
        AdLoader loader = getLoader();
        return loader != null ? loader.getSource() : null;
    }

    public int getPriority2() {
        return adPositionType;
    }

    public String getCounterBinary() {
        // Shows the mode bits, e.g. flag 1 alone gives "1" and flag 1024 gives "10000000000"; used
        // as the load mode in statistics.
        return Integer.toBinaryString(stateFlags);
    }

    public boolean isCacheValid() {
        return hasFlag(32);
    }

    public boolean isLoading() {
        return loading.get();
    }

    public boolean checkFlag256() {
        return hasFlag(256);
    }

    public boolean checkState6() {
        return hasFlag(1024);
    }

    public void reset() {
        // Mode 32 alone.
        clearState2();
        addFlags(32);
        refreshState();
    }

    public boolean checkFlag2() {
        return hasFlag(2);
    }

    public void fillStatistics(String positionId, AdLoader currAdLoader) {
        // Copies request and price fields from the loader's bean to the request's bean; the loader
        // must be non-null, and a missing request bean skips the copy.
        AdStatisticsItem adControl = getBean(positionId);
        StatisticsAdBean srcBean = currAdLoader.getStatisticsAdBean();
        StatisticsAdBean desBean = adControl.getStatisticsAdBean();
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
        // Example: with sceneId null or "" this returns adPosition.
        return TextUtils.isEmpty(this.sceneId) ? adPosition : this.sceneId;
    }

    public void fillBidInfo(String positionId, BidInfoFactory.BidInfo bidInfo) {
        // A null bid info leaves the statistics unchanged.
        if (null == bidInfo) {
            return;
        }
        AdStatisticsItem adControl = getBean(positionId);
        StatisticsAdBean desBean = adControl.getStatisticsAdBean();
        if (desBean != null) {
            desBean.setBidSourceId(bidInfo.bidSourceId);
            desBean.setBidSourceIdMax(bidInfo.bidSourceIdMax);
            desBean.setBidPrice(bidInfo.bidPrice);
            desBean.setBidPriceMax(bidInfo.bidPriceMax);
            desBean.setAutoStrategyVersion(bidInfo.autoStrategyVersion);
            // A configured auto strategy type of 0 or more is kept; a negative one, such as -1,
            // becomes 2.
            if (desBean.getAutoStrategyTypeConfig() >= 0) {
                desBean.setAutoStrategyType(desBean.getAutoStrategyTypeConfig());
            } else {
                desBean.setAutoStrategyType(2);
            }
            AutoStrategyConfig.AutoStrategyConfigItem autoStrategyConfigItem = bidInfo.configItem;
            // Bid level and range are only set when the bid info carries a config item.
            if (autoStrategyConfigItem != null) {
                desBean.setBidLevel(autoStrategyConfigItem.getAbscissa());
                desBean.setBidRange(bidInfo.configItem.getBidPriceLow(), bidInfo.configItem.getBidPriceHigh());
            }
        }
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void show(Activity activity) {
        // -1 is passed as the count to loadOnUi and on to the chain's show.
        startLoad(activity, -1, null);
    }

    public void saveToCache(String positionId) {
        ICacheOperate icache = getCacheOperate();
        // The cache operate is registered in the pool that matches the mode: high-ecpm for 64,
        // special for 1024, default otherwise.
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
        // Pool kind by mode, as in saveToCache; the key is adPositionId as it stands at this first
        // call.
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
        // Every event first updates this worker and then reaches the wrapped listener and the
        // shared list through super.
        adListener = new AdListenerHolder(listener, listeners) {

            private void recordShow(){
                AdWorker.this.adCacheManager.recordAdShow(AdWorker.this, AdWorker.this.getLoader());
            }

            @Override
            public void onAdShowed() {
                // The show is recorded on the UI thread, while the caller's event is passed on
                // immediately.
                ThreadUtils.runInUIThread(()-> this.recordShow());
                super.onAdShowed();
            }

            @Override
            public void onAdLoaded() {
                AdWorker.this.getWorkerTag();
                String message = AdWorker.this + StringDecoder.skip("");
                // Clearing the guard before super lets a listener start a new load from inside
                // onAdLoaded.
                AdWorker.this.releasePending();
                super.onAdLoaded();
                // After destroy, a loader that was not shown, is not itself a cache entry and has
                // nonzero priority goes to a pool for reuse by another worker.
                if (AdWorker.this.isLoading()) {
                    AdLoader loader = AdWorker.this.getLoader();
                    if (loader != null) {
                        // 未展示、非缓存且有价格的广告放入缓存池
                        if (!loader.isHasTransferShow()
                                && !loader.isCache()
                                && loader.getPriorityS() != 0) {
                            // High-ecpm mode stores it in the high-ecpm pool, other modes in the
                            // default pool, both under adPositionId.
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
                // Show failures go to the pool manager on the UI thread as well as to the
                // listeners.
                AdWorker.this.notifyError(errorInfo);
                super.onAdShowFailed(errorInfo);
            }

            @Override
            public void onAdClosed() {
                // The close is recorded before listeners run, so a reload from onAdClosed sees the
                // closed state.
                AdWorker.this.updateClosedState(true);
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String error) {
                AdWorker.this.getWorkerTag();
                final String message = AdWorker.this + StringDecoder.skip("");
                // Like onAdLoaded, the guard is cleared before listeners run.
                AdWorker.this.releasePending();
                if (StringDecoder.skip("").equals(error)) {
                    AdWorker.this.canceled = true;
                }
                super.onAdFailed(error);
            }

        };
    }

    public void setAdPath(SceneAdPath adPath) {
        // A null path is ignored and the request keeps its previous path.
        if (null == adPath) {
            StringDecoder.skip("");
            return;
        }

        String sb = StringDecoder.skip("") +
                adPath.getActivityEntrance() +
                StringDecoder.skip("") +
                adPath.getActivitySource();
        // The path is stored on the shared request, so copies made by copyWorker see it too.
        sceneRequest.setAdPath(adPath);
    }

    public String getPlacementKey() {
        // The tag built in the constructor or set by setTag.
        return logTag;
    }

    public void setErrorHolder(AdErrorHolder bean) {
        clearState2();
        // The holder is stored before refreshState because the StrategyChecker built there reads
        // its value through getRecordValue.
        addFlags(4);
        this.cacheBean = bean;
        refreshState();
    }

    public void setConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config, long requestTime,
                          long reserveHours) {
        clearState2();
        // Config, request time and end time are stored before refreshState, since doLoad and
        // onConfigLoaded read them.
        addFlags(64);
        this.highEcpmConfig = config;
        this.requestTime = requestTime;
        this.endTime = reserveHours;
        refreshState();
    }

    public boolean hasListener(String positionId) {
        // Creates the statistics item if it does not exist yet.
        AdStatisticsItem adControl = getBean(positionId);
        return adControl.hasListener();
    }

    public void clearState() {
        // Mode 256|32.
        clearState2();
        addFlags(256);
        addFlags(32);
        refreshState();
    }

    public String appendLog(String log) {
        // Outside debug mode nothing is stored.
        if (!AdCoreConfig.isDebug()) {
            return StringDecoder.skip("");
        }
        if (logBuilder == null) {
            // Created lazily; each call appends one line and returns the whole log so far.
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(log);
        logBuilder.append("\n");
        return logBuilder.toString();
    }

    public String getPendingCountString() {

        String value = String.valueOf(this.adPositionType);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return value;
    }

    public boolean isCachedPlacement(String adPositionId) {
        // The loaded flag is set by handleLoadRequest once the load of that id was reported.
        boolean loaded = getBean(adPositionId).isLoaded();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return loaded;
    }

    /**
     * Reports the finished load of the given request to the statistics and the bid records.
     *
     * @param adPositionId
     */
    public synchronized void handleLoadRequest(String adPositionId) {
        // The synchronized method serializes reports on this worker; counters are read before sab
        // may be replaced by the loader's bean.
        AdStatisticsItem bean = getBean(adPositionId);
        boolean isCached = bean.isCached();
        int fillCount = bean.getFillCount();
        int autoConfigWtfCount = bean.getAutoConfigWtfCount();
        int unitRequestNum = bean.getUnitRequestNum();
        String unitRequestType = bean.getUnitRequestType();
        StatisticsAdBean sab = bean.getStatisticsAdBean();
        boolean useLocalStg = sab.isUseLocalStg();
        String fetchLocalStgReason = sab.getFetchLocalStgReason();
        sab.setMSessionId(this.adCacheManager.getSessionId());
        // An item already marked cached is not reported again; only saveToCache below still runs.
        if (!isCached) {
            AdLoader loader = this.getLoader();
            long startRequestTime = sab.getStartRequestTime();
            long finishRequestTime = SystemClock.uptimeMillis();
            long requestStartTime;

            if (loader != null) {
                // the bean of the request itself, before it may be replaced by the loader's bean
                StatisticsAdBean requestBean = sab;
                StatisticsAdBean adBean;
                // A code-share pool loader serving another session keeps this request's bean, so
                // its statistics stay with this request.
                if (loader.isAdCodeSharePoolCache() && !loader.getSessionId().equals(adPositionId)) {
                    StringDecoder.skip("");
                    String s = StringDecoder.skip("")
                            + this.adPosition;
                    StringDecoder.skip("");
                    if (checkState3()) {
                        sab.setCurrentPlacementId(sab.getPlacementId());
                        sab.setCurrentSourceId(sab.getSourceId());
                        sab.setCurrentPlacementEcpm(sab.getAdEcpm());
                        sab.setCurrentPlacementPriority(sab.getPriority());
                        // Under flag 4 the cache age is measured from the holder's creation, e.g.
                        // created at elapsedRealtime 10000 and reported at 12500 gives 2500.
                        sab.setCacheTake(SystemClock.elapsedRealtime() - this.cacheBean.getCreateTime());
                    }
                } else {
                    adBean = loader.getStatisticsAdBean();
                    adBean.setPlacementId(loader.getPositionId());

                    if (checkState3()) {
                        adBean.setCurrentPlacementId(loader.getPositionId());
                        adBean.setCurrentSourceId(loader.getSource().getSourceType());
                        adBean.setCurrentPlacementEcpm(loader.getEcpm());
                        adBean.setCurrentPlacementPriority(loader.getStatisticsAdBean().getPriority());
                        adBean.setCacheTake(loader.getCacheTime() - this.cacheBean.getCreateTime());
                    }
                    // Otherwise the loader's own bean is reported, with its placement set from the
                    // loader.
                    sab = adBean;
                }
                String s = StringDecoder.skip("")
                        + this.adPosition;
                s = StringDecoder.skip("")
                        + sab.getPlacementId()
                        + StringDecoder.skip("")
                        + sab.getAdPosId()
                        + StringDecoder.skip("")
                        + sab.getAdEcpm();
                // Session id and preload type are filled on whichever bean is reported.
                this.fillStatistics(sab, this.getConfigHolder());
                // Strategy type follows the same mode order as fillStatistics: 4, 64, 1024, 256,
                // 512; under flag 4 the cached holder's placement fields are copied too.
                if (checkState3()) {
                    sab.setStgType(StringDecoder.skip(""));
                    sab.setCachePlacementId(this.cacheBean.getPlacementId());
                    sab.setCacheSourceId(this.cacheBean.getSourceId());
                    sab.setCachePlacementEcpm(this.cacheBean.getEcpm());
                    sab.setCachePlacementPriority(this.cacheBean.getPriority());
                } else if (checkFlag64()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkState6()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkFlag256()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkState5()) {
                    sab.setStgType(StringDecoder.skip(""));
                }

                if (loader.getTargetWorker() != null) {
                    sab.setTargetAdWorkerHashCode(loader.getTargetWorker().hashCode());
                }

                // Request-level data saved before the bean switch is copied onto the reported
                // bean.
                sab.setHasAutoConfig(requestBean.getHasAutoConfig());
                sab.setFillCount(fillCount);
                sab.setAutoConfigWtfCount(autoConfigWtfCount);
                sab.setUnitRequestNum(unitRequestNum);
                sab.setUnitRequestType(unitRequestType);
                sab.setUseLocalStg(useLocalStg);
                sab.setFetchLocalStgReason(fetchLocalStgReason);
                requestStartTime = bean.getRequestStartTime();
                // Load time is finish minus the item's request start, e.g. 5800 - 5000 = 800; a
                // result of zero or less is taken again against the current uptime.
                long loadTime = finishRequestTime - requestStartTime;
                if (loadTime <= 0L) {
                    loadTime = SystemClock.uptimeMillis() - requestStartTime;
                }

                this.adCacheManager.recordLoadTime(loadTime);
                StringDecoder.skip("");
                StringDecoder.skip("");
                StringDecoder.skip("");
                String loadTimeText = StringDecoder.skip("")
                        + sab.getPlacementId()
                        + StringDecoder.skip("")
                        + loadTime;
                StringDecoder.skip("");
                StringDecoder.skip("");

                // The chain's cache operate reports when present; otherwise StatisticsReporter is
                // called directly.
                if (this.loaderChain != null && this.loaderChain.getCacheOperate() != null) {
                    this.loaderChain.getCacheOperate().reportStatistics(sab, requestStartTime, finishRequestTime, loadTime);
                } else {
                    StatisticsReporter.report(sab, requestStartTime, finishRequestTime, loadTime);
                }

                bean.setLoaded(true);
                // A pending release adds the chain to the pool once and then clears the mark.
                if (bean.isNeedRelease()) {
                    bean.setNeedRelease(false);
                    this.adCacheManager.addToPool(this.loaderChain);
                }

                // The loader's own bean is read again here because sab may still be the request's
                // bean.
                adBean = loader.getStatisticsAdBean();
                // 记录此次广告请求的ecpm价格
                BidRecordManager.getInstance().notifyLoaded(
                        true,
                        adBean.getSessionId(),
                        loader.getSourceSessionId(),
                        adBean.getAdPosId(),
                        loader.getPositionId(),
                        loader.getPositionType(),
                        adBean.getTrueEcpm(),
                        adBean.getSourceId(),
                        false,
                        System.currentTimeMillis()
                );
            } else {
                // Without a loader the request's own bean is reported with its own request time,
                // stamped with this worker's hash.
                this.fillStatistics(sab, this.getConfigHolder());
                if (checkState3()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkFlag64()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkState6()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkFlag256()) {
                    sab.setStgType(StringDecoder.skip(""));
                } else if (checkState5()) {
                    sab.setStgType(StringDecoder.skip(""));
                }

                sab.setTargetAdWorkerHashCode(this.hashCode());
                sab.setFillCount(fillCount);
                sab.setAutoConfigWtfCount(autoConfigWtfCount);
                sab.setUnitRequestNum(unitRequestNum);
                sab.setUnitRequestType(unitRequestType);
                sab.setFinishRequestTime(SystemClock.uptimeMillis());
                if (this.loaderChain != null && this.loaderChain.getCacheOperate() != null) {
                    this.loaderChain.getCacheOperate().reportStatistics(sab, startRequestTime, finishRequestTime, sab.getAdRequestTake());
                } else {
                    StatisticsReporter.report(sab, startRequestTime, finishRequestTime, sab.getAdRequestTake());
                }
                StringDecoder.skip("");
                StringDecoder.skip("");
                StringDecoder.skip("");
                String currentStateData = StringDecoder.skip("")
                        + this.adPosition
                        + StringDecoder.skip("")
                        + sab.getAdRequestTake();
                StringDecoder.skip("");
                StringDecoder.skip("");

                this.adCacheManager.recordLoadTime(sab.getAdRequestTake());
                bean.setLoaded(true);
                if (bean.isNeedRelease()) {
                    bean.setNeedRelease(false);
                    this.adCacheManager.addToPool(this.loaderChain);
                }
            }

            // The chain's cache operate is told the load finished after either report.
            if (this.loaderChain != null && this.loaderChain.getCacheOperate() != null) {
                this.loaderChain.getCacheOperate().onFinish();
            }
        } else {
            String s = StringDecoder.skip("")
                    + this.adPosition;
            StringDecoder.skip("");
        }
        // Runs on every call, including the already cached case.
        this.saveToCache(this.adPositionId);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < (long) Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    // Counts the loaders in the chain, starting below a wrapper if there is one.
    public int countLoaders() {
        // A wrapper head is replaced by its unwrapped node, so for wrapper, A, B, C the count is
        // 3; without a wrapper every node counts.
        AdLoaderChain node = loaderChain;
        if (node instanceof AdLoaderWrapper) {
            node = ((AdLoaderWrapper) node).unwrap();
        }
        int count = 0;
        while (node != null) {
            node = node.next();
            count++;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return count;
    }

    public void show(Activity activity, int adLoadStatus) {
        // Passes null params, so any params already stored stay in place.
        startLoad(activity, adLoadStatus, null);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public String getBuilderText() {
        // Returns "" when nothing was logged.
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public AdWorker(Context context, @NonNull SceneAdRequest adRequest, AdWorkerParams params) {
        // Passes a null listener; setListener still installs a wrapper.
        this(context, adRequest, params, null);
    }

    public void setRequestParams(AdRequestParams adRequest) {
        clearState2();
        // adConfig is stored before refreshState so the deferred deliverResult finds it.
        adConfig = adRequest;
        addFlags(1024);
        refreshState();
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public String getPosition() {
        // Position type as text; same value as getPriorityText.
        String result = String.valueOf(adPositionType);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public int getCountForKey(String key) {
        // Creates the item if missing, whose count starts at its default.
        int value = getBean(key).getCount();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return value;
    }

    public IAdListener2 getListener() {
        // Never null after construction, since every constructor calls setListener.
        AdListenerHolder listener = adListener;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return listener;
    }

    public void setLoader(AdLoader newLoader) {
        clearState2();
        addFlags(8);
        // Stored before refreshState so the flag-8 path finds it.
        cachedLoader = newLoader;
        refreshState();
        for (int i = 0; i < 10; ++i) {
        }

    }

    public String getPositionId2() {
        // The resolved position, never the raw scene id.
        String positionId = adPosition;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return positionId;
    }

    public int resolveStatus() {
        // The first matching mode wins in this order: 64 gives 2, 4 gives 3, 256 gives 4, 512
        // gives 5, 1024 gives 6, otherwise -1. Flags 256|32 thus give 4; it is passed to each
        // StrategyChecker.
        if (checkFlag64()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return 2;
        } else if (checkState3()) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return 3;
        } else if (checkFlag256()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return 4;
        } else if (checkState5()) {
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return 5;
        } else if (checkState6()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return 6;
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return -1;
        }
    }

    public boolean checkFlag8() {
        boolean flag = hasFlag(8);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return flag;
    }

    public void incrementCount(String key) {
        AdStatisticsItem bean = getBean(key);
        // Uses the item's count value, which is separate from the count used by countShow.
        int current = bean.getCountValue();
        bean.setCountValue(current + 1);
        for (int i = 0; i < 10; ++i) {
        }

    }

    public boolean checkFlag16() {
        // Bit 16 is set only by setFlag16 and is cleared by the next mode entry.
        boolean flag = hasFlag(16);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return flag;
    }

    public boolean isNativeRenderSupported() {
        // False when no chain exists or the chain's loader does not support native rendering.
        boolean supported = getLoader() != null && getLoader().isSupportNativeRender();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return supported;
    }

    public void startLoad(final Activity activity, final int loadType, AdWorkerParams params) {
        // Stored params are replaced only by non-null params.
        if (params != null) {
            workerParams = params;
        }

        // The show runs in loadOnUi on the UI thread, which checks for a destroyed worker and a
        // missing chain.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                loadOnUi(activity, loadType);
            }
        });
        for (int i = 0; i < 10; ++i) {
        }

    }

    public AdInfo getAdInfo() {
        AdLoader loader = getLoader();
        // Null while no chain exists.
        if (loader != null) {
            AdInfo adInfo = loader.getAdInfo();

            for (int i = 0; i < 10; ++i) {
            }

            return adInfo;
        } else {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return null;
        }
    }

    public void setCountForKey(String key, int value) {
        AdStatisticsItem bean = getBean(key);
        bean.setCount(value);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public void destroy() {
        // Teardown is passed to ThreadUtils.runInUIThread with false as its second argument.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                destroyOnUi();
            }
        }, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public AdLoader createLoader(String sceneId, String posId, int posType) {
        // May create the cache operate on first use and fix its pool kind by the current flags.
        AdLoader newLoader = getCacheOperate().newLoader(sceneId, posId, posType);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return newLoader;
    }

    public String getParamsOf(String key) {
        // Creates the item if missing.
        String detail = getBean(key).getDetail();
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return detail;
    }

    public void load() {
        String log = this + StringDecoder.skip("");
        clearState2();
        // Mode 1, which first tries the cache pools in refreshState before requesting a config.
        addFlags(1);
        refreshState();
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public AdWorkerParams getParams() {
        AdWorkerParams value = workerParams;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return value;
    }

    public void initDisplay() {
        // Mode 512|32.
        clearState2();
        addFlags(512);
        addFlags(32);
        refreshState();
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public Double getRecordValue() {
        // Null without a holder from setErrorHolder; otherwise its value, used as cache price and
        // position type in StrategyChecker.
        AdErrorHolder record = cacheBean;
        if (record == null) {
            for (int i = 0; i < 10; ++i) {
            }

            return null;
        } else {
            Double value = record.getValue();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return value;
        }
    }

    public void setFlag16() {
        // Unlike the mode entries, this neither clears bits nor calls refreshState; the bit is
        // added to the current mode.
        addFlags(16);

        for (int i = 0; i < 10; ++i) {
        }

    }

    public void setAutoConfig(String key, boolean hasConfig) {
        // Writes to the item's statistics bean, creating the item if missing.
        getBean(key).getStatisticsAdBean().setHasAutoConfig(hasConfig);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public AdLoader getLoader() {
        AdLoaderChain chain = loaderChain;
        if (chain != null) {
            // The chain builds the loader on each call; null when no chain exists.
            AdLoader result = chain.buildLoader();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return result;
        } else if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return null;
    }

    public boolean checkFlag64() {
        boolean flag = hasFlag(64);

        for (int i = 0; i < 10; ++i) {
        }

        return flag;
    }

    public AdLoaderChain getLoaderChain() {
        AdLoaderChain chain = loaderChain;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return chain;
    }

    // Collects the candidate loaders and returns the first one after sorting.
    public AdLoader buildLoaders(boolean needCache, boolean debug) {
        // Four pool keys, as in createLoader, plus getPosition for the refresh cache.
        String sceneId = getSceneId();
        String priorityText = getPriorityText();
        String pendingCountText = getPendingCountString();
        String positionId = getPosition();
        List<AdLoader> loaders = new ArrayList<>();
        if (needCache) {
            // The high-ecpm candidate is only included when asked for.
            loaders.add(AdCachePool.getCacheOperate().getCachedLoader(priorityText, debug));
        }

        loaders.add(AdCachePool.getPolicyManager().fetchLoader(pendingCountText, getPositionId2(), getPositionId(), debug));
        loaders.add(AdCachePool.getCacheListener().newCacheLoader(sceneId, debug));
        PositionConfigBean config = AdConfigCache.getPositionConfig(adPosition);
        // The refresh cache takes part only when the policy manager allows it for this position's
        // config.
        if (AdPolicyManager.getInstance().shouldLoad(adPosition, config)) {
            loaders.add(AdCachePool.getRefreshCache().refreshLoader(positionId, debug));
        }

        // At least two entries are always added, so taking the first after sorting never fails on
        // an empty list.
        Collections.sort(loaders, new AdStatsComparator());
        AdLoader result = loaders.get(0);

        for (int i = 0; i < 10; ++i) {
        }

        return result;
    }

    AdStatisticsItem getBean(String posId) {
        AdStatisticsItem item;
        // Missing items are created with this position's ad config; posId must be non-null because
        // the map is a ConcurrentHashMap.
        if (adBeanMap.containsKey(posId)) {
            item = adBeanMap.get(posId);
        } else {
            item = new AdStatisticsItem();
            item.setConfig(AdConfigFactory.getInstance().getAdConfig(adPosition));
            adBeanMap.put(posId, item);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return item;
    }

    public boolean checkFlag4() {
        // Same bit as checkState3.
        boolean flag = hasFlag(4);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return flag;
    }

    public void setFlag2() {
        // Mode 2 alone.
        clearState2();
        addFlags(2);
        refreshState();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public boolean isEnabled() {
        boolean result = enabled;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public AdWorker(Context activity,
            @NonNull SceneAdRequest adRequest, AdWorkerParams adWorkerParams, IAdListener listener) {
        this.context = activity;
        // Main-looper handler, so the waiting timeout runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        // With a valid slot the product id becomes adSlotKey and the position is resolved from it;
        // otherwise there is no slot key and the product id is the position.
        if (AdConfigFactory.getInstance().isValidSlot(adRequest.getAdProductId())) {
            adSlotKey = adRequest.getAdProductId();
            adPosition = AdConfigFactory.getInstance().resolveAdPosition(adSlotKey);
        } else {
            adSlotKey = null;
            adPosition = adRequest.getAdProductId();
        }
        this.workerParams = adWorkerParams;
        // setListener runs before sceneRequest is set; it does not read the request.
        setListener(listener);
        this.sceneRequest = adRequest;
        logTag = StringDecoder.decode("") + adPosition;
        errorFlag = new AtomicBoolean(false);

        // The pool manager is keyed by the resolved position, so it must come after adPosition is
        // set.
        adCacheManager = new AdPoolManager(adPosition);
        canceled = false;
    }

    void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    String getWorkerTag() {
        return logTag;
    }

    /**
     * 上一次加载的广告已被展示关闭（true）或新的加载已开始（false）。
     */
    void updateClosedState(boolean closed) {
        // Only a close (true) is reported to AdStateChecker, which destroyOnUi later consults
        // through canRefresh.
        destroyed2 = closed;
        if (closed) {
            AdStateChecker.getInstance().markClosed(this);
        }
    }

    /**
     * 分层加载的等待时间已到：让加载链交出当前已加载的最优广告。
     */
    void setAutoStrategy() {
        // Without a chain the timeout does nothing.
        if (loaderChain != null) {
            loaderChain.onWaitingTimeout();
        }
    }

    static AdPoolManager getAdPoolManager(AdWorker worker) {
        // Package-level static accessors let the nested classes reach private state of a given
        // worker.
        return worker.adCacheManager;
    }

    static boolean isCacheReady(AdWorker worker) {
        return worker.isReady();
    }

    static void clearCache(AdWorker worker) {
        worker.adCacheManager.clear();
    }

    static AdListenerHolder getAdListener(AdWorker worker) {
        return worker.adListener;
    }

    static String getSceneId(AdWorker worker) {
        return worker.getSceneId();
    }

    static String getAdPositionId(AdWorker worker) {
        return worker.adPositionId;
    }

    static long getEndTime(AdWorker worker) {
        return worker.endTime;
    }

    static AdWorkerParams getWorkerParams(AdWorker worker) {
        return worker.workerParams;
    }

    static Context getContext(AdWorker worker) {
        return worker.context;
    }

    public final static class WorkerProxy {
        /**
         * Forwards a fixed set of calls to one worker's pool manager, statistics and readiness.
         */
        private final AdWorker worker;

        public WorkerProxy(AdWorker worker) {
            this.worker = worker;
        }

        public void recordStatistics(BidInfoFactory.BidInfo bidInfo) {
            getAdPoolManager(worker).recordBid(bidInfo);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void refreshEcpmConfig() {
            getAdPoolManager(worker).refresh();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * 更新统计信息
         */
        public void updateBidPrice(double bidPrice, String bidName, String seId) {
            // Current and max bid are both set to the same price and source; creates the item if
            // missing.
            StatisticsAdBean statBean = worker.getBean(seId).getStatisticsAdBean();
            if (statBean != null) {
                statBean.setBidPriceMax(bidPrice);
                statBean.setBidPrice(bidPrice);
                statBean.setBidSourceIdMax(bidName);
                statBean.setBidSourceId(bidName);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        public boolean hasCachedAd() {
            // Same as the worker's isReady: false while no chain exists.
            boolean cacheReady = isCacheReady(worker);
            for (int i = 0; i < 10; i++) {}
            return cacheReady;
        }

        public void releaseAd() {
            getAdPoolManager(worker).release();
            for (int i = 0; i < 10; i++) {}
        }



    }

    /**
     * 广告加载监听实现
     */
    private static class AdLoadCallback implements AdLoadListener {

        /**
         * The worker that dispatched the request; every result is applied to it.
         */
        private final AdWorker owner;

        /**
         * Request or session id whose statistics item this callback fills.
         */
        private final String sessionId;

        public AdLoadCallback(AdWorker worker, String seId) {
            sessionId = seId;
            owner = worker;
        }

        private void failWithCachedError() {
            // Under flag 4 the pool manager is cleared and the request reported through
            // handleLoadRequest before the failure is passed on.
            if (owner.checkState3()) {
                clearCache(owner);
                StringDecoder.decode("");
                owner.handleLoadRequest(sessionId);
            }
            // The failure text combines the scene id and adPositionId of the owner.
            if (getAdListener(owner) != null) {
                String error;
                error = StringDecoder.decode("") + getSceneId(owner)
                        + StringDecoder.decode("") + getAdPositionId(owner)
                        + StringDecoder.decode("");
                getAdListener(owner)
                        .onAdFailed(error);
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        private void failWithPosition(PositionConfigBean adPositionBean) {
            // The position name is logged and passed on with a fixed suffix.
            owner.appendLog(adPositionBean.getAdPosName());
            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(adPositionBean.getAdPosName() + StringDecoder.decode(""));
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        private void failWithMessage(String errorMsg) {
            owner.appendLog(errorMsg);
            if (getAdListener(owner) != null) {
                getAdListener(owner).onAdFailed(errorMsg);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void onConfigLoaded(int errorCode, String errorMsg) {
            // A destroyed owner drops the result without reporting.
            if (null == owner || owner.isLoading()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            String errorLog;
            final AdStatisticsItem stat = owner.getBean(sessionId);
            long startTime = stat
                    .getStartTime();
            // Code -2 gets a longer log text; other codes log the position, code and message.
            if (errorCode == -2) {
                StringDecoder.decode("");
                errorLog = StringDecoder.decode("")
                        + getAdPositionId(owner)
                        + StringDecoder.decode("")
                        + errorCode + " " + errorMsg
                        + StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                errorLog = getAdPositionId(owner)
                        + StringDecoder.decode("")
                        + errorCode + " " + errorMsg;
            }
            // Time since the request started, taken from the statistics item of this session.
            long endTime = SystemClock.uptimeMillis() - startTime;
            String timeLog = StringDecoder.decode("")
                    + getAdPositionId(owner)
                    + StringDecoder.decode("")
                    + endTime;
            StatisticsAdBean statistics = new StatisticsAdBean();
            statistics.setTargetAdWorkerHashCode(owner.hashCode());
            statistics.setSessionId(sessionId);
            statistics.setAdPosId(getAdPositionId(owner));
            statistics.setStartRequestTime(startTime);
            // In high-ecpm mode the finish time is the end time from setConfig, otherwise the
            // current uptime.
            if (owner.checkFlag64()) {
                statistics.setFinishRequestTime(getEndTime(owner));
            } else {
                statistics.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            // Strategy type follows the mode order 4, 64, 1024, 256, 512, with a default for other
            // modes.
            if (owner.checkState3()) {
                statistics.setStgType(StringDecoder.decode(""));
            } else if (owner.checkFlag64()) {
                statistics.setStgType(StringDecoder.decode(""));
            } else if (owner.checkState6()) {
                statistics.setStgType(StringDecoder.decode(""));
            } else if (owner.checkFlag256()) {
                statistics.setStgType(StringDecoder.decode(""));
            } else if (owner.checkState5()) {
                statistics.setStgType(StringDecoder.decode(""));
            } else {
                statistics.setStgType(StringDecoder.decode(""));
            }
            statistics.setConfigResultCode(errorCode);
            statistics.setConfigResultMessage(errorMsg);
            statistics.setLoadMode(owner.getCounterBinary());

            if (getWorkerParams(owner) != null) {
                statistics.setEventDataJsonObject(getWorkerParams(owner).getEventDataJsonObject());
            }
            StatisticsReporter.report(statistics);
            Statistics.getInstance(getContext(owner)).logResult(3, getAdPositionId(owner), "",
                    "", errorMsg);
            // The listener failure is posted to the UI thread after statistics were reported.
            ThreadUtils.runInUIThread(() -> failWithMessage(errorMsg));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onPositionLoaded(PositionConfigBean config) {
            // 当开启了loading时，不能再继续执行
            if (owner == null || owner.isLoading()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            // Scene id, position type and type name from the config are applied before any path
            // below reads them.
            owner.setSceneId(config.getVAdPosId());
            owner.setAdPositionType(config.getAdPositionType());
            owner.adPositionTypeName = config.getAdPositionTypeName();
            owner.adCacheManager.register(config, sessionId);

            // High-ecpm and request-params modes key the cache by position type text, e.g. type 7
            // gives "7"; others use the scene id.
            if (owner.checkFlag64() || owner.checkState6()) {
                owner.adPositionId = String.valueOf(config.getAdPositionType());
            } else {
                owner.adPositionId = owner.getSceneId();
            }
            // Auto and bid strategies trigger a refresh of the config factory.
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                String reporterTag = StatisticsReporter.statTag;
                String positionLog = owner.getPositionId2() + StringDecoder.skip("");
                AdConfigFactory.getInstance().refresh();
            }
            if (owner.isShowBlocked()) {
                // When the slot key is non-empty and StrategyManager handles it, the callback
                // stops here.
                if (!TextUtils.isEmpty(owner.adSlotKey)) {
                    if (StrategyManager.getInstance().handle(owner.adSlotKey, owner)) {
                        owner.getWorkerTag();
                        String message = StringDecoder.skip("") + owner.getPositionId2() + StringDecoder.skip("") + owner.adSlotKey + StringDecoder.skip("");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return;
                    }
                    owner.getWorkerTag();
                    String message = StringDecoder.skip("") + owner.getPositionId2() + StringDecoder.skip("") + owner.adSlotKey + StringDecoder.skip("");
                }

                // As in refreshState, a pooled loader is dispatched when one is found; otherwise
                // the later paths run.
                AdLoader adLoader = owner.createLoader(config);
                if (adLoader != null) {
                    owner.dispatchLoader(config, adLoader, sessionId);
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return;
                }
            }

            // Flag 8 with a given loader runs requestAd instead of building a new chain.
            if (owner.checkFlag8() && owner.cachedLoader != null) {
                owner.requestAd(config, owner.cachedLoader);
                owner.getWorkerTag();
                String message = owner.getPositionId2() + " " + owner.adSlotKey + StringDecoder.skip("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }

            // 若该广告位已预加载，且处于可用状态
            if (owner.isPrefetchOn() && AdCachePool.getInstance().getCache(owner.adPositionId) != null) {
                owner.getWorkerTag();
                String message = owner.getPositionId2() + " " + owner.adSlotKey + StringDecoder.skip("");
                owner.adCacheManager.putBean(config);
                if (owner.adListener != null) {
                    owner.adListener.onAdLoaded();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }

            owner.adCacheManager.putBean(config);
            int moduleId = config.getAdPositionType();
            // Waiting time comes from the config of the module given by the position type.
            int waitingTime = AdConfigFactory.getInstance().getConfig(moduleId).waitingTime;
            AdStatisticsItem bean = owner.getBean(sessionId);
            // Start time marked on this session's item in refreshState; used as the start of the
            // config statistics.
            long updateTime = bean.getStartTime();

            // 配置为空且带有策略ID：上报后在主线程回调失败
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                StatisticsAdBean statBean = StatisticsAdBean.makeCommonStatisticsAdBean(config);
                statBean.setTargetAdWorkerHashCode(owner.hashCode());
                StatisticsReporter.attachBean(statBean, config);
                statBean.setSessionId(sessionId);
                statBean.setAdPosId(owner.getPositionId2());
                statBean.setStartRequestTime(SystemClock.uptimeMillis());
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
                    statBean.setFinishRequestTime(owner.startTime);
                } else {
                    statBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }
                statBean.setFinishRequestTime(SystemClock.uptimeMillis());
                statBean.setConfigResultCode(0);
                statBean.setStratifyBestWaiting(waitingTime);
                statBean.setLoadMode(owner.getCounterBinary());
                if (owner.getParams() != null) {
                    statBean.setEventDataJsonObject(owner.getParams().getEventDataJsonObject());
                }
                StatisticsReporter.report(statBean);
                owner.getWorkerTag();
                String message = owner.getPositionId2() + " " + owner.adSlotKey + StringDecoder.skip("");
                ThreadUtils.runInUIThread(() -> failWithPosition(config));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }


            // ====== 请求广告 ====== //
            long statTime = SystemClock.uptimeMillis();
            // The item's request start set here is what handleLoadRequest later subtracts for the
            // load time.
            bean.markRequestStart(statTime);
            StatisticsAdBean statBean = StatisticsAdBean.makeCommonStatisticsAdBean(config);
            statBean.setSessionId(sessionId);
            statBean.setAdPosId(owner.getPositionId2());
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
            if (owner.getParams() != null) {
                statBean.setEventDataJsonObject(owner.getParams().getEventDataJsonObject());
            }
            statBean.setCachePrice(owner.getRecordValue());
            StatisticsReporter.attachBean(statBean, config);
            // This bean stays on the item and is reported later by handleLoadRequest.
            bean.addStatistics(statBean);


            // A second bean reporting the config stage at once, starting at the item's earlier
            // start time.
            StatisticsAdBean statBean2 = StatisticsAdBean.makeCommonStatisticsAdBean(config);
            StatisticsReporter.attachBean(statBean2, config);
            statBean2.setSessionId(sessionId);
            statBean2.setTargetAdWorkerHashCode(owner.hashCode());
            statBean2.setAdPosId(owner.getPositionId2());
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
                statBean2.setFinishRequestTime(owner.startTime);
            } else {
                statBean2.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            statBean2.setConfigResultCode(0);
            statBean2.setStratifyBestWaiting(waitingTime);
            statBean2.setLoadMode(owner.getCounterBinary());
            if (owner.getParams() != null) {
                statBean2.setEventDataJsonObject(owner.getParams().getEventDataJsonObject());
            }
            StatisticsReporter.report(statBean2);
            owner.appendLog(StringDecoder.skip("") + config.getAdPosName());
            owner.appendLog(StringDecoder.skip("") + owner.getPositionId2());
            owner.appendLog(StringDecoder.skip("") + config.getCpAdPosId());
            owner.appendLog(StringDecoder.skip("") + config.getVAdPosId());
            owner.appendLog(StringDecoder.skip("") + config.getAdPosName());
            owner.appendLog(StringDecoder.skip("") + config.getStgId());
            owner.getWorkerTag();
            String startMessage = StringDecoder.skip("") + config.getAdPosName() + StringDecoder.skip("") + owner.getPositionId2() + StringDecoder.skip("");
            owner.getWorkerTag();
            String positionMessage = StringDecoder.skip("") + config.getAdPosName() + StringDecoder.skip("") + owner.getPositionId2() + StringDecoder.skip("") + config.getVAdPosId();
            // Builds the chain; loaderChain is checked next because startLoad may leave it unset.
            owner.startLoad(sessionId, config);
            if (owner.loaderChain == null) {
                owner.getWorkerTag();
                String message = StringDecoder.skip("") + config.getAdPosName() + StringDecoder.skip("") + owner.getPositionId2() + StringDecoder.skip("");
                // Without a chain the failure is posted to the UI thread and nothing starts.
                ThreadUtils.runInUIThread(() -> failWithCachedError());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            owner.reportStatus(sessionId);
            owner.getWorkerTag();
            String message = StringDecoder.skip("") + owner.getPositionId2();
            // Clears the closed mark before the new chain starts, so the debug check in startLoad
            // sees a fresh load.
            owner.updateClosedState(false);
          
            owner.loaderChain.start();
            final int delay2 = owner.countLoaders();
            // Any earlier timeout is removed so only one waiting timeout is pending per worker.
            owner.handler.removeCallbacksAndMessages(null);
            // The timeout is getDelay() times the node count, e.g. 500 with 3 nodes gives 1500 ms;
            // it then calls setAutoStrategy.
            owner.handler.postDelayed(() -> {
                owner.setAutoStrategy();
                for (int i = 0; i < 10; i++) {}
            }, owner.loaderChain.getDelay() * delay2);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }
}
