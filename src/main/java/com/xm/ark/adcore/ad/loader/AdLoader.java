/*
 * Base class for one ad-source load unit: a subclass supplies loadAfterInit and doShow, and this
 * class handles timeouts, statistics, caching and the hand-off to the parent group. The
 * constructor copies a position config item into fields and builds the StatisticsAdBean and AdInfo
 * that every later report mutates. load() posts a timeout on a main-looper Handler, checks
 * interception, initialises the source SDK once and then calls loadAfterInit. SDK callbacks pass
 * through the inner AdEventForwarder, which cancels the timeout, fills statistics and passes
 * control to the parent AdLoaderStratifyGroup through onLoadSucceed or loadNext. Loaders form a
 * chain through preLoader and nextLoader, and toCache and toEntity detach and reattach a loaded ad
 * so it can be shown later.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdController;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.LoaderCache;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.xm.ark.adcore.ad.loader.manager.AdShowTrackerFactory;
import com.xm.ark.adcore.ad.loader.manager.BidInfoFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.ad.view.NativeInteractionView2;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.ExtraRewardParamCreator;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.bean.AdExtraReward;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.adcore.utils.ap.ClickRecorder;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.standard.LoaderUtils;
import com.xm.ark.statistics.Statistics;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;
import unnamed.AdClickReporter;
import unnamed.AdRequestReporter;
import unnamed.ChannelState;
import unnamed.ShowTracker;
import unnamed.StatisticsBeanConverter;
import unnamed.StatisticsReporter;

/**
 * Holds two independent bit sets: loadingStatus collects the BIDDING_STATUS flags through
 * addLoadMode and removeLoadMode, while the private mode field collects the cache flags through
 * addMode and removeMode. The two are never mixed.
 */
public abstract class AdLoader extends LifeCycleLoader {
    /**
     * Initial loadingStatus value, so getLoadMode reports "1" before any bidding flag is added.
     */
    protected static final int STATUS_NONE = 1;
    /**
     * The bidding status values are distinct powers of two (2 to 32) so several can be OR-ed into
     * loadingStatus and tested with hasLoadMode.
     */
    protected static final int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 2;
    protected static final int BIDDING_STATUS_SUCCESS = 4;
    protected static final int BIDDING_STATUS_LOSS = 8;
    /**
     * Set by loadNext and cleared by onAdLoaded in S2S bidding mode; bit 32 is toggled the other
     * way, so at most one of the two is on after a result.
     */
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 16;
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_AD = 32;
    /**
     * Property values are compared with ==, not masked: isMultilevelMode tests 2 and isBiddingMode
     * tests 5.
     */
    protected static final int PROPERTY_IS_MULTILEVEL_MODE = 2;
    protected static final int PROPERTY_IS_BIDDING_MODE = 5;
    /**
     * Same value as the default code that getCodeMsgFromMessage returns when a message carries no
     * parsable number.
     */
    public static final int FAILED_DEFAULT = -500;
    public static final int SCENEAD_AD_CONTAINER_ERROR = 601;
    /**
     * Reported through onAdShowFailed when show is called on a loader that has not loaded, or that
     * has already passed its one show, and no group can take over.
     */
    public static final int FAILED_AD_HAS_SHOW = 503;
    /**
     * 广告源加载超时
     */
    public static final int FAILED_AD_SOURCE_LOADING_TIMEOUT = 500;
    /**
     * 缺少sourceId
     */
    public static final int FAILED_NOT_CONFIGURED_SOURCE_ID = 501;
    /**
     * 缺少广告源sdk
     */
    public static final int FAILED_NOT_SOURCE_SDK = 502;
    public static final int GDT_S2S_GET_SERVER_PRICE_FAILED = 512;
    /**
     * Used by onLoadTimeout in place of 500 when the loader is in S2S bidding mode.
     */
    public static final int GDT_S2S_GET_SERVER_TIMEOUT = 511;
    public static final int GDT_S2S_GET_SERVER_FAILED = 510;
    public static final int GDT_S2S_GET_TOKEN_FAILED = 504;
    public static final int GDT_S2S_BIDDING_FAILED = 505;
    /**
     * 加载展示错误：场景广告正在加载
     */
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;
    /**
     * 加载展示错误：场景广告展示码
     */
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;
    public static final int SCENEAD_AD_NOT_SUPPORT_PRE_LOAD = 508;
    public static final int FAIL_ALL_AD_LOAD_FAIL = 509;
    public static final int SCENEAD_AD_NOT_SUPPORT_LOADSHOW_DIFF_ACTIVITY = 509;
    /**
     * Copied once from the config item in the constructor and never changed, as the field is
     * final.
     */
    protected final String ip;
    /**
     * Created by renderNativeInteraction; dismissed by destroy and by the interaction view's close
     * callback.
     */
    protected NativeInteractionDialog mNativeInteractionDialog;
    protected SceneAdRequest mSceneAdRequest;
    /**
     * Replaced in setParentAdLoaderStratifyGroup by the group's prefix joined to the source type.
     */
    protected String AD_LOG_TAG = StringDecoder.skip("");
    /**
     * destroy flips this with compareAndSet, so the cascade into nextLoader runs at most once per
     * loader.
     */
    protected AtomicBoolean isDestroy = new AtomicBoolean(false);
    protected int adType;
    protected String sceneAdId;
    protected String productADId;
    protected AdWorkerParams params;
    protected String vAdPosId;
    /**
     * 控制广告样式选择
     */
    protected int adStyle;
    /**
     * -1 means no override; show(activity, style) stores its argument here and a value of 0 or
     * more replaces adStyle only for the duration of that show call.
     */
    private int mSpecifyAdStyle = -1;
    protected boolean mIsClick;
    protected boolean mIsClose;
    /**
     * Guards onAdShowed so impression counting and show statistics run for the first show callback
     * only.
     */
    protected boolean mIsNotifyShowEvent;
    /**
     * Set on load success, on loadNext and on channel timeout, i.e. whenever this unit has reached
     * a final load outcome.
     */
    protected boolean mHasLoadResult;
    /**
     * 上下文
     */
    protected Context context;
    /**
     * 广告源
     */
    private AdSource source;
    /**
     * 广告监听
     */
    protected IAdListener adListener;
    /**
     * app application
     */
    protected Application application;
    /**
     * Bit set of the BIDDING_STATUS constants; starts at STATUS_NONE and is rendered as binary by
     * getLoadMode.
     */
    protected int loadingStatus;
    /**
     * 是否需要自动切换广告配置
     */
    protected boolean isAutoStrategy;
    /**
     * Delay in milliseconds passed to Handler.postDelayed for both the load timeout and the count
     * timeout; taken from the config item and replaceable through setBestWaiting.
     */
    @Keep
    protected long bestWaiting;
    /**
     * 广告源传递广告对应的位置id
     */
    protected String positionId;
    /**
     * Distinguishes bidding (5) and multilevel (2) units from plain ones; drives which price
     * getEcpmByProperty uses.
     */
    protected final int property;
    protected boolean enablePutSharePool;
    /**
     * portionId and portionId2 are the first two parts of the config ad id as split by
     * getConfigAdIds; portionId2 is empty when the id has no separator.
     */
    protected String portionId;
    protected String portionId2;
    protected int randomCsjSeqId;
    protected NativeAd<?> nativeAdData;
    /**
     * Configured price: the config's third ecpm, or its reveal ecpm when the third ecpm is null or
     * zero.
     */
    protected Double thirdEcpm;
    /**
     * Price obtained at runtime; when set it wins over thirdEcpm in getEcpm, getAdInfo and the
     * transparent statistics.
     */
    protected Double curADSourceEcpmPrice;
    private int priorityS;
    private int weightL;
    protected int ecpmIndex;
    protected String targetCSJPrimeId;
    /**
     * Its timedOut flag is set by onChannelTimeout and read by isChannelTimeout; it is separate
     * from isTimeOut.
     */
    protected ChannelState channelState;
    /**
     * Kept in step with bit 16 of loadingStatus by loadNext; readers should prefer
     * isBiddingStatusS2sHasLoadNoAd.
     */
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;
    /**
     * Bound to the main looper, so timeout runnables run on the UI thread;
     * resetLoadAdTimeOutHandler clears every pending one at once.
     */
    private final Handler timeOutHandler;
    /**
     * Once true, loadNext, loadFailStat and showFailStat return at once and the forwarder drops
     * later onAdFailed and onAdLoaded callbacks.
     */
    protected boolean isTimeOut;
    protected boolean hasCallBackADLoadORADFailed;
    /**
     * Set only by the forwarder's onAdLoaded; show and getSucceedLoaderInner treat a loader as
     * usable only when this is true.
     */
    protected boolean loadSucceed;
    protected int positionType;
    @Deprecated
    protected boolean biddingS2sGetPriceSucceed;
    protected boolean isBiddingWin;
    /**
     * preLoader and nextLoader link loaders into a chain that getSucceedLoaderInner walks and
     * destroy cascades along.
     */
    private AdLoader preLoader;
    private AdLoader nextLoader;
    /**
     * Makes loadNext one-shot, so a timeout and a failure callback cannot both advance the group.
     */
    private boolean hadCallLoadNext;
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    private boolean parentHasProcess;
    /**
     * Reported one-based: getTransparentStatistics puts mCurrentIndex + 1.
     */
    private int mCurrentIndex;
    private int impressionOrder;
    /**
     * Counts references to this cached loader; raised by addCacheQuoteCount, lowered with a floor
     * of 0 by subCacheQuoteCount, and a value above 1 makes checkPushCache redispatch instead of
     * pushing.
     */
    private int cacheQuoteCount;
    /**
     * Defaults to 30 and is only stored and returned here; setCacheExpireTime replaces it.
     */
    private int cacheExpireTime = 30;
    /**
     * Set by toEntity for cache and vAdPosId loaders; where present it takes priority over
     * mTargetWorker for statistics, show timing and cache follow-up.
     */
    private AdWorker showCacheAdWorker;
    /**
     * Filled lazily from AdSourceRegistry the first time the source itself reports no version.
     */
    private AdSourceRegistry.SourceInfo mVersionInfo;
    /**
     * Set on the first successful show; a second show on the same loader falls back to the group
     * or to a 503 failure.
     */
    private boolean hasTransferShow;
    /**
     * 请求广告位配置的时间
     */
    private long mRequestConfigTimeCost;
    /**
     * hadShowFailStat and hasCallLoadFailStat make showFailStat and loadFailStat report once each.
     */
    private boolean hadShowFailStat;
    private boolean hasCallLoadFailStat;
    private boolean isWriteLog;
    /**
     * Request session set from outside through setSessionId; differs from mSessionId, which is
     * taken from StatisticsReporter when the loader is built.
     */
    private String sessionId;
    private String mSessionId;
    /**
     * 广告加载耗时
     */
    private long adLoadedTakeTime;
    /**
     * Random UUID per loader, used as the event id for every reportAdEvent and reportOperate call
     * so request, fill, show and click events of one loader match.
     */
    private String mCsjCallbackId;
    /**
     * 展示次数统计所用的key
     */
    private final String recordShowCountKey;
    protected long cacheTime;
    private boolean needRecordShowCount;
    /**
     * Configured third ecpm scaled by 100000; for example 1.5 becomes 150000.0. A null third ecpm
     * gives 0 here even when thirdEcpm fell back to the reveal ecpm.
     */
    private Double mEcpmPrice;
    private boolean enableShakeViewNRender;
    /**
     * Worker that requested this load; set by setTargetWorker and read, with null checks, by
     * statistics and show code.
     */
    @Nullable
    private AdWorker mTargetWorker;
    protected final int mutedConfig;
    /**
     * Single statistics record mutated through the loader's whole life and shared with the
     * reporters and LoaderCache.
     */
    protected StatisticsAdBean mStatisticsAdBean;
    /**
     * Public view of this ad returned by getAdInfo; its price and source type are refreshed on
     * each getAdInfo call.
     */
    private AdInfo mAdInfo;
    /**
     * 误点率
     */
    private int errorClickRate;
    /**
     * 全屏广告最大倒计时
     */
    private int maxCountDownTime;
    /**
     * Raised after source init completes; load() treats any value of 1 or more as already loaded
     * and skips to the next unit.
     */
    private volatile int tryLoadCount = 0;
    private static final int ERROR_THRESHOLD = 1;
    public static int debugTimeout;
    /**
     * 存储模式
     */
    private int mode = 0;
    /**
     * 常规模式
     */
    private static final int MODE_NORMAL = 1 << 0;
    /**
     * 缓存模式
     */
    private static final int MODE_CACHE = 1 << 1;
    /**
     * vAdPosId 定位广告
     */
    private static final int MODE_VAD_POS_ID_REQUEST = 1 << 2;
    /**
     * 高分缓存池
     */
    private static final int MODE_HIGH_ECPM_POOL_CACHE = 1 << 3;
    /**
     * 广告子代码缓存
     */
    private static final int MODE_AD_CODE_SHARE_POOL_CACHE = 1 << 4;
    /**
     * 兜底广告池缓存
     */
    private static final int MODE_BOTTOM_AD_POOL_CACHE = 1 << 5;
    /**
     * Performs the SDK-specific display; show calls it between preDoShow and the show
     * notifications.
     */
    protected abstract void doShow(Activity activity);
    /**
     * Starts the SDK request; called from onInitFinished whatever the init result was.
     */
    protected abstract void loadAfterInit();

