package com.xm.ark.adcore.ad.loader;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import unnamed.ChannelState;
import unnamed.StatisticsReporter;

public abstract class AdLoader extends LifeCycleLoader {

    protected static final int STATUS_NONE = 1;

    protected static final int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 2;
    protected static final int BIDDING_STATUS_SUCCESS = 4;
    protected static final int BIDDING_STATUS_LOSS = 8;
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 16;
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_AD = 32;

    protected static final int PROPERTY_IS_MULTILEVEL_MODE = 2;
    protected static final int PROPERTY_IS_BIDDING_MODE = 5;

    public static final int FAILED_DEFAULT = -500;

    public static final int SCENEAD_AD_CONTAINER_ERROR = 601;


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
    protected final String ip;

    protected NativeInteractionDialog mNativeInteractionDialog;

    protected SceneAdRequest mSceneAdRequest;

    protected String AD_LOG_TAG = StringDecoder.skip("");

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

    private int mSpecifyAdStyle = -1;

    protected boolean mIsClick;
    protected boolean mIsClose;
    protected boolean mIsNotifyShowEvent;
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

    protected int loadingStatus;
    /**
     * 是否需要自动切换广告配置
     */
    protected boolean isAutoStrategy;

    @Keep
    protected long bestWaiting;

    /**
     * 广告源传递广告对应的位置id
     */
    protected String positionId;
    protected final int property;
    protected boolean enablePutSharePool;
    protected String portionId;
    protected String portionId2;

    protected int randomCsjSeqId;

    protected NativeAd<?> nativeAdData;

    protected Double thirdEcpm;

    protected Double curADSourceEcpmPrice;
    private int priorityS;
    private int weightL;
    protected int ecpmIndex;
    protected String targetCSJPrimeId;

    protected ChannelState channelState;
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;

    private final Handler timeOutHandler;
    protected boolean isTimeOut;
    protected boolean hasCallBackADLoadORADFailed;
    protected boolean loadSucceed;
    protected int positionType;
    @Deprecated
    protected boolean biddingS2sGetPriceSucceed;
    protected boolean isBiddingWin;

    private AdLoader preLoader;
    private AdLoader nextLoader;
    private boolean hadCallLoadNext;
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    private boolean parentHasProcess;

    private int mCurrentIndex;
    private int impressionOrder;
    private int cacheQuoteCount;
    private int cacheExpireTime = 30;
    private AdWorker showCacheAdWorker;

    private AdCacheManager.VersionInfo mVersionInfo;

    private boolean hasTransferShow;

    /**
     * 请求广告位配置的时间
     */
    private long mRequestConfigTimeCost;

    private boolean hadShowFailStat;
    private boolean hasCallLoadFailStat;
    private boolean isWriteLog;
    private String sessionId;
    private String mSessionId;


    /**
     * 广告加载耗时
     */
    private long adLoadedTakeTime;
    private String mCsjCallbackId;
    /**
     * 展示次数统计所用的key
     */
    private final String recordShowCountKey;

    protected long cacheTime;

    private boolean needRecordShowCount;

    private Double mEcpmPrice;

    private boolean enableShakeViewNRender;

    @Nullable
    private AdWorker mTargetWorker;
    protected final int mutedConfig;


    protected StatisticsAdBean mStatisticsAdBean;

    private AdInfo mAdInfo;

    /**
     * 误点率
     */
    private int errorClickRate;
    /**
     * 全屏广告最大倒计时
     */
    private int maxCountDownTime;

    private volatile int tryLoadCount = 0;

    private static final int ERROR_THRESHOLD = 1;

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
        this.isAutoStrategy = PositionConfigBean.isAutoStrategy(ecpm.getAutoStrategyType());
        this.positionType = ecpm.getAdPositionType();
        this.recordShowCountKey = ecpm.getRecordShowCountKey();
        this.property = ecpm.getProperty();
        this.enablePutSharePool = ecpm.isOpenShare();
        this.ip = ecpm.getIp();
        String[] configAdIds = getConfigAdIds(ecpm.getAdId());
        this.portionId = configAdIds[0];
        this.portionId2 = configAdIds[1];
        mRequestConfigTimeCost = 0;
        mEcpmPrice = (ecpm.getThirdEcpm() != null ? ecpm.getThirdEcpm() : 0) * 100000D;
        mCsjCallbackId = UUID.randomUUID().toString();
        this.thirdEcpm = ecpm.getThirdEcpm() == null ? 0 : ecpm.getThirdEcpm();
        if (thirdEcpm == 0) {
            thirdEcpm = ecpm.getRevealEcpm();
        }

        this.priorityS = ecpm.getPriorityS();
        this.weightL = ecpm.getWeightL();
        this.timeOutHandler = new Handler(Looper.getMainLooper());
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
        adBean.setPriority(priorityS == 0 ? StringDecoder.skip("") : String.valueOf(priorityS));
        adBean.setWeight(ecpm.getWeightL());
        adBean.setAdType(adType);
        adBean.setAdStyle(adStyle > 0 ? String.valueOf(adStyle) : "");
        adBean.setAdMode(StringDecoder.skip(TextUtils.equals(source.getRealSourceType(), StringDecoder.skip(""))
                ? "" : ""));
        adBean.setAdEcpm(ecpm.getThirdEcpm() != null ? ecpm.getThirdEcpm() : 0D);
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
        this.mSessionId = StatisticsReporter.getSessionId();
        adBean.setSourceSessionId(mSessionId);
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
        if (positionType == 6) {
            mAdInfo.setAllowReuse(false);
        }
        mutedConfig = ecpm.getMuted();
        enableShakeViewNRender = ecpm.isShakeStatus();

        this.channelState = new ChannelState();
    }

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

    private void addMode(int mode) {
        this.mode |= mode;
    }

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
        Context ctx = context == null ?
                AdCoreConfig.getApplication() : context.getApplicationContext();
        if (source != null) {
            if (!source.isReady()) {
                synchronized (source.getSourceType()) {
                    if (!source.isReady()) {
                        String s = StringDecoder.skip("");
                        s += source.getSourceType() + StringDecoder.skip("");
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
            adInfo.notifyResult(true, null);
        }
    }

}