    /**
     * The listener is wrapped in AdEventForwarder first so every SDK callback passes through this
     * class's statistics before reaching the caller.
     */
    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem ecpm
            , IAdListener adListener, AdWorkerParams params, String adCode){
        this.loadingStatus = STATUS_NONE;
        this.application = AdCoreConfig.getApplication();
        this.context = context;
        this.source = source;
        this.adType = ecpm.getAdType();
        this.adListener = new AdEventForwarder(adListener);
        this.params = params;
        this.productADId = ecpm.getAdProductID();
        this.sceneAdId = adCode;
        this.vAdPosId = ecpm.getVAdPosId();
        this.adStyle = ecpm.getAdStyle();
        this.errorClickRate = ecpm.getErrorClickRate();
        this.maxCountDownTime = ecpm.getScreenAdCountDown();
        this.positionId = ecpm.getAdId();
        this.bestWaiting = ecpm.getBestWaiting();
        // True when the config's auto strategy type is one PositionConfigBean accepts;
        // fixBidAutoStatistics only acts then.
        this.isAutoStrategy = PositionConfigBean.isAutoStrategy(ecpm.getAutoStrategyType());
        this.positionType = ecpm.getAdPositionType();
        this.recordShowCountKey = ecpm.getRecordShowCountKey();
        this.property = ecpm.getProperty();
        this.enablePutSharePool = ecpm.isOpenShare();
        this.ip = ecpm.getIp();
        // Splits the ad id once here; portionId and portionId2 are not updated if positionId
        // changes later.
        String[] configAdIds = getConfigAdIds(ecpm.getAdId());
        this.portionId = configAdIds[0];
        this.portionId2 = configAdIds[1];
        mRequestConfigTimeCost = 0;
        // Uses the raw third ecpm, not the reveal fallback applied below.
        mEcpmPrice = (ecpm.getThirdEcpm() != null ? ecpm.getThirdEcpm() : 0) * 100000D;
        mCsjCallbackId = UUID.randomUUID().toString();
        // Example: third ecpm null gives 0, which then takes the reveal ecpm; third ecpm 2.0 keeps
        // 2.0.
        this.thirdEcpm = ecpm.getThirdEcpm() == null ? 0 : ecpm.getThirdEcpm();
        if (thirdEcpm == 0) {
            thirdEcpm = ecpm.getRevealEcpm();
        }

        this.priorityS = ecpm.getPriorityS();
        this.weightL = ecpm.getWeightL();
        // Main-looper handler created before assertAdSourceType so it exists even on paths that
        // later throw.
        this.timeOutHandler = new Handler(Looper.getMainLooper());
        // Runs before the statistics bean is built; a source type of OTHER throws here and no
        // loader is created.
        assertAdSourceType();
        StatisticsAdBean adBean = new StatisticsAdBean();
        adBean.setPositionId(productADId);
        adBean.setAdPosId(sceneAdId);
        adBean.setOpenShare(enablePutSharePool);
        adBean.setSingleAdOpenShare(enablePutSharePool);
        adBean.setAdPosDbId(ecpm.getCpAdPosId());
        adBean.setvAdPosId(ecpm.getVAdPosId());
        adBean.setvAdPosName(ecpm.getVadPosName());
        adBean.setAdPosName(ecpm.getAdPosName());
        adBean.setAdPositionType(ecpm.getAdPositionType());
        adBean.setAdPositionTypeName(ecpm.getAdPositionTypeName());
        adBean.setSourceId(source.getSourceType());
        adBean.setPlacementId(positionId);
        adBean.setMediation(StringDecoder.skip("").toString());
        adBean.setMediationId(sceneAdId);
        // A priorityS of 0 is recorded as a constant text rather than "0".
        adBean.setPriority(priorityS == 0 ? StringDecoder.skip("") : String.valueOf(priorityS));
        adBean.setWeight(ecpm.getWeightL());
        adBean.setAdType(adType);
        // Non-positive styles are recorded as an empty string.
        adBean.setAdStyle(adStyle > 0 ? String.valueOf(adStyle) : "");
        adBean.setAdMode(StringDecoder.skip(TextUtils.equals(source.getRealSourceType(), StringDecoder.skip(""))
                ? "" : ""));
        adBean.setAdEcpm(ecpm.getThirdEcpm() != null ? ecpm.getThirdEcpm() : 0D);
        // For bidding and multilevel units the reveal price starts as the raw third ecpm (0 if
        // null); setCurADSourceEcpmPrice later overwrites both price fields with the runtime
        // price.
        if (PROPERTY_IS_BIDDING_MODE == this.property || PROPERTY_IS_MULTILEVEL_MODE == this.property) {
            adBean.setAdEcpmReveal(ecpm.getThirdEcpm() != null ? ecpm.getThirdEcpm() : 0D);
        } else {
            adBean.setAdEcpmReveal(thirdEcpm);
        }
        adBean.setStgType(StringDecoder.skip(""));
        adBean.setStgId(ecpm.getStgId());
        adBean.setStgName(ecpm.getStgName());
        adBean.setCrowdId(ecpm.getCrowdId());
        adBean.setAdModule(ecpm.getModuleId());
        adBean.setAdModuleName(ecpm.getModuleName());
        adBean.setAdStyleName(ecpm.getAdTypeName());
        // Calls overridable version getters from the constructor, so subclass overrides run before
        // the subclass's own fields are initialised.
        adBean.setAdSdkVersionCode(getThridPartAdSdkVc());
        adBean.setAdSdkVersionName(getThridPartAdSdkVn());
        adBean.setEcpmLimit(ecpm.getEcpmLimit());
        adBean.setShowLimit(ecpm.getMaxShowCount());
        adBean.setAutoStrategyVersion(ecpm.getAutoStrategyId());
        adBean.setAutoStrategyType(ecpm.getAutoStrategyType());
        adBean.setAutoStrategyTypeConfig(ecpm.getAutoStrategyType());
        if (params != null) {
            adBean.setEventDataJsonObject(params.getEventDataJsonObject());
        }
        // Source session id; the same value goes into the bean and AdInfo so reports and callbacks
        // can be joined.
        this.mSessionId = StatisticsReporter.getSessionId();
        adBean.setSourceSessionId(mSessionId);
        // Bid type is chosen only for bidding or multilevel units: for one particular real source
        // type the config's default bidding type of 1 decides, otherwise isBiddingModeS2s does;
        // then the global switch and isSupportC2s pick between two labels.
        if (isBiddingMode() || isMultilevelMode()) {
            boolean isNeedC2sMode = StringDecoder.skip("").equals(source.getRealSourceType()) ?
                    (1 == ecpm.getBiddingTypeByDefault()) : isBiddingModeS2s();
            if (isNeedC2sMode) {
                boolean switchOn = AdConfigFactory.getInstance().enabled();
                String logMsg = StringDecoder.skip("") + switchOn;
                if (switchOn && isSupportC2s()) {
                    adBean.setBidType(StringDecoder.skip(""));
                } else {
                    adBean.setBidType(StringDecoder.skip(""));
                }
            } else {
                adBean.setBidType(StringDecoder.skip(""));
            }
        }

        mStatisticsAdBean = adBean;
        mAdInfo = new AdInfo();
        mAdInfo.setSourceType(source.getSourceType());
        mAdInfo.setPositionType(positionType);
        mAdInfo.setThirdEcpm(thirdEcpm);
        mAdInfo.setStgId(ecpm.getStgId());
        mAdInfo.setSessionId(mSessionId);
        mAdInfo.setPositionId(positionId);
        // Position type 6 marks the ad as not reusable in AdInfo.
        if (positionType == 6) {
            mAdInfo.setAllowReuse(false);
        }
        mutedConfig = ecpm.getMuted();
        enableShakeViewNRender = ecpm.isShakeStatus();

        // Fresh channel state per loader, so a channel timeout never leaks between loaders.
        this.channelState = new ChannelState();
    }

    /**
     * OR keeps existing cache flags; use removeMode to clear one.
     */
    private void addMode(int mode) {
        this.mode |= mode;
    }

    /**
     * getAdSourceType is overridable and called from the constructor; when it returns null the
     * resolver decides, and only OTHER is rejected.
     */
    private void assertAdSourceType() {
        AdSourceType type = getAdSourceType();
        if (type == null) {
            type = AdSourceTypeResolver.resolve(this);
        }
        if (type == AdSourceType.OTHER) {
            StringDecoder.skip("");
            throw new NullPointerException(StringDecoder.skip(""));
        }
    }

    private void checkAndInit(final AdSource.AdInfo adInfo) {
        // Falls back to the Application when no context was given, so SDK init never receives a
        // null context.
        Context ctx = context == null ?
                AdCoreConfig.getApplication() : context.getApplicationContext();
        if (source != null) {
            if (!source.isReady()) {
                // Double-checked: the second isReady test inside the lock stops two loaders of the
                // same source from both running init; the lock is the object getSourceType
                // returns.
                synchronized (source.getSourceType()) {
                    if (!source.isReady()) {
                        String s = StringDecoder.skip("");
                        s += source.getSourceType() + StringDecoder.skip("");
                        // The callback is handed to init and not notified on this path; on the
                        // ready paths below it is notified at once, which runs onInitFinished
                        // synchronously.
                        source.init(ctx, AdCoreConfig.getCoreConfig(), adInfo);
                        String sg = StringDecoder.skip("");
                        sg += source.getSourceType() + StringDecoder.skip("");
                    } else {
                        adInfo.notifyResult(true, null);
                    }
                }
            } else {
                adInfo.notifyResult(true, null);
            }
        } else {
            // A loader without source still proceeds to onInitFinished.
            adInfo.notifyResult(true, null);
        }
    }

    /**
     * Runs after a successful show to decide the follow-up: clear the bottom pool, queue a
     * high-ecpm key for eviction, or, for normal and share-pool units, trigger reselection or
     * redispatch; only paths without an early return register the worker with the dispatcher.
     */
    private void checkPushCache(String key) {
        StringDecoder.skip("");
        if (isBottomAdPoolCache()) {
            String message = StringDecoder.skip("")
                    + positionId + StringDecoder.skip("");
            AdPolicyManager.getInstance().clear();
        } else if (isHighEcpmPoolCache()) {
            String message = StringDecoder.skip("")
                    + positionId + StringDecoder.skip("");
            // The key is the target worker's ad position id taken in show, or null when show had
            // no target worker.
            if (!AdCachePool.getPool().contains(key)) {
                String addMessage = StringDecoder.skip("")
                        + positionId + StringDecoder.skip("")
                        + key + StringDecoder.skip("");
                AdCacheEvictor.getInstance().add(key);
            }
        } else {
            // Prefers the worker that took the ad from cache over the one that requested it.
            AdWorker adWorker = null;
            StringDecoder.skip("");
            if (getShowCacheAdWorker() != null) {
                adWorker = getShowCacheAdWorker();
            }else{
                adWorker = getTargetWorker();
            }
            if (adWorker != null) {
                AdLoader cacheLoader = AdCachePool.getInstance().getLoader(adWorker.getSceneId());
                String loaderMessage = StringDecoder.skip("")
                        + (cacheLoader != null);
                // No cached loader for the scene: a share-pool hit is left alone, otherwise the
                // parent group is asked to select again.
                if (cacheLoader == null) {
                    if (AdCachePool.getSharePool().hasCache(adWorker.getSceneId(), adWorker.getPendingCountString())) {
                        StringDecoder.skip("");
                    } else {
                        StringDecoder.skip("");
                        AdLoaderDispatcher.getInstance().select(parentAdLoaderStratifyGroup);
                    }
                    if (isAdCodeSharePoolCache()) {
                        StringDecoder.skip("");
                        // Tries to put the share-pool entry under sceneAdId and vAdPosId; the
                        // branches below only run when that put fails.
                        boolean b = AdCachePool.getSharePool().putSharedCache(adWorker.getPendingCountString(), sceneAdId, vAdPosId);
                        String putMessage = StringDecoder.skip("")
                                + b;
                        if (!b) {
                            String cacheMessage = StringDecoder.skip("")
                                    + isCache();
                            if (isCache()) {
                                // With more than one reference to this cache, the chain or group
                                // is redispatched and the worker is not added, since the ad is
                                // still held elsewhere.
                                if (cacheQuoteCount > 1) {
                                    String quoteMessage = StringDecoder.skip("")
                                            + positionId + StringDecoder.skip("")
                                            + cacheQuoteCount + (cacheQuoteCount > 1 ? StringDecoder.skip("") : "");
                                    if (getTargetWorker() != null) {
                                        AdLoaderDispatcher.getInstance().dispatch(getTargetWorker().getLoaderChain(), false);
                                    } else {
                                        AdLoaderDispatcher.getInstance().dispatch(parentAdLoaderStratifyGroup, false);
                                    }
                                    return;
                                } else {
                                    String message = StringDecoder.skip("")
                                            + portionId + StringDecoder.skip("");
                                }
                            } else {
                                String message = StringDecoder.skip("")
                                        + cacheQuoteCount;
                            }
                        } else {
                            StringDecoder.skip("");
                        }
                    } else if (isVADPosIdRequest()) {
                        String message = StringDecoder.skip("") + portionId + StringDecoder.skip("");
                        AdLoaderDispatcher.getInstance().dispatch(parentAdLoaderStratifyGroup, false);
                        return;
                    }
                } else {
                    StringDecoder.skip("");
                }
            }
            if (adWorker != null) {
                StringDecoder.skip("");
                AdLoaderDispatcher.getInstance().addWorker(adWorker);
            }
        }
    }

    /**
     * Sends one video event with the transparent statistics merged in; any exception is printed
     * and swallowed so reporting never breaks playback callbacks.
     */
    private void doVideoAdStatistics(String eventType) {
        if (getSource() != null) {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put(StringDecoder.skip(""), eventType);
                if (getTransparentStatistics() != null) {
                    map.putAll(getTransparentStatistics());
                }
                Statistics.getInstance(application).report(sceneAdId, getSource().getSourceType(), positionId, adStyle, map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 补充真实结果
     */
    private void fillRealStatistics() {
        // Rewrites the statistics to describe the worker that actually shows the ad: its params,
        // its position ids and the fill type, then corrects the cached ad style.
        String targetAdPosId = null;
        String positionId2 = null;
        String loadType;

        AdWorker showCacheWorker = getShowCacheAdWorker();
        AdWorker adWorker;

        // A cache-showing worker wins; only without it are the target worker's params and ids
        // used, and loadMode is only set on the cache path.
        if (showCacheWorker != null) {
            if(showCacheWorker.getParams()!=null) {
                this.params = showCacheWorker.getParams();
                mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
            targetAdPosId = showCacheWorker.getPositionId();
            positionId2 = showCacheWorker.getPositionId2();
            loadType = showCacheWorker.getCounterBinary();
            mStatisticsAdBean.setLoadMode(loadType);
        } else {
            adWorker = getTargetWorker();
            if (adWorker != null) {
                targetAdPosId = adWorker.getPositionId();
                positionId2 = adWorker.getPositionId2();
                if(adWorker.getParams()!=null) {
                    this.params = adWorker.getParams();
                    mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
                }
            }
        }
        StringBuilder builder = new StringBuilder(StringDecoder.skip(""));
        builder.append(mStatisticsAdBean.getReqSessionId());
        // Keeps the bean's previous ad position id so it can be stored as the fill position after
        // the id is replaced.
        String fixTargetAddPosId = mStatisticsAdBean.getAdPosId();

        PositionConfigBean fixTargetAddPosItem = AdConfigCache.getPositionConfig(positionId2);

        // Overwritten with positionId2 even when no config exists for it, in which case the name
        // and ids below stay unchanged.
        mStatisticsAdBean.setAdPosId(positionId2);
        if (fixTargetAddPosItem != null) {
            mStatisticsAdBean.setAdPosName(fixTargetAddPosItem.getAdPosName());
            mStatisticsAdBean.setvAdPosId(fixTargetAddPosItem.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(fixTargetAddPosItem.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(fixTargetAddPosItem.getVadPosName());
            mStatisticsAdBean.setFillAdpos(fixTargetAddPosId);
            // 设置填充结果
            if (isAdCodeSharePoolCache()) {
                // Share-pool fill type: 0 when sceneAdId equals positionId2, 1 when they differ
                // but vAdPosId equals the worker's position id, 2 when they differ and vAdPosId is
                // empty or different. Example: scene "A", worker ids "B" and "v1", vAdPosId "v1"
                // gives 1.
                int fillType = 0;
                if (!sceneAdId.equals(positionId2)) {
                    fillType = 1;
                    if (TextUtils.isEmpty(vAdPosId) || !vAdPosId.equals(targetAdPosId)) {
                        fillType = 2;
                    }
                }
                mStatisticsAdBean.setFillType(fillType);
            } else {
                if (isHighEcpmPoolCache()) {
                    mStatisticsAdBean.setFillType(3);
                } else if (isBottomAdPoolCache()) {
                    mStatisticsAdBean.setFillType(4);
                } else {
                    // Other units default to 1 and drop to 0 only when vAdPosId is non-empty and
                    // sceneAdId equals positionId2; high-ecpm and bottom pools are fixed at 3 and
                    // 4.
                    int fillType = 1;
                    if (!TextUtils.isEmpty(vAdPosId)) {
                        if (sceneAdId.equals(positionId2)) {
                            fillType = 0;
                        }
                    }
                    mStatisticsAdBean.setFillType(fillType);
                }
            }
        }
        fixCacheAdStyle();
    }

    /**
     * 按缓存广告的广告位配置修正广告样式
     */
    private void fixCacheAdStyle() {
        // Only a cache-showing worker can change the style: the first ad config's style is used,
        // else the first bid config's, and only a positive result replaces both the bean and the
        // field.
        int targetAdStyle = -1;
        AdWorker targetWorker = getShowCacheAdWorker();
        String targetAdPosId = "";
        if (targetWorker != null) {
            targetAdPosId = targetWorker.getPositionId2();
            PositionConfigBean fixTargetAddPosItem = AdConfigCache.getPositionConfig(targetAdPosId);
            if (fixTargetAddPosItem != null) {
                if (fixTargetAddPosItem.getAdConfig() != null && fixTargetAddPosItem.getAdConfig().size() > 0) {
                    targetAdStyle = fixTargetAddPosItem.getAdConfig().get(0).getAdStyle();
                } else if (fixTargetAddPosItem.getBidConfigs() != null && fixTargetAddPosItem.getBidConfigs().size() > 0) {
                    targetAdStyle = fixTargetAddPosItem.getBidConfigs().get(0).getAdStyle();
                }
            }
        }
        if (targetAdStyle > 0) {
            String message = StringDecoder.skip("")
                    + positionId + StringDecoder.skip("")
                    + sceneAdId + StringDecoder.skip("")
                    + adStyle + StringDecoder.skip("")
                    + targetAdPosId + StringDecoder.skip("")
                    + targetAdStyle;
            mStatisticsAdBean.setAdStyle(String.valueOf(targetAdStyle));
            this.adStyle = targetAdStyle;
        }
    }

    /**
     * 获取广告源类型信息
     */
    private AdSourceType getAdSourceTypeSafe() {
        // Same lookup as assertAdSourceType but without throwing; may still return null if the
        // resolver does.
        AdSourceType sourceType = getAdSourceType();
        if (sourceType == null) {
            sourceType = AdSourceTypeResolver.resolve(this);
        }
        return sourceType;
    }

    /**
     * 从错误信息中拆出错误码和描述，解析失败时错误码为 -500
     */
    private Pair<Integer, String> getCodeMsgFromMessage(String message) {
        // Parses "code, separator, message" as built by loadFailStat(int, String); -0x1f4 is -500,
        // kept when the code text is missing or not an integer.
        int code = -0x1f4;
        String msg = "";

        if (!TextUtils.isEmpty(message)) {
            boolean needAdd1 = false;

            int index = message.indexOf(StringDecoder.skip(""));
            if (index == 0) {
                needAdd1 = true;
            }
            // an empty separator (hidden string) is found at 0 for ever: strip only a real one
            while (index == 0 && !StringDecoder.skip("").isEmpty()) {
                message = message.replaceFirst(StringDecoder.skip(""), "");
                index = message.indexOf(StringDecoder.skip(""));
            }
            String codeStr;
            // The message starts one character after the separator, so the split assumes a
            // single-character separator; with no separator the whole text is the code and the
            // message stays empty.
            if (index >= 0) {
                codeStr = (needAdd1 ? StringDecoder.skip("") : "") + message.substring(0, index);
                msg = message.substring(index + 1);
            } else {
                codeStr = (needAdd1 ? StringDecoder.skip("") : "") + message;
            }

            try {
                code = Integer.parseInt(codeStr);
            } catch (Exception e) {
                // ignored
            }
        }
        return new Pair<>(code, msg);
    }

    private long getDebugDelay() {
        long result = 0L;
        if (AdCoreConfig.isDebug()) {
            // 4980 ms in debug builds, 0 otherwise.
            result = 4996L - 16L;
        }
        return result;
    }

    /**
     * Only non-empty app and developer names are added; the map is passed to BaseNativeAdRender in
     * renderNativeView.
     */
    private Map<String, String> getExtraInfos() {
        Map<String, String> extraInfos = new HashMap<>();
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppName())) {
            extraInfos.put(StringDecoder.skip(""), mStatisticsAdBean.getAdAppName());
        }
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppDeveloperName())) {
            extraInfos.put(StringDecoder.skip(""), mStatisticsAdBean.getAdAppDeveloperName());
        }
        return extraInfos;
    }

    /**
     * True only when every bit of the argument is set; for example mode 18 tests true for 16 and
     * for 2 but false for 24.
     */
    private boolean hasMode(int i) {
        return (mode & i) == i;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * 加载超时：上报失败并尝试下一个广告源
     */
    private void onLoadTimeout() {
        // S2S bidding units report 511, others 500; the code is also joined to the message so
        // loadFailStat can parse it back.
        boolean isS2s = isBiddingMode() && isBiddingModeS2s();
        int code = isS2s ? 511 : 500;
        String message = StringDecoder.skip(isS2s ? "" : "");
        AdRequestReporter.reportRequestFail(sessionId, positionId, source.getSourceType(), code, message);
        // loadNext and loadFailStat run before isTimeOut is set because both return early once it
        // is true.
        loadNext();
        loadFailStat(code + StringDecoder.skip("") + message);
        isTimeOut = true;
        String timeoutLog = StringDecoder.skip("")
                + positionId
                + StringDecoder.skip("")
                + ecpmIndex
                + StringDecoder.skip("");
    }

    private void onInitFinished(boolean success, String message) {
        // Success and message are ignored: the SDK request starts even if init reported failure.
        loadAfterInit();
        AdRequestReporter.reportRequest(sessionId, positionId, source.getSourceType());
        if (source != null) {
            Statistics.getInstance(application).reportAdEvent(mCsjCallbackId
                    , positionId
                    , UROIAdEnum.Operate.ad_request
                    , source.getSourceType()
                    , mEcpmPrice
                    , null);
        }
        // Raised only here, after init; a second load() that arrives before this point passes the
        // count check in load.
        tryLoadCount++;
    }

    /**
     * Passed to AdController.attachRender so the native view is unregistered when the render is
     * detached.
     */
    private void unregisterNativeView() {
        nativeAdData.unRegisterView();
    }

    private void onCountTimeout() {
        // Same order as onLoadTimeout, without the request-fail report.
        loadNext();
        loadFailStat(StringDecoder.skip(""));
        isTimeOut = true;
    }

    /**
     * Copies creative fields into the bean for later reports; only the first image URL is kept.
     */
    private void mergeAdInfoStatistcs() {
        NativeAd<?> nativeAdData = this.nativeAdData;
        if (nativeAdData == null) {
            return;
        }
        mStatisticsAdBean.setAdvertiser(nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(this.nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(this.nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(this.nativeAdData.getIconUrl());
        List<String> imageUrlList = this.nativeAdData.getImageUrlList();
        if (imageUrlList != null && imageUrlList.size() > 0) {
            mStatisticsAdBean.setAdImage(imageUrlList.get(0));
        }
    }

    private void onAdShowFailed(ErrorInfo info) {
        // IAdListener2 receives the ErrorInfo; a plain IAdListener gets the no-argument callback
        // and loses the code.
        IAdListener adListener = this.adListener;
        if (adListener == null) {
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(info);
        } else {
            adListener.onAdShowFailed();
        }
    }

    private void removeMode(int newMode) {
        this.mode &= (~newMode);
    }

    /**
     * Clears the normal bit (1) and sets the cache bit (2), so isCache becomes true while pool
     * bits are kept.
     */
    private void setIsCache() {
        removeMode(1);
        addMode(2);
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    /**
     * Adds bits to loadingStatus; removeLoadMode clears them.
     */
    protected void addLoadMode(int newMode) {
        this.loadingStatus |= newMode;
    }

    void appendAutoStrategyStatistics(BidInfoFactory.BidInfo bidInfo,
            @Nullable AutoStrategyConfig.EcpmInterval interval) {
        // An empty bid source id falls back to the plain source id.
        this.mStatisticsAdBean.setBidSourceId(!TextUtils.isEmpty(bidInfo.bidSourceId)
                ? bidInfo.bidSourceId : bidInfo.sourceId);
        this.mStatisticsAdBean.setBidSourceIdMax(bidInfo.bidSourceIdMax);
        this.mStatisticsAdBean.setBidPrice(bidInfo.bidPrice);
        this.mStatisticsAdBean.setBidPriceMax(bidInfo.bidPriceMax);
        this.mStatisticsAdBean.setAutoStrategyVersion(bidInfo.autoStrategyVersion);
        // A configured auto strategy type of 0 or more is kept; a negative one is reported as 2.
        if (this.mStatisticsAdBean.getAutoStrategyTypeConfig() >= 0) {
            StatisticsAdBean mStatisticsAdBean = this.mStatisticsAdBean;
            mStatisticsAdBean.setAutoStrategyType(mStatisticsAdBean.getAutoStrategyTypeConfig());
        } else {
            this.mStatisticsAdBean.setAutoStrategyType(2);
        }
        AutoStrategyConfig.AutoStrategyConfigItem item = bidInfo.configItem;
        // Bid level and range are only set when a config item matched, and the gap level only when
        // an interval is given; appendAutoStrategyStatistics is called with null here from
        // fixBidAutoStatistics.
        if (item != null) {
            this.mStatisticsAdBean.setBidLevel(item.getAbscissa());
            this.mStatisticsAdBean.setBidRange(bidInfo.configItem.getBidPriceLow(),
                    bidInfo.configItem.getBidPriceHigh());
        }
        if (interval != null) {
            this.mStatisticsAdBean.setWtfLevel(interval.getOrdinate());
            this.mStatisticsAdBean.setWtfRange(interval.getEcpmGapLow(), interval.getEcpmGapHigh());
        }
    }

    public void destroy() {
        String destroyLog = this + StringDecoder.skip("") + portionId + StringDecoder.skip("");
        // Dismissal errors are swallowed so the rest of the teardown always runs.
        try {
            if (mNativeInteractionDialog != null) {
                String dismissLog = StringDecoder.skip("") + portionId + StringDecoder.skip("");
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception e) {

        }
        this.context = null;
        IAdListener adListener = this.adListener;
        // Cutting the forwarder's inner listener stops late SDK callbacks from reaching the caller
        // while the forwarder itself stays in place.
        if (adListener instanceof AdEventForwarder) {
            ((AdEventForwarder) adListener).listener = null;
        }
        NativeAd<?> nativeAdData = this.nativeAdData;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        // Only the first destroy cascades to nextLoader; each loader in the chain guards itself
        // the same way.
        if (isDestroy.compareAndSet(false, true)) {
            AdLoader nextLoader = this.nextLoader;
            if (nextLoader != null) {
                nextLoader.destroy();
            }
        }
        this.params = null;
        removeObserver();
    }

    /**
     * 断开广告多方回调的绑定
     */
    public void disconnect() {
        // Same listener detachment as destroy, but the context, params and chain stay intact so
        // the loader can be rebound.
        IAdListener adListener = this.adListener;
        if (adListener instanceof AdEventForwarder) {
            ((AdEventForwarder) adListener).listener = null;
        }
        NativeAd<?> nativeAdData = this.nativeAdData;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
    }

    protected void biddingS2SGetPriceSuccess() {
        // Sets bit 2 and the matching deprecated flag, then tells an AdLoaderWrapper parent so it
        // can act on the price.
        addLoadMode(2);
        biddingS2sGetPriceSucceed = true;
        AdLoaderStratifyGroup self = getParentAdLoaderStratifyGroup();
        if (self instanceof AdLoaderWrapper) {
            ((AdLoaderWrapper) self).onS2sPriceSucceed(this);
        }
    }

    /**
     * 竞价胜利时上报结果
     *
     * @param loserLoader 竞价失败的广告，可能为空
     */
    protected void biddingECPMWin(AdLoader loserLoader) {
        // Builds log text only; the reported result passes loserLoader into trackC2SBidResult's
        // winLoader argument, so the price sent is the loser's ecpm, or 0 when there is no loser.
        if (loserLoader != null) {
            String bidLog = StringDecoder.skip("") + this.getSource().getSourceType()
                    + StringDecoder.skip("") + positionId
                    + StringDecoder.skip("") + this.getEcpmByProperty()
                    + StringDecoder.skip("") + loserLoader.getSource().getSourceType()
                    + StringDecoder.skip("") + loserLoader.getPositionId()
                    + StringDecoder.skip("") + loserLoader.getEcpmByProperty();
        } else {
            String bidLog = StringDecoder.skip("") + this.getSource().getSourceType()
                    + StringDecoder.skip("") + positionId
                    + StringDecoder.skip("") + this.getEcpmByProperty()
                    + StringDecoder.skip("");
        }
        this.trackC2SBidResult(true, loserLoader);
    }

    protected void biddingECPMLoss(AdLoader loser) {
        String bidLog = StringDecoder.skip("") + getSource().getSourceType()
                + StringDecoder.skip("") + positionId
                + StringDecoder.skip("") + getEcpmByProperty()
                + StringDecoder.skip("") + loser.getSource().getSourceType()
                + StringDecoder.skip("") + loser.getPositionId()
                + StringDecoder.skip("") + loser.getEcpmByProperty();
        // Passes the other loader, so the price sent is that loader's ecpm times 100.
        this.trackC2SBidResult(false, loser);
    }

    protected void debugToast(String message) {
        // Shown only in debug builds.
        if (AdCoreConfig.isDebug()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void doAdClickStatistics(SceneAdRequest request) {
        // Forwards positionId and the source type as the two string arguments of the full
        // overload.
        doAdClickStatistics(request, positionId, getSource().getSourceType());
    }

    protected void doAdLoadStatistics() {
        if (getSource() != null) {
            AdLoaderStratifyGroup parentAdLoaderStratifyGroup = this.parentAdLoaderStratifyGroup;
            // Prefers the group's load reporter so grouped loads are reported through the group;
            // without one the static reporter is used. Both report code 200.
            if (parentAdLoaderStratifyGroup != null
                    && parentAdLoaderStratifyGroup.getLoadReporter() != null) {
                this.parentAdLoaderStratifyGroup.getLoadReporter()
                        .reportAdLoad(mStatisticsAdBean, 200, "");
            } else {
                StatisticsReporter.reportAdLoad(mStatisticsAdBean, 200, "");
            }
            Statistics.getInstance(application).reportAdEvent(mCsjCallbackId
                    , positionId
                    , UROIAdEnum.Operate.ad_fill
                    , getSource().getSourceType()
                    , mEcpmPrice
                    , null);
        }
    }

    protected void doAdShowStatistics(SceneAdRequest request) {
        doAdShowStatistics(request, positionId, getSource().getSourceType());
    }

    /**
     * Marks the statistics as algorithm strategy (type 4) and records the wait used.
     */
    void fixBidAlgorithmStatistics(long bestWaiting) {
        mStatisticsAdBean.setAutoStrategyType(4);
        mStatisticsAdBean.setStratifyBestWaiting(bestWaiting);
    }

    void fixBidAutoStatistics(boolean isFilled) {
        // Only auto-strategy units in bidding or multilevel mode are recorded.
        if (isAutoStrategy && (isBiddingMode() || isMultilevelMode())) {
            long startTime = System.currentTimeMillis();
            // Filled units report their price as both ecpm and bid; failed ones use ecpm 0.0 and
            // bid -1.0. Example: filled at 12.0 gives 12.0 and 12.0.
            double ecpm = isFilled ? getEcpmByProperty() : 0.0;
            double bidPrice = isFilled ? getEcpmByProperty() : -1.0;
            String sourceType = getSource() != null ? getSource().getSourceType()
                    : StringDecoder.skip("");
            BidInfoFactory.BidInfo bidInfo = BidInfoFactory.create(mStatisticsAdBean.getAutoStrategyType(),
                    mStatisticsAdBean.getAutoStrategyVersion(), mStatisticsAdBean.getAdPositionType(), ecpm, sourceType);
            if (LogUtils.isLogEnable()) {
                new StringBuilder()
                        .append(StringDecoder.skip(""))
                        .append(getPositionId())
                        .append(StringDecoder.skip(""))
                        .append(StringDecoder.skip(isFilled ? "" : ""))
                        .append(StringDecoder.skip(""))
                        .append(JSON.toJSONString(bidInfo)).toString();
            }
            // bidPrice is set after BidInfo is created from ecpm, so it overrides whatever the
            // factory put there.
            bidInfo.bidPrice = bidPrice;
            new AdWorker.WorkerProxy(getTargetWorker()).recordStatistics(bidInfo);
            appendAutoStrategyStatistics(bidInfo, null);
            String costLog = StringDecoder.skip("")
                    + (System.currentTimeMillis() - startTime)
                    + StringDecoder.skip("");
        }
    }

    public AdInfo getAdInfo() {
        // The runtime price replaces the AdInfo price only when known; otherwise the configured
        // third ecpm set in the constructor stays.
        Double curADSourceEcpmPrice = this.curADSourceEcpmPrice;
        if (curADSourceEcpmPrice != null) {
            mAdInfo.setEcpm(curADSourceEcpmPrice);
        }
        mAdInfo.setAdSourceType(getAdSourceTypeSafe());
        StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
        mAdInfo.setAppPackageName(statisticsAdBean.getAdAppPackageName());
        return mAdInfo;
    }

    public String getAdPosId() {
        return vAdPosId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    public int getCacheQuoteCount() {
        return cacheQuoteCount;
    }

    public int getPositionType() {
        return positionType;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public double getEcpmByProperty() {
        // Bidding and multilevel units count only the runtime price (0 until known); others use
        // the configured price. Example: property 5, no runtime price, thirdEcpm 3.0 gives 0,
        // while getEcpm gives 3.0.
        if (this.property == 5 || this.property == 2) {
            return this.curADSourceEcpmPrice == null ? 0 : this.curADSourceEcpmPrice;
        } else {
            return thirdEcpm == null ? 0 : thirdEcpm;
        }
    }

    protected Map<String, Object> getExtraStatistics() {
        // Adds app flag and title only when native data exists, plus one fixed entry every time.
        Map<String, Object> map = new HashMap<>();

        if (nativeAdData != null) {
            map.put(StringDecoder.decode(""), nativeAdData.isIsApp());
            map.put(StringDecoder.decode(""), nativeAdData.getTitle());
        }

        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return map;
    }

    protected Map<String, Object> getTransparentStatistics() {

        // Each report gets SDK version, one-based index, price, source session, position type and,
        // when resolvable, the source type.
        Map<String, Object> stringObjectMap = new HashMap<>();
        // 第三方平台的SDK版本
        stringObjectMap.put(StringDecoder.decode(""), getThridPartAdSdkVn());
        stringObjectMap.put(StringDecoder.decode(""), getThridPartAdSdkVc());
        //增加广告位的信息
        stringObjectMap.put(StringDecoder.decode(""), (mCurrentIndex + 1));

        /**
         * 上报中标价格，如果有赋值，优先用，没有的话，用配置的
         */
        if (curADSourceEcpmPrice != null) {
            stringObjectMap.put(StringDecoder.decode(""), curADSourceEcpmPrice);
        } else if (thirdEcpm != null) {
            stringObjectMap.put(StringDecoder.decode(""), thirdEcpm);
        }

        stringObjectMap.put(StringDecoder.decode(""), mSessionId);
        stringObjectMap.put(StringDecoder.decode(""), mStatisticsAdBean.getAdPositionType());

        AdSourceType adSourceType = getAdSourceTypeSafe();
        if (adSourceType != null) {
            stringObjectMap.put(StringDecoder.decode(""), adSourceType.getType());
        }

        return stringObjectMap;
    }

    protected String[] getConfigAdIds(String configAdId) {

        // Returns the split array when the separator yields more than one part, else [id, ""]; a
        // null or empty id also gives [id, ""]. Only indexes 0 and 1 are used by the constructor.
        if (!TextUtils.isEmpty(configAdId) && configAdId.contains(StringDecoder.decode(""))) {
            String[] configAdIds = configAdId.split(StringDecoder.decode(""));
            if (configAdIds.length > 1) return configAdIds;
        }

        return new String[]{configAdId, ""};

    }

    protected int getErrorClickRate() {
        return errorClickRate;
    }

    /**
     * 是否请求到广告了
     */
    protected boolean isBiddingStatusS2sHasLoadAd() {
        // The status getters test single loadingStatus bits through hasLoadMode.
        return hasLoadMode(32);
    }

    protected boolean isBiddingStatusS2sHasLoadNoAd() {
        return hasLoadMode(16);
    }

    protected boolean isBiddingStatusSuccess() {
        return hasLoadMode(4);
    }

    //获取价格成功
    protected boolean isBiddingStatusS2sGetPriceSuccess() {
        return hasLoadMode(2);
    }

    protected boolean isBiddingStatusLoss() {
        return hasLoadMode(8);
    }

    public int getWeightL() {
        return weightL;
    }

    public int getPriorityS() {
        return priorityS;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * Runtime price, else configured price, else 0, regardless of property.
     */
    public double getEcpm() {
        return this.curADSourceEcpmPrice == null ? (this.thirdEcpm == null ? 0 : this.thirdEcpm) : this.curADSourceEcpmPrice;
    }

    public int getEcpmIndex() {
        return ecpmIndex;
    }

    public SceneAdRequest getSceneAdRequest() {
        return mSceneAdRequest;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isEnablePutSharePool() {
        return enablePutSharePool;
    }

    public boolean isSupportNativeRender() {
        // True once native data has been set, which renderNativeView needs.
        return nativeAdData != null;
    }

    /**
     * 获取最强缓存对象
     */
    public AdLoader getSucceedLoader() {
        //更新内存里面的最优缓存对象数据

        long ns = System.nanoTime();
        // Finds the strongest loaders, cuts the chain after the first non-null of the first two
        // entries, then walks from this loader; the elapsed nanoseconds only feed a log string.
        AdLoader[] adLoaders = LoaderUtils.findLoaders(this);

        long time = (System.nanoTime() - ns);

        String msg = StringDecoder.decode("") +
                (time) +
                StringDecoder.decode("");

        if (adLoaders != null) {
            AdLoader bestLoader = adLoaders[0] != null ? adLoaders[0] : adLoaders[1];
            if (bestLoader != null) {
                bestLoader.setNextLoader(null);
            }
        }

        return getSucceedLoaderInner();
    }

    /**
     * 描述：沿加载链获取第一个加载成功的加载对象
     */
    public AdLoader getSucceedLoaderInner() {
        // Recursive walk: in a chain A to B to C where only C loaded, A returns C; with no success
        // the result is null.
        if (loadSucceed) return this;
        return nextLoader != null ? nextLoader.getSucceedLoaderInner() : null;
    }

    public AdLoader getSucceedLoaderConsiderS2S() {
        if (loadSucceed) return this;
        // Also accepts an S2S bidding unit that has a price and has not been marked no-ad, even
        // though its material has not loaded.
        if (isBiddingMode() && isBiddingModeS2s() && isBiddingStatusS2sGetPriceSuccess() && !isBiddingStatusS2sHasLoadNoAd()) {
            return this;
        }
        return nextLoader != null ? nextLoader.getSucceedLoaderConsiderS2S() : null;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public int getIndex() {
        // Returns weightL, not the chain position held in mCurrentIndex.
        return getWeightL();
    }

    protected String getLoadMode() {
        // Example: loadingStatus 1 | 2 | 32 = 35 gives "100011".
        return Integer.toBinaryString(loadingStatus);
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public String getRecordShowCountKey() {
        return recordShowCountKey;
    }

    public AdWorker getShowCacheAdWorker() {
        return showCacheAdWorker;
    }

    public AdSource getSource() {
        return source;
    }

    protected IAdListener getSourceListener() {
        // Only a proxy listener, such as the forwarder, exposes an inner listener; others give
        // null.
        IAdListener adListener = this.adListener;
        if (adListener instanceof IAdListenerProxy) {
            return ((IAdListenerProxy) adListener).getSourceListener();
        }
        return null;
    }

    public AdWorker getTargetWorker() {
        return mTargetWorker;
    }

    protected int getThridPartAdSdkVc() {
        // Source version first, then the registry entry cached in mVersionInfo, else 0.
        int versionCode = source.getVersionCode();
        if (versionCode > 0) {
            return versionCode;
        }
        if (mVersionInfo == null) {
            mVersionInfo = AdSourceRegistry.getSourceInfo(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.getVersionCode() : 0;
    }

    protected String getThridPartAdSdkVn() {
        String versionName = source.getVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        if (mVersionInfo == null) {
            mVersionInfo = AdSourceRegistry.getSourceInfo(source.getSourceType());
        }
        // Same fallback as the version code, ending with a constant text.
        return mVersionInfo != null ? mVersionInfo.getVersionName() : StringDecoder.decode("");
    }

    protected boolean hasCallLoad() {
        return tryLoadCount > 0;
    }

    protected boolean hasLoadMode(int mode) {
        // Example: with loadingStatus 35, mode 2 is true and mode 16 is false.
        return (loadingStatus & mode) == mode;
    }

    public boolean isAdCodeSharePoolCache() {
        return hasMode(16);
    }

    public boolean isBiddingMode() {
        return property == 5;
    }

    public boolean isBottomAdPoolCache() {
        return hasMode(32);
    }

    public boolean isCache() {
        return hasMode(2);
    }

    boolean isChannelTimeout() {
        return channelState != null && channelState.timedOut;
    }

    public boolean isCurrentLoadHighestEcpm() {
        return isBiddingWin;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public boolean isHighEcpmPoolCache() {
        return hasMode(8);
    }

    public boolean isMultilevelMode() {
        return property == 2;
    }

    protected boolean isOneOfCacheAd() {
        // True when any cache or pool bit is set; the vAdPosId bit alone does not count.
        return isCache() || isHighEcpmPoolCache() || isAdCodeSharePoolCache() || isBottomAdPoolCache();
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public boolean isSupportPreLoad() {
        return isSupportCache();
    }

    public boolean isVADPosIdRequest() {
        return hasMode(4);
    }

    protected boolean isVideo() {
        // Only reward and full-screen video types; both reward and video finish statistics depend
        // on it.
        return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    public void load() {
        String msg = toString()
                + StringDecoder.decode("")
                + productADId
                + StringDecoder.decode("")
                + sceneAdId
                + StringDecoder.decode("")
                + this.positionId;
        // A cached loader never requests again; it hands over to the next unit and records a
        // failure.
        if (isCache()) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
            return;
        }
        if (this.tryLoadCount >= 1) {
            loadNext();
            loadFailStat(StringDecoder.decode(""));
        } else {
            // The timeout is posted before the intercept check; the intercept path removes it
            // again through loadNext.
            timeOutHandler.postDelayed(() -> onLoadTimeout(), bestWaiting);
            String startMsg = StringDecoder.decode("")
                    + this.positionId
                    + StringDecoder.decode("")
                    + ecpmIndex
                    + StringDecoder.decode("")
                    + bestWaiting
                    + StringDecoder.decode("");
            // Start time is taken before interception so an intercepted request still has a start
            // and finish time.
            mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
            // 非0表示本次请求被拦截，直接跳到下一个加载单元
            int interceptCode = AdRequestReporter.getInterceptCode(this.positionId, source.getSourceType(),
                    mStatisticsAdBean.getCrowdId(), property == 5 || property == 2,
                    mStatisticsAdBean.getAdEcpm() == 0.0);
            // A non-zero code means the request is blocked: it is reported as intercepted, not as
            // a load failure, and the chain moves on.
            if (interceptCode != 0) {
                mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                StatisticsReporter.reportRequestIntercepted(mStatisticsAdBean, interceptCode);
                loadNext();
                return;
            }
            checkAndInit((success, message) -> onInitFinished(success, message));
        }
    }

    protected void loadFailStat(String message) {
        String msg = getSource().getSourceType()
                + StringDecoder.decode("")
                + positionId
                + StringDecoder.decode("")
                + message;
        // Skipped after a timeout and after a first call; onLoadTimeout calls this before setting
        // isTimeOut so its own failure is still recorded.
        if (!isTimeOut && !hasCallLoadFailStat) {
            hasCallLoadFailStat = true;
            if (getSource() != null) {
                Pair<Integer, String> codeMsg = getCodeMsgFromMessage(message);
                int code = codeMsg.first;
                String errorMsg = codeMsg.second;
                fillRealStatistics();
                long now = SystemClock.uptimeMillis();
                mStatisticsAdBean.setFinishRequestTime(now);
                // The S2S price time is filled with the failure time only when no price time was
                // recorded earlier.
                if (isBiddingMode() && isBiddingModeS2s() && mStatisticsAdBean.getS2sRequestPriceTime() <= 0L) {
                    mStatisticsAdBean.setS2sRequestPriceTime(now);
                }
                mStatisticsAdBean.setS2sRequestMaterialTime(now);
                fixBidAutoStatistics(false);
                // With a group callback the group records the result and the failure; without one
                // the failure goes straight to the reporter.
                if (parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.getLoadCallback() != null) {
                    parentAdLoaderStratifyGroup.getLoadCallback().onLoaderResult(this, false, priorityS == 0);
                    parentAdLoaderStratifyGroup.getLoadCallback().onLoadFailStatistics(mStatisticsAdBean, code, errorMsg);
                } else {
                    StatisticsReporter.reportLoadFail(mStatisticsAdBean, code, errorMsg);
                }
                AdRequestReporter.recordLoadFail(sessionId, positionId, getSource().getSourceType(), code, errorMsg);
            }
        }
    }

    protected void loadNext() {
        // One-shot and blocked after timeout, so only the first of failure, timeout or
        // interception moves the group on.
        if (!isTimeOut && !hadCallLoadNext) {
            hadCallLoadNext = true;
            mHasLoadResult = true;
            // S2S units flag "loaded, no ad" (16) and drop "loaded, has ad" (32).
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(16);
                removeLoadMode(32);
                biddingS2sHadLoadGetNoAD = true;
                biddingS2sHadLoadGetNoAD();
            }
            // Cancels every pending timeout before the group starts the next unit.
            resetLoadAdTimeOutHandler();
            if (parentAdLoaderStratifyGroup != null) {
                StringDecoder.decode("");
                parentAdLoaderStratifyGroup.loadNext(this);
            }
        }
    }

    protected String makeRewardCallbackExtraData() {
        return makeRewardCallbackExtraData(false);
    }

    @Keep
    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public String getSourceSessionId() {
        return mSessionId;
    }

    protected int getMaxCountDownTime() {
        return maxCountDownTime;
    }

    protected String makeRewardCallbackUserid() {
        // Formats the user id with the device's Android id.
        return String.format(StringDecoder.skip(""), AdCoreConfig.getUserId(), Machine.getAndroidId(application));
    }

    public void markParentHasProcess() {
        this.parentHasProcess = true;
    }

    public void markPriceHighest() {
        // Sets the flag read by isCurrentLoadHighestEcpm; the log text is not emitted.
        this.isBiddingWin = true;
        String loggerStr = StringDecoder.skip("") + getPositionId() + StringDecoder.skip("") + getEcpmByProperty();

    }

    void onChannelTimeout() {
        // Only marks the channel; it neither cancels timeouts nor sets isTimeOut.
        this.channelState.timedOut = true;
        this.mHasLoadResult = true;
    }

    /**
     * Hook called from the forwarder's onAdFailed after the timeout is cancelled; this base
     * version only builds a message and does not advance the chain.
     */
    protected void onLoadAdFailed(String msg) {
        String message = AdLoader.class.getSimpleName()

                + StringDecoder.skip("") + productADId + StringDecoder.skip("") + sceneAdId + StringDecoder.skip("") + positionId

                + StringDecoder.skip("") + msg;

    }

    protected void removeLoadMode(int mode) {
        // Example: loadingStatus 35 with mode 32 gives 3.
        loadingStatus = (loadingStatus & (~mode));
    }

    /**
     * 互动渲染
     */
    protected void renderNativeInteraction(Activity activity) {
        // The anonymous listener forwards show, video-finish and close to adListener, and the
        // subclass routes the render through wrapperRender so subclass wrappers apply here too.
        NativeInteractionView2 mNativeInteractionView = new NativeInteractionView2(application, adStyle, params, nativeAdData, new AdListener() {
            @Override
            public void onAdShowed() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                for (int i = 0; i < 10; i++) {
                }
            }

            @Override
            public void onVideoFinish() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClosed() {
                // The dialog is dismissed before onAdClosed is forwarded.
                if (mNativeInteractionDialog != null && mNativeInteractionDialog.isShowing()) {
                    mNativeInteractionDialog.dismiss();
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }) {

            @Override
            protected IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
                IInteractionAdRender mainRender = AdLoader.this.wrapperRender(render);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return mainRender;
            }
        };
        // 添加误触一下比较率
        mNativeInteractionView.setErrorClickRate(errorClickRate);
        //倒计时时间
        mNativeInteractionView.setTotalCountdownTime(maxCountDownTime);
        // Runs after the error-click rate and countdown are set on the view.
        mNativeInteractionView.initView();
        // Without an activity the view is built but no dialog is shown.
        if (activity != null) {
            mNativeInteractionDialog = new NativeInteractionDialog(activity);
            mNativeInteractionDialog.setContentView(mNativeInteractionView);
            mNativeInteractionDialog.show();
        }
    }

    protected void renderNativeView() {
        renderNativeView(null);
    }

    protected void resetLoadAdTimeOutHandler() {
        // Removes all callbacks, covering both the load timeout and the count timeout.
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup adGroup) {
        this.parentAdLoaderStratifyGroup = adGroup;
        // The group is dereferenced here, so a null group cannot be set this way; toCache clears
        // the field directly.
        AD_LOG_TAG = parentAdLoaderStratifyGroup.logTagPrefix + StringDecoder.skip("") + this.source.getSourceType();

    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public void setVADPosIdRequest() {
        // Adds bit 4 without touching the pool bits.
        addMode(4);
    }

    public void setAdCodeSharePoolCache() {
        // The three pool setters are mutually exclusive: each clears the other two pool bits
        // before setting its own. Example: after setHighEcpmPoolCache, setBottomAdPoolCache leaves
        // only bit 32 of the three.
        removeMode(8);
        removeMode(32);
        addMode(16);
    }

    public void setHighEcpmPoolCache() {
        removeMode(16);
        removeMode(32);
        addMode(8);
    }

    public void setBottomAdPoolCache() {
        removeMode(8);
        removeMode(16);
        addMode(32);
    }

    public void setAdWorkerParams(AdWorkerParams params) {
        this.params = params;
    }

    public void setCurrentIndex(int index) {
        this.mCurrentIndex = index;
    }

    public void setBestWaiting(long time) {
        bestWaiting = time;
    }

    public void setCacheExpireTime(int cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    protected void setCurADSourceEcpmPrice(Double curADSourceEcpmPrice) {
        this.curADSourceEcpmPrice = curADSourceEcpmPrice;
        // A null price clears the field but leaves both bean price fields as they were.
        if (mStatisticsAdBean != null && curADSourceEcpmPrice != null) {
            mStatisticsAdBean.setAdEcpm(curADSourceEcpmPrice);
            mStatisticsAdBean.setAdEcpmReveal(curADSourceEcpmPrice);
        }

    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    public void setLimitConfig(PositionConfigBean bean) {
        // Copies the position config into the statistics, including whether it came from cache and
        // the algorithm prediction data.
        StatisticsReporter.fillPositionConfig(mStatisticsAdBean, bean);
        mStatisticsAdBean.setUseLocalStg(bean.isConfigFromCache());
        mStatisticsAdBean.setPredict(bean.isAlgStrategy());
        mStatisticsAdBean.setPredictEcpm(bean.getPredictEcpmMap());
        mStatisticsAdBean.setPredictId(bean.getPredictId());
        mStatisticsAdBean.setAutoStrategyType(bean.getAutoStrategyType());
    }

    public void setRequestConfigTimeCost(long mRequestConfigTimeCost) {
        this.mRequestConfigTimeCost = mRequestConfigTimeCost;
    }

    public void setSceneAdRequest(SceneAdRequest mSceneAdRequest) {
        this.mSceneAdRequest = mSceneAdRequest;
    }

    public void setStatisticsAdBean(StatisticsAdBean mStatisticsAdBean) {
        this.mStatisticsAdBean = mStatisticsAdBean;
    }

    public void setTargetWorker(AdWorker mTargetWorker, String requestInfo) {
        this.mTargetWorker = mTargetWorker;
        // The first matching check picks the strategy type, so the order of these checks decides
        // the label; mTargetWorker is dereferenced, so null is not accepted.
        if (mTargetWorker.checkState3()) {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        } else if (this.mTargetWorker.checkFlag64()) {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        } else if (this.mTargetWorker.checkState6()) {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        } else if (this.mTargetWorker.checkFlag256()) {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        } else if (this.mTargetWorker.checkState5()) {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        } else {
            mStatisticsAdBean.setStgType(StringDecoder.skip(""));
        }
        mStatisticsAdBean.setTargetAdWorkerHashCode(mTargetWorker.hashCode());
        mStatisticsAdBean.setLoadMode(this.mTargetWorker.getCounterBinary());
        mStatisticsAdBean.setSourceRequestUpload(this.mTargetWorker.hasListener(requestInfo));
        mStatisticsAdBean.setCachePrice(this.mTargetWorker.getRecordValue());
    }

    /**
     * 展示
     */
    public void show(Activity activity) {
        // -1 means keep the configured style.
        show(activity, -1);
    }

    /**
     * 记录曝光次数
     *
     * @param need 广告是否需要记录曝光次数
     */
    public void setNeedRecordShowCount(boolean need) {
        // Without this set to true, onAdShowed skips raising the show count for
        // recordShowCountKey.
        this.needRecordShowCount = need;
    }

    /**
     * 广告加载
     *
     * @param context       活动 加载器需要的上下文环境
     * @param params        广告需要一些自定义参数 缓存时候 用于传递参数使用
     * @param sessionId     请求广告 获取素材的sessionId
     * @param showCacheWorker 展示的缓存池   高ecpm 互动广告池 需要此参数
     */
    public AdLoader toEntity(final Context context, AdWorker showCacheWorker, final AdWorkerParams params, String sessionId, final IAdListener2 adListener) {
        // The request session is always recorded; listener, context, params and show worker are
        // only rebound for cache or vAdPosId loaders, so for other loaders the given listener is
        // ignored.
        String loggerStr = StringDecoder.skip("") + sessionId + StringDecoder.skip("") + this.sessionId;

        mStatisticsAdBean.setReqSessionId(sessionId);
        if (isCache() ||  isVADPosIdRequest()) {
            this.context = context;
            this.adListener = new AdEventForwarder(adListener);
            // The new forwarder is pushed into the native data so native callbacks go to the new
            // caller.
            if (nativeAdData != null)
                nativeAdData.setAdListener((AdEventForwarder) this.adListener);
            this.params = params;

            this.showCacheAdWorker = showCacheWorker;
            // Only high-ecpm pool loaders record the pool's position id.
            if (isHighEcpmPoolCache() && this.showCacheAdWorker != null) {
                mStatisticsAdBean.setAdpoolAdposId(showCacheWorker.getPositionId2());
            }
        }


        return this;
    }

    /**
     * 清空
     */
    public AdLoader toCache() {
        // Detaches everything tied to the original request and sets cache mode so the loader can
        // wait in a pool; toEntity rebinds it later.
        this.context = null;
        if (this.nativeAdData != null) nativeAdData.setAdListener(null);
        if (this.adListener instanceof AdEventForwarder) {
            ((AdEventForwarder) this.adListener).listener = null;
        }
        this.adListener = null;
        this.parentAdLoaderStratifyGroup = null;
        this.params = null;
        setIsCache();
        // A default strategy type is set first and then replaced by the first matching worker
        // check, which also considers isEnabled, unlike setTargetWorker.
        getStatisticsAdBean().setStgType(StringDecoder.skip(""));
        if (mTargetWorker != null) {
            if (mTargetWorker.checkState3()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            } else if (mTargetWorker.checkFlag64()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            } else if (mTargetWorker.checkState6()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            } else if (mTargetWorker.checkFlag256()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            } else if (mTargetWorker.checkState5()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            } else if (mTargetWorker.isEnabled()) {
                getStatisticsAdBean().setStgType(StringDecoder.skip(""));
            }
        }
        return this;
    }

    protected void showFailStat(String errorMsg) {
        // The one-shot flag is set before the null checks, so a call without target worker or
        // source uses up the single report.
        if (isTimeOut || hadShowFailStat) {
            return;
        }
        hadShowFailStat = true;
        if (mTargetWorker == null || getSource() == null) {
            return;
        }
        Pair<Integer, String> codePair = getCodeMsgFromMessage(errorMsg);
        int code = codePair.first;
        String msg = codePair.second;
        // 最终获取的真实渠道数据
        fillRealStatistics();
        String adSourceId = StringDecoder.skip(mTargetWorker.isEnabled() ? "" : "");
        int ecpmLevel = getImpressionOrder();
        mStatisticsAdBean.setImpressionType(adSourceId);
        mStatisticsAdBean.setImpressionOrder(ecpmLevel);
        mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        AdWorker showWorker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
        // 上报展示失败
        StatisticsReporter.reportShowFailure(mStatisticsAdBean, showWorker.getConfigHolder(), code, msg);
    }

    /**
     * 开启请求失败超时检测
     */
    protected void startCountTime() {
        // Replaces any pending load timeout with the count timeout, which fires onCountTimeout
        // after bestWaiting.
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(() -> onCountTimeout(), bestWaiting);
    }

    void subCacheQuoteCount() {
        // Example: 0 becomes -1 and is reset to 0.
        if (--cacheQuoteCount < 0) {
            cacheQuoteCount = 0;
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    protected void trackC2SBidResult(boolean success, AdLoader winLoader) {
        // Only client-side bidding is tracked: non-bidding and S2S units return. The price is ecpm
        // times 100 truncated, so 12.345 gives 1234.
        if (!isBiddingMode() || isBiddingModeS2s()) return;
        int price = 0;
        if (winLoader != null) {
            price = (int) (winLoader.getEcpm() * 100);
        }
        StatisticsReporter.reportC2SBidResult(mStatisticsAdBean, success, price);
    }

    public void show(final Activity activity, int adStyle) {
        // The override is stored for this call only; the configured style is restored at the end
        // of show.
        this.mSpecifyAdStyle = adStyle;

        // Runs before oldAdSyle is captured, so a style corrected by fixCacheAdStyle stays after
        // show returns, while a style given as argument does not.
        fillRealStatistics();

        int oldAdSyle = this.adStyle;
        if (this.mSpecifyAdStyle >= 0) {
            this.adStyle = this.mSpecifyAdStyle;
        }
        if (this.loadSucceed) {
            if (this.hasTransferShow) {
                String adLoaderInfo = toString() + StringDecoder.decode("") + this.productADId + StringDecoder.decode("") + this.sceneAdId + StringDecoder.decode("") + this.positionId;

                // An already shown cached loader asks its group to show another one; otherwise the
                // caller gets code 503.
                if (isCache() && parentAdLoaderStratifyGroup != null) {
                    this.parentAdLoaderStratifyGroup.showInGroup(activity, adStyle);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setCode(503);
                    errorInfo.setMessage(StringDecoder.decode(""));
                    onAdShowFailed(errorInfo);
                }

            } else {
                // Marked before any display work so a re-entrant show call takes the already-shown
                // path.
                this.hasTransferShow = true;

                String requestId = null;
                if (this.mTargetWorker != null) {
                    requestId = mTargetWorker.getAdPositionId();

                    // Show tracking is only attached when the loader has a target worker;
                    // requestId also stays null without one.
                    AdShowTrackerFactory.forWorker(this, this.mTargetWorker, this.AD_LOG_TAG).track(mStatisticsAdBean, this);

                    String adLoaderInfo1 = StringDecoder.decode("") + getSceneAdId() + StringDecoder.decode("") + getPositionId() + StringDecoder.decode("");
                    String adLoaderInfo = toString() + StringDecoder.decode("") + this.productADId + StringDecoder.decode("") + this.sceneAdId + StringDecoder.decode("") + this.positionId;
                    if (parentAdLoaderStratifyGroup != null) {
                        adLoaderInfo1 = (parentAdLoaderStratifyGroup.groupId + StringDecoder.decode("") + positionId);
                    } else {
                        adLoaderInfo1 = StringDecoder.decode("") + positionId;
                    }
                }
                AdWorker showCacheAdWorker;
                if (getShowCacheAdWorker() != null) {
                    showCacheAdWorker = getShowCacheAdWorker();
                } else {
                    showCacheAdWorker = getTargetWorker();
                }
                // Records how long the chain's cached ad waited before display, using the cache
                // worker when present.
                mStatisticsAdBean.setBeforeShowTime(showCacheAdWorker.getCacheTimeout(showCacheAdWorker.getLoaderChain().getChainKey()));
                preDoShow(activity);
                doShow(activity);
                BidRecordManager.getInstance().notifyShowed(sessionId, mSessionId, positionType);
                if (params != null) {
                    // Banner, feed and stream types are post-processed with the banner container;
                    // without params this step is skipped.
                    postDoShow(params.getBannerContainer(), positionType,
                            new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED, AdSourceType.STREAM});
                }
                // Runs last, after doShow and the show notification.
                checkPushCache(requestId);
            }
        } else {
            String adLoaderInfo = toString() + StringDecoder.decode("") + this.productADId + StringDecoder.decode("") + this.sceneAdId + StringDecoder.decode("") + this.positionId;

            // Not loaded: a cached loader with a group lets the group show instead; otherwise code
            // 503 is returned to the caller.
            if (isCache() && parentAdLoaderStratifyGroup != null) {
                this.parentAdLoaderStratifyGroup.showInGroup(activity, adStyle);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setCode(503);
                errorInfo.setMessage(StringDecoder.decode(""));
                onAdShowFailed(errorInfo);
            }
        }
        // Restores the configured style so a one-off style argument does not stick.
        this.adStyle = oldAdSyle;
    }

    /**
     * The one-argument overload passes positionId as productAdId and the source type as sceneAdId.
     */
    protected void doAdClickStatistics(SceneAdRequest request, String productAdId, String sceneAdId) {
        if (getSource() == null) {
            return;
        }

        try {
            Statistics.getInstance(this.application)
                    .reportClick(request, sceneAdId, productAdId, adStyle, getExtraStatistics(), getTransparentStatistics());
            // Unit request count and type are recorded only when a target worker exists; the
            // operate event is sent in every case.
            if (mTargetWorker != null) {
                StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
                statisticsAdBean.setUnitRequestNum(mTargetWorker.countShow(sessionId));
                statisticsAdBean.setUnitRequestType(mTargetWorker.getParamsOf(sessionId));
                StatisticsReporter.recordUnitRequest(mStatisticsAdBean);
            }
            Statistics.getInstance(this.application)
                    .reportOperate(mCsjCallbackId,
                            positionId, UROIAdEnum.Operate.ad_click, getSource().getSourceType(), mEcpmPrice, nativeAdData != null ? nativeAdData.getTitle() : null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void doAdShowStatistics(SceneAdRequest request, String productAdId, String sceneAdId) {
        if (getSource() == null) {
            return;
        }
        try {
            Statistics.getInstance(this.application)
                    .reportShow(request, sceneAdId, productAdId, adStyle, getExtraStatistics(), getTransparentStatistics());

            // The impression type label follows the target worker's enabled state, and the show is
            // recorded against the cache worker's config when present.
            if (mTargetWorker != null) {
                boolean targetWorkerEnable = mTargetWorker.isEnabled();
                String isPriority = StringDecoder.decode(targetWorkerEnable ? "" : "");
                int impressionOrder = getImpressionOrder();
                mStatisticsAdBean.setImpressionType(isPriority);
                mStatisticsAdBean.setImpressionOrder(impressionOrder);
                StatisticsReporter.recordShow(mStatisticsAdBean,
                        getShowCacheAdWorker() != null ? getShowCacheAdWorker().getConfigHolder() : mTargetWorker.getConfigHolder(), 200, "");
            }
            Statistics.getInstance(this.application)
                    .reportOperate(mCsjCallbackId, positionId, UROIAdEnum.Operate.ad_show, getSource().getSourceType(), mEcpmPrice, nativeAdData != null ? nativeAdData.getTitle() : null);

            if (AdCoreConfig.isPendingReset()) {
                AdCoreConfig.clearPending();
                Statistics.getInstance(this.application);
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected String makeRewardCallbackExtraData(boolean isPriority) {
        // A configured creator wins when it returns non-empty text; otherwise a JSON object with
        // device, price, position and session fields is built.
        ExtraRewardParamCreator extraRewardParamCreator = AdCoreConfig.getInstance().getExtraRewardParamCreator();
        if (extraRewardParamCreator != null) {
            Map<String, String> buParams = new HashMap<>();
            buParams.put(StringDecoder.decode(""), source.getSourceType());
            buParams.put(StringDecoder.decode(""), sceneAdId);
            buParams.put(StringDecoder.decode(""), positionId);
            buParams.put(StringDecoder.decode(""), String.valueOf(getEcpm()));
            buParams.put(StringDecoder.decode(""), mSessionId);
            String customExtraData = extraRewardParamCreator.buildParams(buParams);
            if (!TextUtils.isEmpty(customExtraData)) {
                StringDecoder.decode("");
                String customExtraDataInfo = StringDecoder.decode("") + customExtraData;
                return customExtraData;
            }
        }

        JSONObject jsonObj = null;
        try {
            JSONObject extraData = new JSONObject();
            extraData.put(StringDecoder.decode(""), Machine.getAndroidId(application));
            extraData.put(StringDecoder.decode(""), AdCoreConfig.getCommonConfig().getCdid());
            extraData.put(StringDecoder.decode(""), getEcpm());
            extraData.put(StringDecoder.decode(""), positionId);
            extraData.put(StringDecoder.decode(""), positionType);
            extraData.put(StringDecoder.decode(""), mSessionId);
            extraData.put(StringDecoder.decode(""), mStatisticsAdBean.getSessionId());
            extraData.put(StringDecoder.decode(""), makeRewardCallbackUserid());
            jsonObj = extraData;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception while building the JSON gives an empty string.
        return jsonObj != null ? jsonObj.toString() : "";
    }

    protected INativeAdRender renderNativeView(Activity activity) {

        // Without params or a banner container nothing is rendered and null is returned.
        if (params == null) {
            return null;
        }

        // Falls back to the Application when no activity is given.
        ContextWrapper mActivity = activity;
        if (mActivity == null) {
            mActivity = application;
        }
        ViewGroup viewGroup = params.getBannerContainer();
        if (viewGroup != null) {

            INativeAdRender target = null;
            // A custom render factory is tried first; the default factory is used when it is
            // absent or returns null.
            if (params.getCusStyleRenderFactory() != null) {
                target = params.getCusStyleRenderFactory().getNativeAdRender(this.adStyle, mActivity, viewGroup, this.nativeAdData);
            }
            if (target == null) {
                target = NativeAdLayFactory.getNativeAdRender(this.adStyle, mActivity, viewGroup, this.nativeAdData);
            }
            // Style and shake setting are only pushed to BaseNativeAdRender instances, before
            // wrapping.
            if (target instanceof BaseNativeAdRender) {
                BaseNativeAdRender render = (BaseNativeAdRender) target;
                render.setAdStyle(this.adStyle);
                render.setShakeEnable(enableShakeViewNRender);
            }
            target = wrapperRender(target);
            target.setEnableDownloadGuide(false);
            target.setWrapHeight(isWrapHeight());
            target.setDisplayMarquee(params.isDisPlayMarquee());
            int viewGroupWidth = viewGroup.getWidth();
            ViewGroup view = target.getAdContainer();
            ViewGroup bannerContainer = target.getBannerContainer();
            // When the container already has a width, the render views are given the same
            // horizontal bounds before layout.
            if (viewGroupWidth > 0) {
                view.setLeft(0);
                view.setRight(viewGroupWidth);
                bannerContainer.setLeft(0);
                bannerContainer.setRight(viewGroupWidth);
            }
            ViewParent parentView = view.getParent();
            // A view that still has a parent must be removed before addView, which otherwise
            // throws IllegalStateException.
            if (parentView != null) {
                String parentInfo = view + StringDecoder.decode("");
                if (parentView instanceof ViewGroup) {
                    String removeInfo = view + StringDecoder.decode("");
                    ((ViewGroup) parentView).removeView(view);
                }
            }

            viewGroup.addView(view);

            if (target instanceof BaseNativeAdRender) {
                StringDecoder.decode("");
                ((BaseNativeAdRender) target).setExtraInfos(getExtraInfos());
            }
            target.setNativeDate(nativeAdData);
            target.setDisplayMarquee(params.isDisPlayMarquee());
            target.getAdContainer().setClickable(true);
            // Links the render to the container and supplies the callback that unregisters the
            // native view.
            AdController.attachRender(viewGroup, view, () -> unregisterNativeView());
            return target;
        } else {
            return null;
        }
    }

    /**
     * Hook called from onAdLoaded before the creative fields are merged into statistics.
     */
    protected void setAdvertisersEvent() {

    }

    protected void loadFailStat(int errorCode, String errorMsg) {
        // Joins code and message with the separator that getCodeMsgFromMessage splits on; for
        // example 502 with a message comes back as code 502.
        loadFailStat(errorCode + StringDecoder.skip("") + errorMsg);
    }

    public boolean isShow() {
        return false;
    }

    /***
     * 封装自渲染
     * @param nativeAdRender
     * @return
     */
    protected INativeAdRender wrapperRender(INativeAdRender nativeAdRender) {
        // Identity by default; renderNativeView wraps every native render through this so
        // subclasses can decorate it.
        return nativeAdRender;
    }

    /***
     * 封装插屏自渲染
     * @param interactionAdRender
     * @return
     */
    protected IInteractionAdRender wrapperRender(IInteractionAdRender interactionAdRender) {
        // Interaction counterpart used by renderNativeInteraction.
        return interactionAdRender;
    }

    protected boolean isSupportC2s() {
        // Default false; read in the constructor when choosing the bid type.
        return false;
    }

    protected boolean isBiddingModeS2s() {
        // Default false, which disables all S2S branches; it is called from the constructor, so an
        // override must not depend on subclass fields.
        return false;
    }

    @Deprecated
    protected void biddingS2sHadLoadGetNoAD() {
    }

    protected boolean isWrapHeight() {
        return false;
    }

    /**
     * 是否支持缓存
     *
     * @return support cache
     */
    public boolean isSupportCache() {
        // Default true; isSupportPreLoad returns the same value.
        return true;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected AdSourceType getAdSourceType() {
        // Default null, which sends callers to the resolver; also called from the constructor.
        return null;
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /**
     * 转发广告回调，并在回调时做统计
     */
    private class AdEventForwarder implements IAdListenerProxy {
        /**
         * The caller's listener; destroy, disconnect and toCache set it to null so statistics
         * still run but nothing reaches the old caller.
         */
        IAdListener listener;

        AdEventForwarder(IAdListener listener) {
            this.listener = listener;
        }

        @Override
        public IAdListener getSourceListener() {
            IAdListener listener = this.listener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return listener;
        }

        @Override
        public void onAdFailed(String errorMsg) {
            String s = AD_LOG_TAG;
            String s1 = getSource().getSourceType() + StringDecoder.skip("") +
                    sceneAdId + StringDecoder.skip("") +
                    positionId + StringDecoder.skip("") +
                    errorMsg;
            // A failure after the timeout is dropped, since the timeout has already advanced the
            // chain.
            if (isTimeOut) {
                for (int i = 0; i < 10; i++) {
                }
                return;
            }

            // Cancels the timeout before the failure hook so a failure and a timeout are not both
            // handled.
            resetLoadAdTimeOutHandler();

            onLoadAdFailed(errorMsg);

            // Forwarding happens after the hook; the chain is not advanced here.
            if (listener != null) {
                listener.onAdFailed(errorMsg);
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdLoaded() {
            if (LogUtils.isLogEnable()) {
                String s = AD_LOG_TAG;
                String s1 = StringDecoder.skip("") + sceneAdId + StringDecoder.skip("") + positionId + StringDecoder.skip("");
                String s2 = AD_LOG_TAG;
                String s3 = StringDecoder.skip("") + mSessionId + StringDecoder.skip("") + getEcpm() + StringDecoder.skip("")
                        + positionType + StringDecoder.skip("") + sceneAdId + StringDecoder.skip("") + positionId + StringDecoder.skip("")
                        + source.getRealSourceType() + StringDecoder.skip("") + sessionId;
            }
            // A success after the timeout is dropped; the group has already moved on.
            if (isTimeOut) {
                if (LogUtils.isLogEnable()) {
                    String s = AD_LOG_TAG;
                    String s1 = StringDecoder.skip("") + sceneAdId + StringDecoder.skip("") + positionId + StringDecoder.skip("");
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }

            // Request reported as success with code 200 before any state changes.
            AdRequestReporter.report(sessionId, positionId, getSource().getSourceType(), 200, "");

            resetLoadAdTimeOutHandler();

            mHasLoadResult = true;
            // Set before the group is notified so group logic and getSucceedLoaderInner see this
            // loader as loaded.
            loadSucceed = true;
            setAdvertisersEvent();
            mergeAdInfoStatistcs();
            long finishRequestTime = SystemClock.uptimeMillis();
            mStatisticsAdBean.setFinishRequestTime(finishRequestTime);
            mStatisticsAdBean.setS2sRequestMaterialTime(finishRequestTime);
            // Called after the finish time is set so the filled bid statistics carry the final
            // timing.
            fixBidAutoStatistics(true);
            if (parentAdLoaderStratifyGroup != null && parentAdLoaderStratifyGroup.getPriorityManager() != null) {
                parentAdLoaderStratifyGroup.getPriorityManager().recordLoad(AdLoader.this, true, priorityS == 0);
            }
            doAdLoadStatistics();
            String s = AD_LOG_TAG;
            String s1 = AdLoader.this.toString() + StringDecoder.skip("") + productADId + StringDecoder.skip("") + sceneAdId + StringDecoder.skip("") + positionId + StringDecoder.skip("") + adLoadedTakeTime;
            boolean suc = isWriteLog;
            // S2S units flag "loaded, has ad" (32) and drop "loaded, no ad" (16).
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(32);
                removeLoadMode(16);
            }

            // Group notified last, after every statistic is complete.
            if (null != parentAdLoaderStratifyGroup) {
                parentAdLoaderStratifyGroup.onLoadSucceed(AdLoader.this);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void onAdShowFailed() {
            String s = AD_LOG_TAG;
            String s1 = getSource().getSourceType() + StringDecoder.skip("") +
                    sceneAdId + StringDecoder.skip("") +
                    positionId + StringDecoder.skip("");
            // Only the no-argument callback is forwarded; no statistics are recorded here.
            if (listener != null) {
                listener.onAdShowFailed();
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void onAdClosed() {
            String s = AD_LOG_TAG;
            String s1 = getSource().getSourceType() + StringDecoder.skip("") +
                    sceneAdId + StringDecoder.skip("") +
                    positionId + StringDecoder.skip("");
            mIsClose = true;
            // 在关闭的时候上报统计
            if (mTargetWorker != null) {
                StatisticsAdBean bean = getStatisticsAdBean();
                bean.setUnitRequestNum(mTargetWorker.getCountForKey(sessionId));
                bean.setUnitRequestType(mTargetWorker.getParamsOf(sessionId));
                StatisticsReporter.reportClose(mStatisticsAdBean);
            }

            if (listener != null) {
                listener.onAdClosed();
            }
            // Observers are removed after the caller has been told about the close.
            removeObserver();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void onAdClicked() {
            String s = AD_LOG_TAG;
            String s1 = getSource().getSourceType() + StringDecoder.skip("") +
                    sceneAdId + StringDecoder.skip("") +
                    positionId + StringDecoder.skip("");

            // The caller is told first, then the click is recorded and reported.
            if (listener != null) {
                listener.onAdClicked();
            }
            ClickRecorder.record(AdCoreConfig.getStateFlags());

            // 点击时若广告应用已安装，标记为已安装
            String appPackageName = mStatisticsAdBean.getAdAppPackageName();
            // An app that is already installed at click time is flagged in statistics.
            if (!TextUtils.isEmpty(appPackageName) && AppUtils.isAppInstalled(appPackageName)) {
                mStatisticsAdBean.setInstall(true);
            }

            doAdClickStatistics(mSceneAdRequest);
            AdClickReporter.getInstance().reportClick(StatisticsBeanConverter.convert(mStatisticsAdBean));

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void onAdExtraReward(AdExtraReward extraReward) {
            String s = AD_LOG_TAG;
            String s1 = getSource().getSourceType() + StringDecoder.skip("") +
                    sceneAdId + StringDecoder.skip("") +
                    positionId + StringDecoder.skip("");
            // Reward is reported only with a target worker; forwarding happens only to
            // IAdListener2.
            if (mTargetWorker != null) {
                StatisticsAdBean bean = getStatisticsAdBean();
                bean.setUnitRequestNum(mTargetWorker.getCountForKey(sessionId));
                bean.setUnitRequestType(mTargetWorker.getParamsOf(sessionId));
                StatisticsReporter.reportReward(mStatisticsAdBean);
            }

            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdExtraReward(extraReward);
            }
            for (int i = 0; i < 10; i++) {
                {
                }
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("") + errorInfo.toString();

            // Only IAdListener2 listeners receive this variant.
            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(errorInfo);
            }

        }

        @Override
        public void onStimulateSuccess() {
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("");
            //广告激励成功

            mAdInfo.setStimulated(true);
            // Stimulated is set before the report and the forward, so a caller reading getAdInfo
            // sees it.
            if (mTargetWorker != null) {
                StatisticsAdBean adBean = getStatisticsAdBean();
                adBean.setUnitRequestNum(mTargetWorker.getCountForKey(sessionId));
                adBean.setUnitRequestType(mTargetWorker.getParamsOf(sessionId));
                StatisticsReporter.reportSuccess(mStatisticsAdBean);
            }
            if (listener != null) {
                listener.onStimulateSuccess();
            }
        }

        @Override
        public void onStimulateFail(ErrorInfo extraInfo) {

            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("") + (extraInfo != null ? extraInfo.toString() : StringDecoder.decrypt(""));
            // 上报激励失败
            StatisticsReporter.reportFail(mStatisticsAdBean, extraInfo);

            //重置激励状态
            mAdInfo.setStimulated(false);

            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onStimulateFail(extraInfo);
            }
        }

        @Override
        public void onAdShowed() {
            //广告展示了
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("") + SystemClock.uptimeMillis();
            //只需要通知一次即可防止重复刷新 TodayImpTimes字段
            if (mIsNotifyShowEvent) {
                return;
            }
            // The impression is recorded before today and total counts are read, so the counts
            // include this show.
            mAdInfo.setSameResource(mStatisticsAdBean.getIsSameResource());
            ImpressionManager.getInstance().recordImpression(AdLoader.this);

            mStatisticsAdBean.setTodayImpTimes(ImpressionManager.getInstance().getTodayImpTimes(positionType));
            mStatisticsAdBean.setTotalImpTimes(ImpressionManager.getInstance().getTotalImpTimes(positionType));
            AdShowNotifier.notifyAdShown(AdLoader.this);
            ShowTracker.getInstance().trackShow(AdLoader.this);

            // 记录广告展示次数
            if (needRecordShowCount) {
                // The show count for recordShowCountKey rises only when
                // setNeedRecordShowCount(true) was called.
                ImpressionManager.getInstance().incrementShowCount(recordShowCountKey);
            } else {
                StringDecoder.decrypt("");
                String skipMessage = StringDecoder.decrypt("") + recordShowCountKey;
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }

            mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());
            //保存已展示的广告
            LoaderCache.getInstance().put(mSessionId, mStatisticsAdBean);
            if (listener != null) {
                listener.onAdShowed();
            }
            if (isVideo()) {
                //激励视频
                doVideoAdStatistics(StringDecoder.decrypt(""));
            }
            // Show statistics run after the caller's callback and before the guard is set.
            doAdShowStatistics(mSceneAdRequest);
            //标记展示事件已经通知
            mIsNotifyShowEvent = true;
        }

        @Override
        public void onRewardFinish() {
            //广告奖励完成
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("");
            // Caller first, then video statistics for video types only.
            if (listener != null) {
                listener.onRewardFinish();
            }
            if (isVideo()) {
                //激励视频
                doVideoAdStatistics(StringDecoder.decrypt(""));
            }
        }

        @Override
        public void onVideoFinish() {
            //视频播放完成
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("");

            // Same order as onRewardFinish: forward, then video statistics only for video types.
            if (listener != null) {
                listener.onVideoFinish();
            }

            if (isVideo()) {
                //激励视频
                doVideoAdStatistics(StringDecoder.decrypt(""));
            }
        }

        @Override
        public void onSkippedVideo() {
            //视频被跳过
            String message = getSource().getSourceType() + StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("");
            if (listener != null) {
                listener.onSkippedVideo();
            }
            // Unlike the other video callbacks, the skip event is recorded whatever the ad type.
            doVideoAdStatistics(StringDecoder.decrypt(""));
        }
    }
}
