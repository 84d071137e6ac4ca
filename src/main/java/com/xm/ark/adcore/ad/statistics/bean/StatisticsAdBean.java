/*
 * Holds one ad's statistics record on top of StatisticsAdBaseBean: strategy and position identity,
 * request and show timestamps, ecpm and bid figures, cache comparison values and sharing flags,
 * all kept in mutable fields behind getters and setters. makeCommonStatisticsAdBean seeds the
 * strategy-level fields from a PositionConfigBean. Callers then store timestamps as the ad moves
 * from request to show, and the *Take methods turn pairs of those timestamps, or one timestamp
 * against SystemClock.uptimeMillis(), into durations clamped at zero. equals and hashCode first
 * defer to the base class and then fold in this class's fields, so the two must change together.
 * The sharing flag checks the global AdConfigFactory switch both when a bean is created and
 * whenever it is set.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigFactory;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Keep
public class StatisticsAdBean extends StatisticsAdBaseBean {
    /**
     * 获取广告缓存的策略
     * 当前直接请求
     */
    public static final String STG_FROM_REQUEST = StringDecoder.skip("");
    /**
     * 获取广告缓存的策略
     * 当前从缓存获取
     */
    public static final String STG_FROM_CACHE = StringDecoder.skip("");
    /**
     * 获取广告缓存的策略
     * 当前同时请求并比较ecpm，ecpm较高者优先
     */
    public static final String STG_FROM_REQUEST_COMPARE_ECPM = StringDecoder.skip("");
    /**
     * 获取高ecpm广告缓存的策略
     * 当前从高ecpm广告池获取
     */
    public static final String STG_FROM_HIGH_ECPM_POOL = StringDecoder.skip("");
    /**
     * 获取广告缓存的策略
     * 应用启动预加载
     */
    public static final String STG_FROM_APP_START_PRELOAD = StringDecoder.skip("");
    /**
     * 填充标记
     * 普通
     */
    public static final int FILL_TYPE_NORMAL = 0;
    /**
     * 填充标记
     * vAdPos
     */
    public static final int FILL_TYPE_V_AD_POS = 1;
    /**
     * 填充标记
     * 广告分享池
     */
    public static final int FILL_TYPE_AD_SHARE_POOL = 2;
    /**
     * 填充标记
     * 高ecpm池
     */
    public static final int FILL_TYPE_HIGH_ECPM_POOL = 3;
    /**
     * 填充标记
     * 底部广告池
     */
    public static final int FILL_TYPE_BOTTOM_AD_POOL = 4;
    /**
     * 缓存事件类型
     * 广告缓存过期
     */
    public static final int CACHE_EVENT_EXPIRED = 1;
    /**
     * 缓存事件类型
     * 广告缓存已展示
     */
    public static final int CACHE_EVENT_HAD_SHOW = 2;
    /**
     * 缓存事件类型
     * 广告缓存删除
     */
    public static final int CACHE_EVENT_REMOVE = 3;
    /**
     * 缓存受限声明
     * 受限制于产品类型
     */
    public static final int LIMIT_PRODUCT = 1;
    /**
     * 缓存受限声明
     * 受限于推荐位类型
     */
    public static final int LIMIT_AD_POS_TYPE = 2;
    /**
     * 缓存受限声明
     * 受限制于广告来源
     */
    public static final int LIMIT_SOURCE = 3;
    /**
     * 缓存受限声明
     * 受限于代码位
     */
    public static final int LIMIT_CODE_BIT = 4;
    /**
     * 广告预先加载类型
     * 实时请求
     */
    public static final int PRELOAD_TYPE_REAL_TIME_REQUEST = 0;
    /**
     * 广告预先加载类型
     * 应用启动预加载
     */
    public static final int PRELOAD_TYPE_START_PRELOAD = 1;
    /**
     * 广告预先加载类型
     * 播放后预下载下一个
     */
    public static final int PRELOAD_TYPE_PRELOAD_AFTER_IMPRESSION = 2;
    /**
     * 广告预先加载类型
     * 缓存比对
     */
    public static final int PRELOAD_TYPE_CACHE_COMPARISON = 3;
    /**
     * 广告预先加载类型
     * 填充高ecpm
     */
    public static final int PRELOAD_TYPE_FILL_HIGH_ECPM = 4;
    /**
     * bid算法策略
     */
    public static final int BID_ALGORITHM_STRATEGY = 4;
    /**
     * Labels for the two ad sources that the comment on adFromId names, request and cache. Their
     * text is produced by StringDecoder.skip when the class is initialised, so code should compare
     * against these constants rather than against literals.
     */
    public static final String AD_FROM_REQUEST = StringDecoder.skip("");
    public static final String AD_FROM_CACHE = StringDecoder.skip("");
    /**
     * Labels for the C2S, S2S and C2C bid modes. bidType is a plain String and its setter does no
     * checking, so nothing in this class limits it to these three.
     */
    public static final String BID_TYPE_C2S = StringDecoder.skip("");
    public static final String BID_TYPE_S2S = StringDecoder.skip("");
    public static final String BID_TYPE_C2C = StringDecoder.skip("");
    /**
     * Two more strategy labels of the same kind as the STG_FROM_* constants above, also produced
     * by StringDecoder.skip when the class is initialised.
     */
    public static final String STG_FROM_AD_SHOW_RELOAD = StringDecoder.skip("");
    public static final String STG_FROM_BOTTOM_AD_POOL = StringDecoder.skip("");
    /**
     * NOT_SET is -1 and is the starting value of stratifyBestWaiting, so getStratifyBestWaiting
     * returns -1 until a caller stores a wait. A stored wait of 0 therefore stays distinguishable
     * from no wait at all.
     */
    public static final int NOT_SET = -1;
    /**
     * Codes for autoStrategyType and autoStrategyTypeConfig. AUTO_STRATEGY_NONE equals the int
     * default 0, so a fresh bean's autoStrategyType reads as NONE before anything is set.
     * autoStrategyTypeConfig starts at -1 and only reads as NONE once 0 is stored explicitly.
     */
    public static final int AUTO_STRATEGY_NONE = 0;
    public static final int AUTO_STRATEGY_PREDICT = 1;
    public static final int AUTO_STRATEGY_AUTO = 2;
    /**
     * 请求等待结束时间
     */
    private long finishRequestTime;

    /**
     * s2s请求价格结束时间
     */
    private long s2sRequestPriceTime;
    /**
     * s2s开始请求素材的时间
     */
    private long s2sStartRequestMaterialTime;
    /**
     * s2s请求素材结束的时间
     */
    private long s2sRequestMaterialTime;


    /**
     * 当前请求的广告的次数索引
     */
    private int unitRequestNum;
    /**
     * 当前请求的广告的次数类型 (并发，轮询)
     */
    private String unitRequestType;

    /**
     * 各个广告商所配置分层的等待时间
     */
    private long stratifyBestWaiting = NOT_SET;
    /**
     * 配置分层后的返回code码
     */
    private int configResultCode;
    /**
     * 配置分层后的返回message
     */
    private String configResultMessage;

    /**
     * 广告错误信息
     */
    private String adError;
    /**
     * 当前填充请求返回的那个广告 顺序
     */
    private int impressionOrder;
    /**
     * 广告类型
     */
    private int adType;
    /**
     * 当前填充请求返回的那个广告父sourceId
     */
    private String sourceId;
    /**
     * 当前填充请求返回的那个广告 placementId
     */
    private String placementId;
    /**
     * 当前填充请求返回的那个广告 mediation
     */
    private String mediation;
    /**
     * 当前填充请求返回的那个广告 mediationId
     */
    private String mediationId;

    /**
     * 广告样式
     */
    private String adStyle;
    /**
     * 广告样式名称
     */
    private String adStyleName;
    /**
     * 广告样式 （第三方广告sdk的定义API ）
     */
    private String adMode;
    /**
     * 广告优先级
     */
    private String priority;
    /**
     * 广告权重
     */
    private int weight;
    /**
     * 当前填充请求返回的那个广告 ecpm
     */
    private double adEcpm;

    /**
     * 当前填充请求返回的那个广告 展示的ecpm
     */
    private double adEcpmReveal;
    /**
     * 广告投放主体
     */
    private String advertiser;
    /**
     * 广告文案标题
     */
    private String adTitle;
    /**
     * 广告文案副标题( 其实就是描述文案)
     */
    private String adDesc;
    /**
     * 广告图标
     */
    private String adIcon;
    /**
     * 广告图片
     */
    private String adImage;
    /**
     * 广告模块
     */
    private String adModule;
    /**
     * 广告模块名称
     */
    private String adModuleName;
    /**
     * 策略id
     */
    private String stgId;
    /**
     * 策略名称
     */
    private String stgName;
    /**
     * 场景类型
     */
    private String stgType;
    /**
     * 策略下面的人群id
     */
    private String crowdId;

    //开始请求的时间
    private long startRequestTime;

    /**
     * 开始展示的时间
     */
    private long startShowTime;

    /**
     * Boxed, so that null can mean no pre-show time was ever recorded. setBeforeShowTime takes a
     * primitive long, so once a value is stored the setter cannot bring it back to null.
     * getAdImpressingTake treats both null and non-positive values as absent.
     */
    private Long beforeShowTime;

    /**
     * The cache* and current* groups hold the same four facts, a placement id, a source id, an
     * ecpm and a priority, once for the cached side and once for the current request. This lets a
     * single record report both side by side.
     */
    private String cachePlacementId;
    private String cacheSourceId;
    /**
     * Starts at -1 rather than 0, so a bean whose cached ecpm was never filled in differs in
     * equals, hashCode and toString from one whose cached ecpm was reported as 0.
     * currentPlacementEcpm below starts at -1 for the same reason.
     */
    private double cachePlacementEcpm = -1D;
    private String cachePlacementPriority;
    private String currentPlacementId;
    private String currentSourceId;
    private double currentPlacementEcpm = -1D;
    private String currentPlacementPriority;

    /**
     * Boxed Double that stays null until set. equals compares it with Double.equals, which treats
     * NaN as equal to NaN and 0.0 as different from -0.0. This matches the Double.compare checks
     * used for the primitive ecpm fields.
     */
    private Double promotionPrdEcpm;
    /**
     * Plain string id with no default; equals compares it by value and hashCode adds 43 while it
     * is null.
     */
    private String adpoolAdposId;

    /**
     * Version name and code are stored exactly as given. equals compares the code numerically and
     * the name as a string, so both must match for two beans to be equal.
     */
    private String adSdkVersionName;
    private int adSdkVersionCode;

    //加载次数(今日)
    private int todayImpTimes;
    //总加载次数(累计)
    private int totalImpTimes;
    /**
     * A single String rather than a list, so any joining of several ids into it is the caller's
     * job. It is compared and hashed as one value.
     */
    private String aderIds;
    //广告来源 request  cache
    private String adFromId;

    /**
     * Details of the advertised app plus a class name, all plain strings. Their setters store
     * whatever is passed, including null.
     */
    private String adAppName;
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String adReflectionAbnormalClassName;

    /**
     * Unlike the *Take methods further down, cacheTake is not derived from other fields here. It
     * reports whatever duration a caller last stored, and 0 by default.
     */
    private long cacheTake;

    //一个广告位内加载的广告数量
    private int fillCount;
    /**
     * Both pool ecpm values start at -1 for the same reason as cachePlacementEcpm. equals compares
     * them with Double.compare, so a bean still at -1 never equals one carrying a real value.
     */
    private double adPoolCachePlacementEcpm = -1D;
    private double winAdPoolCachePlacementEcpm = -1D;

    //敞口配置的展示限制
    private int showLimit = 0;
    //敞口配置的单价展示限制
    private int ecpmLimit = Integer.MAX_VALUE;

    /**
     * Project id, and flags for sub-package, source-request upload and install. The flags are
     * primitive booleans, so they default to false and have no unset state.
     */
    private String projectId;
    private boolean isSubPackage;
    private boolean isSourceRequestUpload;
    private boolean isInstall;
    /**
     * Starts at -1 rather than the int default 0, so getTargetAdWorkerHashCode returns -1 until a
     * caller stores a hash code.
     */
    private int targetAdWorkerHashCode = -1;


    /**
     * Holds one of the FILL_TYPE_* codes. The int default 0 equals FILL_TYPE_NORMAL, so a bean
     * that nobody marks reads as a normal fill.
     */
    private int fillType;
    /**
     * makeCommonStatisticsAdBean fills this from PositionConfigBean.isConfigFromCache() and, in
     * the same call, fills fetchLocalStgReason. The flag and its reason therefore come from the
     * same config object.
     */
    private boolean isUseLocalStg;

    /**
     * 预加载类型
     */
    private int preloadType;
    /**
     * 是否开启共享
     */
    private boolean isOpenShare = AdConfigFactory.getInstance().isOpenShareEnabled();
    /**
     * 是否算法策略
     */
    private boolean isPredict;
    /**
     * 是否单渠道共享
     */
    private boolean isSingleAdOpenShare;


    /**
     * Marked deprecated, yet equals still compares it, hashCode still hashes it and toString still
     * prints it. A value left here still affects whether two beans are equal.
     */
    @Deprecated
    private String csjRequestId;
    /**
     * Request id of the placement, stored as given and compared by value in equals.
     */
    private String placementRequestId;
    /**
     * equals compares this through JSONObject.equals, and org.json's JSONObject does not override
     * equals. Two beans that hold distinct but identical-looking JSON objects are therefore
     * unequal, and hashCode uses the matching identity hash.
     */
    private JSONObject eventDataJsonObject;
    /**
     * A snapshot string of the cache pool. It is stored as passed and not parsed anywhere in this
     * class.
     */
    private String cachePoolStrWhenAdShow;
    /**
     * Ad position used for the fill, alongside the fillType code; the two are set independently.
     */
    private String fillAdpos;

    /**
     * Source-level session id, separate from mSessionId further down. equals checks both.
     */
    private String sourceSessionId;

    /**
     * Paired with isUseLocalStg in makeCommonStatisticsAdBean, which copies it from
     * PositionConfigBean.getUseLocalStgReason().
     */
    private String fetchLocalStgReason;

    /**
     * 缓存受限类型
     */
    private int limitType;
    /**
     * 限制 的策略id
     */
    private String limitStg;
    /**
     * 限制的广告平台
     */
    private List<String> limitPlatform;
    /**
     * 限制的sourceId
     */
    private List<String> limitAdId;
    /**
     * 扩展的一个session
     */
    private String mSessionId;
    /**
     * 广告展示类型
     */
    private String impressionType;
    /**
     * These boxed Booleans and the boxed Double have three states: null while unset, then true or
     * false, or a price. equals and hashCode treat null as a value of its own, hashing it as 43.
     */
    private Boolean isShowWithView;
    private Boolean isCilckSame;
    private Boolean isSameResource;
    private Double cachePrice;

    /**
     * 算法策略返回的各个平台的ecpm
     */
    private String predictEcpm;
    /**
     * 算法策略的id
     */
    private String predictId;

    /**
     * 竞价类型
     */
    private String bidType;
    /**
     * 竞价的sourceId
     */
    private String bidSourceId;
    /**
     * 出价最高的sourceId
     */
    private String bidSourceIdMax;

    /**
     * Plain doubles starting at 0.0, so an unset bid cannot be told apart from a bid of 0. The
     * ecpm fields above start at -1 and can be.
     */
    private double bidPrice;
    private double bidPriceMax;
    /**
     * Integer levels that default to 0; equals and hashCode compare them directly.
     */
    private int bidLevel;
    private int wtfLevel;

    /**
     * Text forms built by setBidRange and setWtfRange from two ints. No setter takes a String, so
     * each is either null or a joined pair of numbers. autoStrategyVersion, by contrast, is stored
     * as given.
     */
    private String bidRange;
    private String wtfRange;
    private String autoStrategyVersion;

    /**
     * makeCommonStatisticsAdBean seeds both fields from PositionConfigBean.getAutoStrategyType(),
     * so they differ only if a caller later sets one alone. autoStrategyTypeConfig starts at -1,
     * so a bean that was not built by the factory shows that it never received a config value.
     */
    private int autoStrategyType;
    private int autoStrategyTypeConfig = -1;
    /**
     * Count defaulting to 0, stored as given.
     */
    private int autoConfigWtfCount;
    /**
     * Null until set, so the getter can report that no answer has been recorded yet, separately
     * from true and false.
     */
    private Boolean hasAutoConfig = null;

    /**
     * Builds a new bean from a position config, copying position identity, strategy, crowd,
     * module, limits, local-strategy state and prediction data. Request, fill, bid and show data
     * stay at their field defaults for callers to set later. positionConfigBean must not be null,
     * because every step reads from it. Each call returns a fresh bean, so beans built from the
     * same config share no mutable state here.
     */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean positionConfigBean) {
        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        // The first six setters are inherited from StatisticsAdBaseBean, so the position fields
        // are stored and compared in the base class through super.equals, not by the checks in
        // this class.
        statisticsAdBean.setAdPosDbId(positionConfigBean.getCpAdPosId());
        statisticsAdBean.setvAdPosId(positionConfigBean.getVAdPosId());
        statisticsAdBean.setvAdPosName(positionConfigBean.getVadPosName());
        statisticsAdBean.setAdPosName(positionConfigBean.getAdPosName());
        statisticsAdBean.setAdPositionType(positionConfigBean.getAdPositionType());
        statisticsAdBean.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        statisticsAdBean.setStgId(positionConfigBean.getStgId());
        statisticsAdBean.setStgName(positionConfigBean.getStgName());
        statisticsAdBean.setCrowdId(positionConfigBean.getCrowdId());
        statisticsAdBean.setAdModule(positionConfigBean.getModuleId());
        statisticsAdBean.setAdModuleName(positionConfigBean.getModuleName());
        // These two calls overwrite the field defaults, Integer.MAX_VALUE for ecpmLimit and 0 for
        // showLimit, so a bean made here carries the configured limits.
        statisticsAdBean.setEcpmLimit(positionConfigBean.getEcpmLimit());
        statisticsAdBean.setShowLimit(positionConfigBean.getShowLimit());
        // The flag and its reason are filled from the same config here. Keep these two calls
        // together, so the reason cannot describe a different state from the flag.
        statisticsAdBean.setUseLocalStg(positionConfigBean.isConfigFromCache());
        statisticsAdBean.setFetchLocalStgReason(positionConfigBean.getUseLocalStgReason());
        statisticsAdBean.setPredict(positionConfigBean.isAlgStrategy());
        // setPredictEcpm flattens the config's map into one string at this moment. Later changes
        // to that map do not reach this bean.
        statisticsAdBean.setPredictEcpm(positionConfigBean.getPredictEcpmMap());
        statisticsAdBean.setPredictId(positionConfigBean.getPredictId());
        // The same config value is written into both fields. Dropping the second call would leave
        // autoStrategyTypeConfig at -1 while autoStrategyType holds the configured code.
        statisticsAdBean.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
        statisticsAdBean.setAutoStrategyTypeConfig(positionConfigBean.getAutoStrategyType());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return statisticsAdBean;
    }

    /**
     * Field-by-field equality. It takes an identity short-cut, checks the type, runs the canEqual
     * handshake and then the base class's equals. After that it compares the primitive fields,
     * then the reference fields with a null-aware check. It returns false at the first difference.
     * A field added to the class must also be added here and in hashCode, or equal beans could
     * hash differently.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof StatisticsAdBean)) return false;
        final StatisticsAdBean other = (StatisticsAdBean) o;
        // Asking other.canEqual(this) lets a subclass that overrides canEqual refuse to equal a
        // plain StatisticsAdBean. This keeps a.equals(b) and b.equals(a) giving the same answer.
        if (!other.canEqual((Object) this)) return false;
        // Fields held by StatisticsAdBaseBean are judged by its own equals. Two beans that match
        // on everything checked below can still be unequal if the base class says so.
        if (!super.equals(o)) return false;
        if (this.getConfigResultCode() != other.getConfigResultCode()) return false;
        if (this.getStratifyBestWaiting() != other.getStratifyBestWaiting()) return false;
        if (this.getFillCount() != other.getFillCount()) return false;
        if (this.getUnitRequestNum() != other.getUnitRequestNum()) return false;
        if (this.getImpressionOrder() != other.getImpressionOrder()) return false;
        if (this.getAdType() != other.getAdType()) return false;
        if (this.getWeight() != other.getWeight()) return false;
        // Double.compare is used instead of ==. It treats NaN as equal to NaN, so a bean with a
        // NaN ecpm still equals itself. It also separates 0.0 from -0.0, which keeps equals in
        // line with hashCode's use of doubleToLongBits.
        if (Double.compare(this.getAdEcpm(), other.getAdEcpm()) != 0) return false;
        if (Double.compare(this.getAdEcpmReveal(), other.getAdEcpmReveal()) != 0)
            return false;
        // Timestamps are compared exactly, so two records of the same ad taken at different
        // moments are unequal.
        if (this.getStartRequestTime() != other.getStartRequestTime()) return false;
        if (this.getFinishRequestTime() != other.getFinishRequestTime()) return false;
        if (this.getS2sRequestPriceTime() != other.getS2sRequestPriceTime()) return false;
        if (this.getS2sStartRequestMaterialTime() != other.getS2sStartRequestMaterialTime())
            return false;
        if (this.getS2sRequestMaterialTime() != other.getS2sRequestMaterialTime())
            return false;
        if (this.getStartShowTime() != other.getStartShowTime()) return false;
        // The cache and current ecpm values default to -1. A bean that never had them set is equal
        // only to another bean in the same state.
        if (Double.compare(this.getCachePlacementEcpm(), other.getCachePlacementEcpm()) != 0)
            return false;
        if (Double.compare(this.getCurrentPlacementEcpm(), other.getCurrentPlacementEcpm()) != 0)
            return false;
        if (this.getAdSdkVersionCode() != other.getAdSdkVersionCode()) return false;
        if (this.getTodayImpTimes() != other.getTodayImpTimes()) return false;
        if (this.getTotalImpTimes() != other.getTotalImpTimes()) return false;
        if (this.getCacheTake() != other.getCacheTake()) return false;
        if (Double.compare(this.getAdPoolCachePlacementEcpm(), other.getAdPoolCachePlacementEcpm()) != 0)
            return false;
        if (Double.compare(this.getWinAdPoolCachePlacementEcpm(), other.getWinAdPoolCachePlacementEcpm()) != 0)
            return false;
        // Limits are compared as ints, so a bean made by the factory with a configured ecpmLimit
        // differs from a bare bean still at Integer.MAX_VALUE.
        if (this.getShowLimit() != other.getShowLimit()) return false;
        if (this.getEcpmLimit() != other.getEcpmLimit()) return false;
        if (this.isSubPackage() != other.isSubPackage()) return false;
        if (this.isSourceRequestUpload() != other.isSourceRequestUpload()) return false;
        if (this.isInstall() != other.isInstall()) return false;
        if (this.getTargetAdWorkerHashCode() != other.getTargetAdWorkerHashCode())
            return false;
        if (this.getFillType() != other.getFillType()) return false;
        if (this.getLimitType() != other.getLimitType()) return false;
        if (this.isUseLocalStg() != other.isUseLocalStg()) return false;
        if (this.getPreloadType() != other.getPreloadType()) return false;
        // isOpenShare may have been forced to false by the global switch, so two beans given the
        // same setOpenShare(true) can still differ if the switch changed between their creations.
        if (this.isOpenShare() != other.isOpenShare()) return false;
        if (this.isPredict() != other.isPredict()) return false;
        if (this.isSingleAdOpenShare() != other.isSingleAdOpenShare()) return false;

        // Bid prices use Double.compare for the same NaN and signed-zero reasons as the ecpm
        // fields above.
        if (Double.compare(this.getBidPrice(), other.getBidPrice()) != 0) return false;
        if (Double.compare(this.getBidPriceMax(), other.getBidPriceMax()) != 0) return false;
        if (this.getBidLevel() != other.getBidLevel()) return false;
        if (this.getWtfLevel() != other.getWtfLevel()) return false;
        if (this.getAutoStrategyType() != other.getAutoStrategyType()) return false;
        if (this.getAutoStrategyTypeConfig() != other.getAutoStrategyTypeConfig())
            return false;
        if (this.getAutoConfigWtfCount() != other.getAutoConfigWtfCount()) return false;

        // From here on, reference fields are compared. Each pair is equal when both are null, or
        // when the first value's equals accepts the second. A null on one side and a value on the
        // other is unequal.
        final Object this$beforeShowTime = this.getBeforeShowTime();
        final Object other$beforeShowTime = other.getBeforeShowTime();
        if (this$beforeShowTime == null ? other$beforeShowTime != null : !this$beforeShowTime.equals(other$beforeShowTime))
            return false;
        final Object this$promotionPrdEcpm = this.getPromotionPrdEcpm();
        final Object other$promotionPrdEcpm = other.getPromotionPrdEcpm();
        if (this$promotionPrdEcpm == null ? other$promotionPrdEcpm != null : !this$promotionPrdEcpm.equals(other$promotionPrdEcpm))
            return false;
        final Object this$isShowWithView = this.getIsShowWithView();
        // The boxed Booleans compare by value, so Boolean.TRUE and a separately boxed true are
        // equal, while null differs from both true and false.
        final Object other$isShowWithView = other.getIsShowWithView();
        if (this$isShowWithView == null ? other$isShowWithView != null : !this$isShowWithView.equals(other$isShowWithView))
            return false;
        final Object this$isCilckSame = this.getIsCilckSame();
        final Object other$isCilckSame = other.getIsCilckSame();
        if (this$isCilckSame == null ? other$isCilckSame != null : !this$isCilckSame.equals(other$isCilckSame))
            return false;
        final Object this$isSameResource = this.getIsSameResource();
        final Object other$isSameResource = other.getIsSameResource();
        if (this$isSameResource == null ? other$isSameResource != null : !this$isSameResource.equals(other$isSameResource))
            return false;
        final Object this$cachePrice = this.getCachePrice();
        final Object other$cachePrice = other.getCachePrice();
        if (this$cachePrice == null ? other$cachePrice != null : !this$cachePrice.equals(other$cachePrice))
            return false;
        final Object this$hasAutoConfig = this.getHasAutoConfig();
        final Object other$hasAutoConfig = other.getHasAutoConfig();
        if (this$hasAutoConfig == null ? other$hasAutoConfig != null : !this$hasAutoConfig.equals(other$hasAutoConfig))
            return false;
        final Object this$stgType = this.getStgType();
        final Object other$stgType = other.getStgType();
        if (this$stgType == null ? other$stgType != null : !this$stgType.equals(other$stgType))
            return false;
        final Object this$stgId = this.getStgId();
        final Object other$stgId = other.getStgId();
        if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId))
            return false;
        final Object this$stgName = this.getStgName();
        final Object other$stgName = other.getStgName();
        if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
            return false;
        final Object this$crowdId = this.getCrowdId();
        final Object other$crowdId = other.getCrowdId();
        if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId))
            return false;
        final Object this$adModule = this.getAdModule();
        final Object other$adModule = other.getAdModule();
        if (this$adModule == null ? other$adModule != null : !this$adModule.equals(other$adModule))
            return false;
        final Object this$adModuleName = this.getAdModuleName();
        final Object other$adModuleName = other.getAdModuleName();
        if (this$adModuleName == null ? other$adModuleName != null : !this$adModuleName.equals(other$adModuleName))
            return false;
        final Object this$configResultMessage = this.getConfigResultMessage();
        final Object other$configResultMessage = other.getConfigResultMessage();
        if (this$configResultMessage == null ? other$configResultMessage != null : !this$configResultMessage.equals(other$configResultMessage))
            return false;
        final Object this$adError = this.getAdError();
        final Object other$adError = other.getAdError();
        if (this$adError == null ? other$adError != null : !this$adError.equals(other$adError))
            return false;
        final Object this$impressionType = this.getImpressionType();
        final Object other$impressionType = other.getImpressionType();
        if (this$impressionType == null ? other$impressionType != null : !this$impressionType.equals(other$impressionType))
            return false;
        final Object this$unitRequestType = this.getUnitRequestType();
        final Object other$unitRequestType = other.getUnitRequestType();
        if (this$unitRequestType == null ? other$unitRequestType != null : !this$unitRequestType.equals(other$unitRequestType))
            return false;
        final Object this$sourceId = this.getSourceId();
        final Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId))
            return false;
        final Object this$placementId = this.getPlacementId();
        final Object other$placementId = other.getPlacementId();
        if (this$placementId == null ? other$placementId != null : !this$placementId.equals(other$placementId))
            return false;
        final Object this$mediation = this.getMediation();
        final Object other$mediation = other.getMediation();
        if (this$mediation == null ? other$mediation != null : !this$mediation.equals(other$mediation))
            return false;
        final Object this$mediationId = this.getMediationId();
        final Object other$mediationId = other.getMediationId();
        if (this$mediationId == null ? other$mediationId != null : !this$mediationId.equals(other$mediationId))
            return false;
        final Object this$adStyle = this.getAdStyle();
        final Object other$adStyle = other.getAdStyle();
        if (this$adStyle == null ? other$adStyle != null : !this$adStyle.equals(other$adStyle))
            return false;
        final Object this$adStyleName = this.getAdStyleName();
        final Object other$adStyleName = other.getAdStyleName();
        if (this$adStyleName == null ? other$adStyleName != null : !this$adStyleName.equals(other$adStyleName))
            return false;
        final Object this$adMode = this.getAdMode();
        final Object other$adMode = other.getAdMode();
        if (this$adMode == null ? other$adMode != null : !this$adMode.equals(other$adMode))
            return false;
        final Object this$priority = this.getPriority();
        final Object other$priority = other.getPriority();
        if (this$priority == null ? other$priority != null : !this$priority.equals(other$priority))
            return false;
        final Object this$advertiser = this.getAdvertiser();
        final Object other$advertiser = other.getAdvertiser();
        if (this$advertiser == null ? other$advertiser != null : !this$advertiser.equals(other$advertiser))
            return false;
        final Object this$adTitle = this.getAdTitle();
        final Object other$adTitle = other.getAdTitle();
        if (this$adTitle == null ? other$adTitle != null : !this$adTitle.equals(other$adTitle))
            return false;
        final Object this$adDesc = this.getAdDesc();
        final Object other$adDesc = other.getAdDesc();
        if (this$adDesc == null ? other$adDesc != null : !this$adDesc.equals(other$adDesc))
            return false;
        final Object this$adIcon = this.getAdIcon();
        final Object other$adIcon = other.getAdIcon();
        if (this$adIcon == null ? other$adIcon != null : !this$adIcon.equals(other$adIcon))
            return false;
        final Object this$adImage = this.getAdImage();
        final Object other$adImage = other.getAdImage();
        if (this$adImage == null ? other$adImage != null : !this$adImage.equals(other$adImage))
            return false;
        final Object this$cachePlacementId = this.getCachePlacementId();
        final Object other$cachePlacementId = other.getCachePlacementId();
        if (this$cachePlacementId == null ? other$cachePlacementId != null : !this$cachePlacementId.equals(other$cachePlacementId))
            return false;
        final Object this$cacheSourceId = this.getCacheSourceId();
        final Object other$cacheSourceId = other.getCacheSourceId();
        if (this$cacheSourceId == null ? other$cacheSourceId != null : !this$cacheSourceId.equals(other$cacheSourceId))
            return false;
        final Object this$cachePlacementPriority = this.getCachePlacementPriority();
        final Object other$cachePlacementPriority = other.getCachePlacementPriority();
        if (this$cachePlacementPriority == null ? other$cachePlacementPriority != null : !this$cachePlacementPriority.equals(other$cachePlacementPriority))
            return false;
        final Object this$currentPlacementId = this.getCurrentPlacementId();
        final Object other$currentPlacementId = other.getCurrentPlacementId();
        if (this$currentPlacementId == null ? other$currentPlacementId != null : !this$currentPlacementId.equals(other$currentPlacementId))
            return false;
        final Object this$currentSourceId = this.getCurrentSourceId();
        final Object other$currentSourceId = other.getCurrentSourceId();
        if (this$currentSourceId == null ? other$currentSourceId != null : !this$currentSourceId.equals(other$currentSourceId))
            return false;
        final Object this$currentPlacementPriority = this.getCurrentPlacementPriority();
        final Object other$currentPlacementPriority = other.getCurrentPlacementPriority();
        if (this$currentPlacementPriority == null ? other$currentPlacementPriority != null : !this$currentPlacementPriority.equals(other$currentPlacementPriority))
            return false;
        final Object this$adpoolAdposId = this.getAdpoolAdposId();
        final Object other$adpoolAdposId = other.getAdpoolAdposId();
        if (this$adpoolAdposId == null ? other$adpoolAdposId != null : !this$adpoolAdposId.equals(other$adpoolAdposId))
            return false;
        final Object this$adSdkVersionName = this.getAdSdkVersionName();
        final Object other$adSdkVersionName = other.getAdSdkVersionName();
        if (this$adSdkVersionName == null ? other$adSdkVersionName != null : !this$adSdkVersionName.equals(other$adSdkVersionName))
            return false;
        final Object this$aderIds = this.getAderIds();
        final Object other$aderIds = other.getAderIds();
        if (this$aderIds == null ? other$aderIds != null : !this$aderIds.equals(other$aderIds))
            return false;
        final Object this$adFromId = this.getAdFromId();
        final Object other$adFromId = other.getAdFromId();
        if (this$adFromId == null ? other$adFromId != null : !this$adFromId.equals(other$adFromId))
            return false;
        final Object this$adAppName = this.getAdAppName();
        final Object other$adAppName = other.getAdAppName();
        if (this$adAppName == null ? other$adAppName != null : !this$adAppName.equals(other$adAppName))
            return false;
        final Object this$adAppDeveloperName = this.getAdAppDeveloperName();
        final Object other$adAppDeveloperName = other.getAdAppDeveloperName();
        if (this$adAppDeveloperName == null ? other$adAppDeveloperName != null : !this$adAppDeveloperName.equals(other$adAppDeveloperName))
            return false;
        final Object this$adAppPackageName = this.getAdAppPackageName();
        final Object other$adAppPackageName = other.getAdAppPackageName();
        if (this$adAppPackageName == null ? other$adAppPackageName != null : !this$adAppPackageName.equals(other$adAppPackageName))
            return false;
        final Object this$adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        final Object other$adReflectionAbnormalClassName = other.getAdReflectionAbnormalClassName();
        if (this$adReflectionAbnormalClassName == null ? other$adReflectionAbnormalClassName != null : !this$adReflectionAbnormalClassName.equals(other$adReflectionAbnormalClassName))
            return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId))
            return false;
        final Object this$csjRequestId = this.getCsjRequestId();
        final Object other$csjRequestId = other.getCsjRequestId();
        if (this$csjRequestId == null ? other$csjRequestId != null : !this$csjRequestId.equals(other$csjRequestId))
            return false;
        final Object this$placementRequestId = this.getPlacementRequestId();
        final Object other$placementRequestId = other.getPlacementRequestId();
        if (this$placementRequestId == null ? other$placementRequestId != null : !this$placementRequestId.equals(other$placementRequestId))
            return false;
        // JSONObject keeps Object's equals, so this check passes only when both beans hold the
        // very same JSONObject instance, or both hold null.
        final Object this$eventDataJsonObject = this.getEventDataJsonObject();
        final Object other$eventDataJsonObject = other.getEventDataJsonObject();
        if (this$eventDataJsonObject == null ? other$eventDataJsonObject != null : !this$eventDataJsonObject.equals(other$eventDataJsonObject))
            return false;
        final Object this$cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
        final Object other$cachePoolStrWhenAdShow = other.getCachePoolStrWhenAdShow();
        if (this$cachePoolStrWhenAdShow == null ? other$cachePoolStrWhenAdShow != null : !this$cachePoolStrWhenAdShow.equals(other$cachePoolStrWhenAdShow))
            return false;
        final Object this$fillAdpos = this.getFillAdpos();
        final Object other$fillAdpos = other.getFillAdpos();
        if (this$fillAdpos == null ? other$fillAdpos != null : !this$fillAdpos.equals(other$fillAdpos))
            return false;

        final Object this$sourceSessionId = this.getSourceSessionId();
        final Object other$sourceSessionId = other.getSourceSessionId();
        if (this$sourceSessionId == null ? other$sourceSessionId != null : !this$sourceSessionId.equals(other$sourceSessionId))
            return false;
        final Object this$limitStg = this.getLimitStg();
        final Object other$limitStg = other.getLimitStg();
        if (this$limitStg == null ? other$limitStg != null : !this$limitStg.equals(other$limitStg))
            return false;
        // Lists compare with List.equals, which checks the same elements in the same order.
        // ["a","b"] and ["b","a"] are therefore unequal.
        final Object this$limitPlatform = this.getLimitPlatform();
        final Object other$limitPlatform = other.getLimitPlatform();
        if (this$limitPlatform == null ? other$limitPlatform != null : !this$limitPlatform.equals(other$limitPlatform))
            return false;
        final Object this$limitAdId = this.getLimitAdId();
        final Object other$limitAdId = other.getLimitAdId();
        if (this$limitAdId == null ? other$limitAdId != null : !this$limitAdId.equals(other$limitAdId))
            return false;
        final Object this$mSessionId = this.getMSessionId();
        final Object other$mSessionId = other.getMSessionId();
        if (this$mSessionId == null ? other$mSessionId != null : !this$mSessionId.equals(other$mSessionId))
            return false;
        final Object this$predictEcpm = this.getPredictEcpm();
        final Object other$predictEcpm = other.getPredictEcpm();
        if (this$predictEcpm == null ? other$predictEcpm != null : !this$predictEcpm.equals(other$predictEcpm))
            return false;
        final Object this$predictId = this.getPredictId();
        final Object other$predictId = other.getPredictId();
        if (this$predictId == null ? other$predictId != null : !this$predictId.equals(other$predictId))
            return false;
        final Object this$bidType = this.getBidType();
        final Object other$bidType = other.getBidType();
        if (this$bidType == null ? other$bidType != null : !this$bidType.equals(other$bidType))
            return false;
        final Object this$bidSourceId = this.getBidSourceId();
        final Object other$bidSourceId = other.getBidSourceId();
        if (this$bidSourceId == null ? other$bidSourceId != null : !this$bidSourceId.equals(other$bidSourceId))
            return false;
        final Object this$bidSourceIdMax = this.getBidSourceIdMax();
        final Object other$bidSourceIdMax = other.getBidSourceIdMax();
        if (this$bidSourceIdMax == null ? other$bidSourceIdMax != null : !this$bidSourceIdMax.equals(other$bidSourceIdMax))
            return false;
        final Object this$bidRange = this.getBidRange();
        final Object other$bidRange = other.getBidRange();
        if (this$bidRange == null ? other$bidRange != null : !this$bidRange.equals(other$bidRange))
            return false;
        final Object this$wtfRange = this.getWtfRange();
        final Object other$wtfRange = other.getWtfRange();
        if (this$wtfRange == null ? other$wtfRange != null : !this$wtfRange.equals(other$wtfRange))
            return false;
        final Object this$autoStrategyVersion = this.getAutoStrategyVersion();
        final Object other$autoStrategyVersion = other.getAutoStrategyVersion();
        if (this$autoStrategyVersion == null ? other$autoStrategyVersion != null : !this$autoStrategyVersion.equals(other$autoStrategyVersion))
            return false;

        final Object this$fetchLocalStgReason = this.getFetchLocalStgReason();
        final Object other$fetchLocalStgReason = other.getFetchLocalStgReason();
        if (this$fetchLocalStgReason == null ? other$fetchLocalStgReason != null : !this$fetchLocalStgReason.equals(other$fetchLocalStgReason))
            return false;
        // Reached only when no check above found a difference.
        return true;
    }

    /**
     * Accepts any StatisticsAdBean, subclasses included. A subclass that adds fields would
     * override this to narrow the match, which the call in equals then honours.
     */
    protected boolean canEqual(Object other) {
        boolean result = other instanceof StatisticsAdBean;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Starts from the base class's hash, then for each field multiplies by 59 and adds that
     * field's term, in the same field order as equals. Int arithmetic wraps on overflow, which is
     * harmless for hashing. Equal fields yield equal terms, so beans that are equal under equals
     * hash equally.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getConfigResultCode();
        final long $stratifyBestWaiting = this.getStratifyBestWaiting();
        // Longs are reduced to an int by XOR-ing their high and low 32-bit halves. For
        // 0x1_0000_0002 the halves are 1 and 2, giving 3.
        result = result * PRIME + (int) ($stratifyBestWaiting >>> 32 ^ $stratifyBestWaiting);
        result = result * PRIME + this.getFillCount();
        result = result * PRIME + this.getUnitRequestNum();
        result = result * PRIME + this.getImpressionOrder();
        result = result * PRIME + this.getAdType();
        result = result * PRIME + this.getWeight();
        // doubleToLongBits maps every NaN to one bit pattern and keeps 0.0 and -0.0 apart,
        // matching Double.compare in equals. The long is then folded like the timestamps.
        final long $adEcpm = Double.doubleToLongBits(this.getAdEcpm());
        result = result * PRIME + (int) ($adEcpm >>> 32 ^ $adEcpm);
        final long $adEcpmReveal = Double.doubleToLongBits(this.getAdEcpmReveal());
        result = result * PRIME + (int) ($adEcpmReveal >>> 32 ^ $adEcpmReveal);
        final long $startRequestTime = this.getStartRequestTime();
        result = result * PRIME + (int) ($startRequestTime >>> 32 ^ $startRequestTime);
        final long $finishRequestTime = this.getFinishRequestTime();
        result = result * PRIME + (int) ($finishRequestTime >>> 32 ^ $finishRequestTime);
        final long $s2sRequestPriceTime = this.getS2sRequestPriceTime();
        result = result * PRIME + (int) ($s2sRequestPriceTime >>> 32 ^ $s2sRequestPriceTime);
        final long $s2sStartRequestMaterialTime = this.getS2sStartRequestMaterialTime();
        result = result * PRIME + (int) ($s2sStartRequestMaterialTime >>> 32 ^ $s2sStartRequestMaterialTime);
        final long $s2sRequestMaterialTime = this.getS2sRequestMaterialTime();
        result = result * PRIME + (int) ($s2sRequestMaterialTime >>> 32 ^ $s2sRequestMaterialTime);
        final long $startShowTime = this.getStartShowTime();
        result = result * PRIME + (int) ($startShowTime >>> 32 ^ $startShowTime);
        final long $cachePlacementEcpm = Double.doubleToLongBits(this.getCachePlacementEcpm());
        result = result * PRIME + (int) ($cachePlacementEcpm >>> 32 ^ $cachePlacementEcpm);
        final long $currentPlacementEcpm = Double.doubleToLongBits(this.getCurrentPlacementEcpm());
        result = result * PRIME + (int) ($currentPlacementEcpm >>> 32 ^ $currentPlacementEcpm);
        result = result * PRIME + this.getAdSdkVersionCode();
        result = result * PRIME + this.getTodayImpTimes();
        result = result * PRIME + this.getTotalImpTimes();
        final long $cacheTake = this.getCacheTake();
        result = result * PRIME + (int) ($cacheTake >>> 32 ^ $cacheTake);
        final long $adPoolCachePlacementEcpm = Double.doubleToLongBits(this.getAdPoolCachePlacementEcpm());
        result = result * PRIME + (int) ($adPoolCachePlacementEcpm >>> 32 ^ $adPoolCachePlacementEcpm);
        final long $winAdPoolCachePlacementEcpm = Double.doubleToLongBits(this.getWinAdPoolCachePlacementEcpm());
        result = result * PRIME + (int) ($winAdPoolCachePlacementEcpm >>> 32 ^ $winAdPoolCachePlacementEcpm);
        result = result * PRIME + this.getShowLimit();
        result = result * PRIME + this.getEcpmLimit();
        // Booleans contribute 79 for true and 97 for false, two distinct primes, so a flipped flag
        // always changes the term.
        result = result * PRIME + (this.isSubPackage() ? 79 : 97);
        result = result * PRIME + (this.isSourceRequestUpload() ? 79 : 97);
        result = result * PRIME + (this.isInstall() ? 79 : 97);
        result = result * PRIME + this.getTargetAdWorkerHashCode();
        result = result * PRIME + this.getFillType();
        result = result * PRIME + this.getLimitType();
        result = result * PRIME + (this.isUseLocalStg() ? 79 : 97);
        result = result * PRIME + this.getPreloadType();
        result = result * PRIME + (this.isOpenShare() ? 79 : 97);
        result = result * PRIME + (this.isPredict() ? 79 : 97);
        result = result * PRIME + (this.isSingleAdOpenShare() ? 79 : 97);
        final long $bidPrice = Double.doubleToLongBits(this.getBidPrice());
        result = result * PRIME + (int) ($bidPrice >>> 32 ^ $bidPrice);
        final long $bidPriceMax = Double.doubleToLongBits(this.getBidPriceMax());
        result = result * PRIME + (int) ($bidPriceMax >>> 32 ^ $bidPriceMax);
        result = result * PRIME + this.getBidLevel();
        result = result * PRIME + this.getWtfLevel();
        result = result * PRIME + this.getAutoStrategyType();
        result = result * PRIME + this.getAutoStrategyTypeConfig();
        result = result * PRIME + this.getAutoConfigWtfCount();
        final Object $beforeShowTime = this.getBeforeShowTime();
        // A null reference field contributes 43, so a null field and a field whose hash is 0
        // contribute different terms.
        result = result * PRIME + ($beforeShowTime == null ? 43 : $beforeShowTime.hashCode());
        final Object $promotionPrdEcpm = this.getPromotionPrdEcpm();
        result = result * PRIME + ($promotionPrdEcpm == null ? 43 : $promotionPrdEcpm.hashCode());
        final Object $isShowWithView = this.getIsShowWithView();
        result = result * PRIME + ($isShowWithView == null ? 43 : $isShowWithView.hashCode());
        final Object $isCilckSame = this.getIsCilckSame();
        result = result * PRIME + ($isCilckSame == null ? 43 : $isCilckSame.hashCode());
        final Object $isSameResource = this.getIsSameResource();
        result = result * PRIME + ($isSameResource == null ? 43 : $isSameResource.hashCode());
        final Object $cachePrice = this.getCachePrice();
        result = result * PRIME + ($cachePrice == null ? 43 : $cachePrice.hashCode());

        final Object $hasAutoConfig = this.getHasAutoConfig();
        result = result * PRIME + ($hasAutoConfig == null ? 43 : $hasAutoConfig.hashCode());
        final Object $stgType = this.getStgType();
        result = result * PRIME + ($stgType == null ? 43 : $stgType.hashCode());
        final Object $stgId = this.getStgId();
        result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
        final Object $stgName = this.getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        final Object $crowdId = this.getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        final Object $adModule = this.getAdModule();
        result = result * PRIME + ($adModule == null ? 43 : $adModule.hashCode());
        final Object $adModuleName = this.getAdModuleName();
        result = result * PRIME + ($adModuleName == null ? 43 : $adModuleName.hashCode());
        final Object $configResultMessage = this.getConfigResultMessage();
        result = result * PRIME + ($configResultMessage == null ? 43 : $configResultMessage.hashCode());
        final Object $adError = this.getAdError();
        result = result * PRIME + ($adError == null ? 43 : $adError.hashCode());
        final Object $impressionType = this.getImpressionType();
        result = result * PRIME + ($impressionType == null ? 43 : $impressionType.hashCode());
        final Object $unitRequestType = this.getUnitRequestType();
        result = result * PRIME + ($unitRequestType == null ? 43 : $unitRequestType.hashCode());
        final Object $sourceId = this.getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        final Object $placementId = this.getPlacementId();
        result = result * PRIME + ($placementId == null ? 43 : $placementId.hashCode());
        final Object $mediation = this.getMediation();
        result = result * PRIME + ($mediation == null ? 43 : $mediation.hashCode());
        final Object $mediationId = this.getMediationId();
        result = result * PRIME + ($mediationId == null ? 43 : $mediationId.hashCode());
        final Object $adStyle = this.getAdStyle();
        result = result * PRIME + ($adStyle == null ? 43 : $adStyle.hashCode());
        final Object $adStyleName = this.getAdStyleName();
        result = result * PRIME + ($adStyleName == null ? 43 : $adStyleName.hashCode());
        final Object $adMode = this.getAdMode();
        result = result * PRIME + ($adMode == null ? 43 : $adMode.hashCode());
        final Object $priority = this.getPriority();
        result = result * PRIME + ($priority == null ? 43 : $priority.hashCode());
        final Object $advertiser = this.getAdvertiser();
        result = result * PRIME + ($advertiser == null ? 43 : $advertiser.hashCode());
        final Object $adTitle = this.getAdTitle();
        result = result * PRIME + ($adTitle == null ? 43 : $adTitle.hashCode());
        final Object $adDesc = this.getAdDesc();
        result = result * PRIME + ($adDesc == null ? 43 : $adDesc.hashCode());
        final Object $adIcon = this.getAdIcon();
        result = result * PRIME + ($adIcon == null ? 43 : $adIcon.hashCode());
        final Object $adImage = this.getAdImage();
        result = result * PRIME + ($adImage == null ? 43 : $adImage.hashCode());
        final Object $cachePlacementId = this.getCachePlacementId();
        result = result * PRIME + ($cachePlacementId == null ? 43 : $cachePlacementId.hashCode());
        final Object $cacheSourceId = this.getCacheSourceId();
        result = result * PRIME + ($cacheSourceId == null ? 43 : $cacheSourceId.hashCode());
        final Object $cachePlacementPriority = this.getCachePlacementPriority();
        result = result * PRIME + ($cachePlacementPriority == null ? 43 : $cachePlacementPriority.hashCode());
        final Object $currentPlacementId = this.getCurrentPlacementId();
        result = result * PRIME + ($currentPlacementId == null ? 43 : $currentPlacementId.hashCode());
        final Object $currentSourceId = this.getCurrentSourceId();
        result = result * PRIME + ($currentSourceId == null ? 43 : $currentSourceId.hashCode());
        final Object $currentPlacementPriority = this.getCurrentPlacementPriority();
        result = result * PRIME + ($currentPlacementPriority == null ? 43 : $currentPlacementPriority.hashCode());
        final Object $adpoolAdposId = this.getAdpoolAdposId();
        result = result * PRIME + ($adpoolAdposId == null ? 43 : $adpoolAdposId.hashCode());
        final Object $adSdkVersionName = this.getAdSdkVersionName();
        result = result * PRIME + ($adSdkVersionName == null ? 43 : $adSdkVersionName.hashCode());
        final Object $aderIds = this.getAderIds();
        result = result * PRIME + ($aderIds == null ? 43 : $aderIds.hashCode());
        final Object $adFromId = this.getAdFromId();
        result = result * PRIME + ($adFromId == null ? 43 : $adFromId.hashCode());
        final Object $adAppName = this.getAdAppName();
        result = result * PRIME + ($adAppName == null ? 43 : $adAppName.hashCode());
        final Object $adAppDeveloperName = this.getAdAppDeveloperName();
        result = result * PRIME + ($adAppDeveloperName == null ? 43 : $adAppDeveloperName.hashCode());
        final Object $adAppPackageName = this.getAdAppPackageName();
        result = result * PRIME + ($adAppPackageName == null ? 43 : $adAppPackageName.hashCode());
        final Object $adReflectionAbnormalClassName = this.getAdReflectionAbnormalClassName();
        result = result * PRIME + ($adReflectionAbnormalClassName == null ? 43 : $adReflectionAbnormalClassName.hashCode());
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $csjRequestId = this.getCsjRequestId();
        result = result * PRIME + ($csjRequestId == null ? 43 : $csjRequestId.hashCode());
        final Object $placementRequestId = this.getPlacementRequestId();
        result = result * PRIME + ($placementRequestId == null ? 43 : $placementRequestId.hashCode());
        final Object $eventDataJsonObject = this.getEventDataJsonObject();
        // The term comes from JSONObject's identity hash code, consistent with the identity
        // comparison that equals applies to this field.
        result = result * PRIME + ($eventDataJsonObject == null ? 43 : $eventDataJsonObject.hashCode());
        final Object $cachePoolStrWhenAdShow = this.getCachePoolStrWhenAdShow();
        result = result * PRIME + ($cachePoolStrWhenAdShow == null ? 43 : $cachePoolStrWhenAdShow.hashCode());
        final Object $fillAdpos = this.getFillAdpos();
        result = result * PRIME + ($fillAdpos == null ? 43 : $fillAdpos.hashCode());
        final Object $sourceSessionId = this.getSourceSessionId();
        result = result * PRIME + ($sourceSessionId == null ? 43 : $sourceSessionId.hashCode());
        final Object $limitStg = this.getLimitStg();
        result = result * PRIME + ($limitStg == null ? 43 : $limitStg.hashCode());
        final Object $limitPlatform = this.getLimitPlatform();
        result = result * PRIME + ($limitPlatform == null ? 43 : $limitPlatform.hashCode());
        final Object $limitAdId = this.getLimitAdId();
        result = result * PRIME + ($limitAdId == null ? 43 : $limitAdId.hashCode());
        final Object $mSessionId = this.getMSessionId();
        result = result * PRIME + ($mSessionId == null ? 43 : $mSessionId.hashCode());
        final Object $predictEcpm = this.getPredictEcpm();
        result = result * PRIME + ($predictEcpm == null ? 43 : $predictEcpm.hashCode());
        final Object $predictId = this.getPredictId();
        result = result * PRIME + ($predictId == null ? 43 : $predictId.hashCode());
        final Object $bidType = this.getBidType();
        result = result * PRIME + ($bidType == null ? 43 : $bidType.hashCode());
        final Object $bidSourceId = this.getBidSourceId();
        result = result * PRIME + ($bidSourceId == null ? 43 : $bidSourceId.hashCode());
        final Object $bidSourceIdMax = this.getBidSourceIdMax();
        result = result * PRIME + ($bidSourceIdMax == null ? 43 : $bidSourceIdMax.hashCode());
        final Object $bidRange = this.getBidRange();
        result = result * PRIME + ($bidRange == null ? 43 : $bidRange.hashCode());
        final Object $wtfRange = this.getWtfRange();
        result = result * PRIME + ($wtfRange == null ? 43 : $wtfRange.hashCode());
        final Object $autoStrategyVersion = this.getAutoStrategyVersion();
        result = result * PRIME + ($autoStrategyVersion == null ? 43 : $autoStrategyVersion.hashCode());
        final Object $fetchLocalStgReason = this.getFetchLocalStgReason();
        result = result * PRIME + ($fetchLocalStgReason == null ? 43 : $fetchLocalStgReason.hashCode());
        // Subclasses that add fields must mix them in after super.hashCode(), in the same way this
        // method builds on StatisticsAdBaseBean.
        return result;
    }

    /**
     * Returns 0 until set. getAdRequestTake uses this value as the end of the request, and
     * getAdImpressionTake uses it as the start of the wait before showing.
     */
    public long getFinishRequestTime() {
        long finishRequestTime = this.finishRequestTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return finishRequestTime;
    }

    /**
     * Must use the same clock as startRequestTime and startShowTime, because getAdRequestTake and
     * getAdImpressionTake subtract these values directly.
     */
    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Read by getS2SRequestPriceTake, which measures from startRequestTime to this value.
     */
    public long getS2sRequestPriceTime() {
        long s2sRequestPriceTime = this.s2sRequestPriceTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s2sRequestPriceTime;
    }

    /**
     * Must share a clock with startRequestTime. If it is set earlier than that start,
     * getS2SRequestPriceTake clamps the difference to 0.
     */
    public void setS2sRequestPriceTime(long s2sRequestPriceTime) {
        this.s2sRequestPriceTime = s2sRequestPriceTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * getS2SRequestMaterialTake returns 0 while this is 0 or negative, so a bean that never
     * recorded this start reports no material time at all.
     */
    public long getS2sStartRequestMaterialTime() {
        long s2sStartRequestMaterialTime = this.s2sStartRequestMaterialTime;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return s2sStartRequestMaterialTime;
    }

    /**
     * Set this before, or together with, s2sRequestMaterialTime. Otherwise
     * getS2SRequestMaterialTake sees a positive start with an end of 0 and clamps the result to 0.
     */
    public void setS2sStartRequestMaterialTime(long s2sStartRequestMaterialTime) {
        this.s2sStartRequestMaterialTime = s2sStartRequestMaterialTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * End of the material request; 0 until set.
     */
    public long getS2sRequestMaterialTime() {
        long s2sRequestMaterialTime = this.s2sRequestMaterialTime;
        for (int i = 0; i < 10; i++) {}
        return s2sRequestMaterialTime;
    }

    /**
     * Stored as given. getS2SRequestMaterialTake subtracts s2sStartRequestMaterialTime from this
     * value.
     */
    public void setS2sRequestMaterialTime(long s2sRequestMaterialTime) {
        this.s2sRequestMaterialTime = s2sRequestMaterialTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Index of the current request attempt; 0 until set.
     */
    public int getUnitRequestNum() {
        int unitRequestNum = this.unitRequestNum;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return unitRequestNum;
    }

    /**
     * Stored as given with no range check, so negative indices pass through to equals and toString
     * unchanged.
     */
    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Null until set. The field's comment gives concurrent and polling as the kinds it describes.
     */
    public String getUnitRequestType() {
        String unitRequestType = this.unitRequestType;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns NOT_SET (-1) until a wait is stored.
     */
    public long getStratifyBestWaiting() {
        long stratifyBestWaiting = this.stratifyBestWaiting;
        for (int i = 0; i < 10; i++) {}
        return stratifyBestWaiting;
    }

    /**
     * Accepts any long. Storing NOT_SET again restores the "no wait configured" state.
     */
    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        this.stratifyBestWaiting = stratifyBestWaiting;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Result code of the configuration step; 0 by default, so a default bean cannot be told apart
     * from one whose step returned 0.
     */
    public int getConfigResultCode() {
        int configResultCode = this.configResultCode;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return configResultCode;
    }

    /**
     * Stored as given; equals compares it numerically.
     */
    public void setConfigResultCode(int configResultCode) {
        this.configResultCode = configResultCode;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Null until set; equals treats null and the empty string as different.
     */
    public String getConfigResultMessage() {
        String configResultMessage = this.configResultMessage;
        for (int i = 0; i < 10; i++) {}
        return configResultMessage;
    }

    public void setConfigResultMessage(String configResultMessage) {
        this.configResultMessage = configResultMessage;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Error text for the ad, null until a caller records one.
     */
    public String getAdError() {
        String adError = this.adError;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adError;
    }

    public void setAdError(String adError) {
        this.adError = adError;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Order of the filled ad within its request; 0 by default.
     */
    public int getImpressionOrder() {
        int impressionOrder = this.impressionOrder;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return impressionOrder;
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Ad type code; 0 by default, and no code list in this class restricts it.
     */
    public int getAdType() {
        int adType = this.adType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Parent source id of the filled ad; null until set.
     */
    public String getSourceId() {
        String sourceId = this.sourceId;
        for (int i = 0; i < 10; i++) {}
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Placement id of the filled ad, stored as passed.
     */
    public String getPlacementId() {
        String placementId = this.placementId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Mediation name and id are stored independently, so setting one does not clear or update the
     * other.
     */
    public String getMediation() {
        String mediation = this.mediation;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mediation;
    }

    public void setMediation(String mediation) {
        this.mediation = mediation;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getMediationId() {
        String mediationId = this.mediationId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return mediationId;
    }

    public void setMediationId(String mediationId) {
        this.mediationId = mediationId;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Style code and style name are separate strings. Keeping them consistent is up to the caller.
     */
    public String getAdStyle() {
        String adStyle = this.adStyle;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adStyle;
    }

    public void setAdStyle(String adStyle) {
        this.adStyle = adStyle;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getAdStyleName() {
        String adStyleName = this.adStyleName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adStyleName;
    }

    public void setAdStyleName(String adStyleName) {
        this.adStyleName = adStyleName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getAdMode() {
        String adMode = this.adMode;
        for (int i = 0; i < 10; i++) {}
        return adMode;
    }

    public void setAdMode(String adMode) {
        this.adMode = adMode;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Priority is a String, not a number, so any ordering of priorities is decided outside this
     * class.
     */
    public String getPriority() {
        String priority = this.priority;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Weight defaults to 0 and is stored without bounds.
     */
    public int getWeight() {
        int weight = this.weight;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Raw ecpm, 0.0 by default. getTrueEcpm prefers this value whenever it is not 0.
     */
    public double getAdEcpm() {
        double adEcpm = this.adEcpm;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adEcpm;
    }

    /**
     * Storing 0.0 here makes getTrueEcpm fall back to adEcpmReveal.
     */
    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Displayed ecpm, used by getTrueEcpm only while adEcpm is exactly 0.
     */
    public double getAdEcpmReveal() {
        double adEcpmReveal = this.adEcpmReveal;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adEcpmReveal;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Creative fields (advertiser, title, description, icon, image) are plain strings stored as
     * passed, and all of them take part in equals.
     */
    public String getAdvertiser() {
        String advertiser = this.advertiser;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getAdTitle() {
        String adTitle = this.adTitle;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getAdDesc() {
        String adDesc = this.adDesc;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
        for (int i = 0; i < 10; i++) {}
    }

    public String getAdIcon() {
        String adIcon = this.adIcon;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adIcon;
    }

    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdImage() {
        String adImage = this.adImage;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Module id and name are both filled by makeCommonStatisticsAdBean from the config's module
     * fields.
     */
    public String getAdModule() {
        String adModule = this.adModule;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adModule;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getAdModuleName() {
        String adModuleName = this.adModuleName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adModuleName;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Strategy id, filled by makeCommonStatisticsAdBean from PositionConfigBean.getStgId().
     */
    public String getStgId() {
        String stgId = this.stgId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getStgName() {
        String stgName = this.stgName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Unlike stgId and stgName, stgType is not filled by makeCommonStatisticsAdBean, so it stays
     * null unless a caller sets it.
     */
    public String getStgType() {
        String stgType = this.stgType;
        for (int i = 0; i < 10; i++) {}
        return stgType;
    }

    public void setStgType(String stgType) {
        this.stgType = stgType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Crowd id under the strategy, filled by makeCommonStatisticsAdBean.
     */
    public String getCrowdId() {
        String crowdId = this.crowdId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Start of the request, 0 until set. getAdRequestTake and getS2SRequestPriceTake return 0
     * while it is 0 or negative.
     */
    public long getStartRequestTime() {
        long startRequestTime = this.startRequestTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return startRequestTime;
    }

    /**
     * Set this before reading any request duration, and use the same clock as finishRequestTime
     * and s2sRequestPriceTime.
     */
    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Base of the show-time durations; 0 until set, and every duration that depends on it returns
     * 0 while it is not positive.
     */
    public long getStartShowTime() {
        long startShowTime = this.startShowTime;
        for (int i = 0; i < 10; i++) {}
        return startShowTime;
    }

    /**
     * Must come from SystemClock.uptimeMillis(), because getAdClickTake, getAdCloseTake,
     * getAdRewardTake and getAdRewardCloseTake subtract it from that clock. It must also share a
     * clock with finishRequestTime and beforeShowTime for the other durations to make sense.
     */
    public void setStartShowTime(long startShowTime) {
        this.startShowTime = startShowTime;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * May return null. Unboxing the result into a long without a null check throws
     * NullPointerException.
     */
    public Long getBeforeShowTime() {
        Long beforeShowTime = this.beforeShowTime;
        for (int i = 0; i < 10; i++) {}
        return beforeShowTime;
    }

    /**
     * The long is autoboxed into the Long field, so this setter can store 0 but never null.
     */
    public void setBeforeShowTime(long beforeShowTime) {
        this.beforeShowTime = beforeShowTime;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Placement id on the cached side; null until set.
     */
    public String getCachePlacementId() {
        String cachePlacementId = this.cachePlacementId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return cachePlacementId;
    }

    public void setCachePlacementId(String cachePlacementId) {
        this.cachePlacementId = cachePlacementId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getCacheSourceId() {
        String cacheSourceId = this.cacheSourceId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cacheSourceId;
    }

    public void setCacheSourceId(String cacheSourceId) {
        this.cacheSourceId = cacheSourceId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns -1 until set, so callers can tell a missing cached ecpm from a real 0.
     */
    public double getCachePlacementEcpm() {
        double cachePlacementEcpm = this.cachePlacementEcpm;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cachePlacementEcpm;
    }

    public void setCachePlacementEcpm(double cachePlacementEcpm) {
        this.cachePlacementEcpm = cachePlacementEcpm;
        for (int i = 0; i < 10; i++) {}
    }

    public String getCachePlacementPriority() {
        String cachePlacementPriority = this.cachePlacementPriority;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return cachePlacementPriority;
    }

    public void setCachePlacementPriority(String cachePlacementPriority) {
        this.cachePlacementPriority = cachePlacementPriority;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Placement id on the current-request side, the counterpart of cachePlacementId.
     */
    public String getCurrentPlacementId() {
        String currentPlacementId = this.currentPlacementId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return currentPlacementId;
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        this.currentPlacementId = currentPlacementId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getCurrentSourceId() {
        String currentSourceId = this.currentSourceId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return currentSourceId;
    }

    public void setCurrentSourceId(String currentSourceId) {
        this.currentSourceId = currentSourceId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns -1 until set, like getCachePlacementEcpm.
     */
    public double getCurrentPlacementEcpm() {
        double currentPlacementEcpm = this.currentPlacementEcpm;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentPlacementEcpm;
    }

    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        this.currentPlacementEcpm = currentPlacementEcpm;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getCurrentPlacementPriority() {
        String currentPlacementPriority = this.currentPlacementPriority;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentPlacementPriority;
    }

    public void setCurrentPlacementPriority(String currentPlacementPriority) {
        this.currentPlacementPriority = currentPlacementPriority;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * May return null. Unboxing it without a check throws.
     */
    public Double getPromotionPrdEcpm() {
        Double promotionPrdEcpm = this.promotionPrdEcpm;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return promotionPrdEcpm;
    }

    /**
     * Accepts null, which clears a previously stored value.
     */
    public void setPromotionPrdEcpm(Double promotionPrdEcpm) {
        this.promotionPrdEcpm = promotionPrdEcpm;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdpoolAdposId() {
        String adpoolAdposId = this.adpoolAdposId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adpoolAdposId;
    }

    public void setAdpoolAdposId(String adpoolAdposId) {
        this.adpoolAdposId = adpoolAdposId;
        for (int i = 0; i < 10; i++) {}
    }

    public String getAdSdkVersionName() {
        String adSdkVersionName = this.adSdkVersionName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adSdkVersionName;
    }

    public void setAdSdkVersionName(String adSdkVersionName) {
        this.adSdkVersionName = adSdkVersionName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public int getAdSdkVersionCode() {
        int adSdkVersionCode = this.adSdkVersionCode;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adSdkVersionCode;
    }

    public void setAdSdkVersionCode(int adSdkVersionCode) {
        this.adSdkVersionCode = adSdkVersionCode;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Today's and the running total counts are stored independently. No code here keeps total at
     * least as large as today.
     */
    public int getTodayImpTimes() {
        int todayImpTimes = this.todayImpTimes;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return todayImpTimes;
    }

    public void setTodayImpTimes(int todayImpTimes) {
        this.todayImpTimes = todayImpTimes;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public int getTotalImpTimes() {
        int totalImpTimes = this.totalImpTimes;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return totalImpTimes;
    }

    public void setTotalImpTimes(int totalImpTimes) {
        this.totalImpTimes = totalImpTimes;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getAderIds() {
        String aderIds = this.aderIds;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return aderIds;
    }

    public void setAderIds(String aderIds) {
        this.aderIds = aderIds;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Null until set. AD_FROM_REQUEST and AD_FROM_CACHE above are the labels for the two sources
     * named in the field's comment.
     */
    public String getAdFromId() {
        String adFromId = this.adFromId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adFromId;
    }

    public void setAdFromId(String adFromId) {
        this.adFromId = adFromId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdAppName() {
        String adAppName = this.adAppName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adAppName;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getAdAppDeveloperName() {
        String adAppDeveloperName = this.adAppDeveloperName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adAppDeveloperName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getAdAppPackageName() {
        String adAppPackageName = this.adAppPackageName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public String getAdReflectionAbnormalClassName() {
        String adReflectionAbnormalClassName = this.adReflectionAbnormalClassName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adReflectionAbnormalClassName;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the stored duration as is. No derivation takes place here, unlike the *Take methods.
     */
    public long getCacheTake() {
        long cacheTake = this.cacheTake;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cacheTake;
    }

    public void setCacheTake(long cacheTake) {
        this.cacheTake = cacheTake;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Number of ads loaded in one ad position; 0 by default.
     */
    public int getFillCount() {
        int fillCount = this.fillCount;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * -1 until set, like the other ecpm fields that start at -1.
     */
    public double getAdPoolCachePlacementEcpm() {
        double adPoolCachePlacementEcpm = this.adPoolCachePlacementEcpm;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adPoolCachePlacementEcpm;
    }

    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public double getWinAdPoolCachePlacementEcpm() {
        double winAdPoolCachePlacementEcpm = this.winAdPoolCachePlacementEcpm;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return winAdPoolCachePlacementEcpm;
    }

    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 0 on a bare bean. makeCommonStatisticsAdBean replaces it with the configured limit.
     */
    public int getShowLimit() {
        int showLimit = this.showLimit;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Integer.MAX_VALUE on a bare bean. makeCommonStatisticsAdBean replaces it with the configured
     * limit.
     */
    public int getEcpmLimit() {
        int ecpmLimit = this.ecpmLimit;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getProjectId() {
        String projectId = this.projectId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public boolean isSubPackage() {
        boolean isSubPackage = this.isSubPackage;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isSubPackage;
    }

    public void setSubPackage(boolean subPackage) {
        isSubPackage = subPackage;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public boolean isSourceRequestUpload() {
        boolean isSourceRequestUpload = this.isSourceRequestUpload;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isSourceRequestUpload;
    }

    public void setSourceRequestUpload(boolean sourceRequestUpload) {
        isSourceRequestUpload = sourceRequestUpload;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public boolean isInstall() {
        boolean isInstall = this.isInstall;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isInstall;
    }

    public void setInstall(boolean install) {
        isInstall = install;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns -1 until a hash code is stored.
     */
    public int getTargetAdWorkerHashCode() {
        int targetAdWorkerHashCode = this.targetAdWorkerHashCode;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return targetAdWorkerHashCode;
    }

    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * One of the FILL_TYPE_* codes; 0 (FILL_TYPE_NORMAL) by default.
     */
    public int getFillType() {
        int fillType = this.fillType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return fillType;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * False on a bare bean. makeCommonStatisticsAdBean sets it from the config's
     * isConfigFromCache().
     */
    public boolean isUseLocalStg() {
        boolean isUseLocalStg = this.isUseLocalStg;
        for (int i = 0; i < 10; i++) {}
        return isUseLocalStg;
    }

    public void setUseLocalStg(boolean useLocalStg) {
        isUseLocalStg = useLocalStg;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * One of the PRELOAD_TYPE_* codes; 0, which equals PRELOAD_TYPE_REAL_TIME_REQUEST, by default.
     */
    public int getPreloadType() {
        int preloadType = this.preloadType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return preloadType;
    }

    public void setPreloadType(int preloadType) {
        this.preloadType = preloadType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The field initialiser reads AdConfigFactory once when the bean is created. A bean that is
     * never passed to setOpenShare keeps that snapshot even if the global switch changes later.
     */
    public boolean isOpenShare() {
        boolean isOpenShare = this.isOpenShare;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isOpenShare;
    }

    /**
     * Stores the requested value only while the global switch is on; otherwise it forces false.
     * For example, setOpenShare(true) with the switch off leaves isOpenShare false, and
     * setOpenShare(false) always stores false.
     */
    public void setOpenShare(boolean openShare) {
        if (!AdConfigFactory.getInstance().isOpenShareEnabled()) {
            isOpenShare = false;
        } else {
            isOpenShare = openShare;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Filled by makeCommonStatisticsAdBean from the config's isAlgStrategy(); false on a bare
     * bean.
     */
    public boolean isPredict() {
        boolean isPredict = this.isPredict;
        for (int i = 0; i < 10; i++) {}
        return isPredict;
    }

    public void setPredict(boolean predict) {
        isPredict = predict;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Separate from isOpenShare and not gated by the AdConfigFactory switch; stored as given.
     */
    public boolean isSingleAdOpenShare() {
        boolean isSingleAdOpenShare = this.isSingleAdOpenShare;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isSingleAdOpenShare;
    }

    public void setSingleAdOpenShare(boolean singleAdOpenShare) {
        isSingleAdOpenShare = singleAdOpenShare;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Still read by equals, hashCode and toString despite being marked deprecated.
     */
    @Deprecated
    public String getCsjRequestId() {
        String csjRequestId = this.csjRequestId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return csjRequestId;
    }

    @Deprecated
    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Request id of the placement; null until set.
     */
    public String getPlacementRequestId() {
        String placementRequestId = this.placementRequestId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Returns the bean's own JSONObject reference, so changes made through the result show up in
     * this bean and in its toString.
     */
    public JSONObject getEventDataJsonObject() {
        JSONObject eventDataJsonObject = this.eventDataJsonObject;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return eventDataJsonObject;
    }

    /**
     * Keeps the reference that is passed in. Changes the caller makes to that object afterwards
     * are visible through this bean.
     */
    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Cache-pool text as passed to the setter, returned unchanged.
     */
    public String getCachePoolStrWhenAdShow() {
        String cachePoolStrWhenAdShow = this.cachePoolStrWhenAdShow;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return cachePoolStrWhenAdShow;
    }

    public void setCachePoolStrWhenAdShow(String cachePoolStrWhenAdShow) {
        this.cachePoolStrWhenAdShow = cachePoolStrWhenAdShow;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public String getFillAdpos() {
        String fillAdpos = this.fillAdpos;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return fillAdpos;
    }

    public void setFillAdpos(String fillAdpos) {
        this.fillAdpos = fillAdpos;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Null until set; independent of mSessionId.
     */
    public String getSourceSessionId() {
        String sourceSessionId = this.sourceSessionId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return sourceSessionId;
    }

    public void setSourceSessionId(String sourceSessionId) {
        this.sourceSessionId = sourceSessionId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Filled by makeCommonStatisticsAdBean alongside isUseLocalStg.
     */
    public String getFetchLocalStgReason() {
        String fetchLocalStgReason = this.fetchLocalStgReason;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return fetchLocalStgReason;
    }

    public void setFetchLocalStgReason(String fetchLocalStgReason) {
        this.fetchLocalStgReason = fetchLocalStgReason;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * One of the LIMIT_* codes (1 to 4). The int default 0 matches none of them, so a bean without
     * a limit reads as 0.
     */
    public int getLimitType() {
        int limitType = this.limitType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
        for (int i = 0; i < 10; i++) {}
    }

    public String getLimitStg() {
        String limitStg = this.limitStg;
        for (int i = 0; i < 10; i++) {}
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this bean's
     * equals and hashCode results.
     */
    public List<String> getLimitPlatform() {
        List<String> limitPlatform = this.limitPlatform;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return limitPlatform;
    }

    /**
     * Stores the caller's list rather than a copy, so changes the caller makes later show up here.
     */
    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Same sharing as getLimitPlatform: the list reference is returned as held.
     */
    public List<String> getLimitAdId() {
        List<String> limitAdId = this.limitAdId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Named with an M and no lowercase m in the accessor, so the bean property seen through
     * getters is MSessionId.
     */
    public String getMSessionId() {
        String mSessionId = this.mSessionId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mSessionId;
    }

    public void setMSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Display type of the impression, null until set.
     */
    public String getImpressionType() {
        String impressionType = this.impressionType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return impressionType;
    }

    public void setImpressionType(String impressionType) {
        this.impressionType = impressionType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns null while unset; unboxing it into a boolean without a check throws.
     */
    public Boolean getIsShowWithView() {
        Boolean isShowWithView = this.isShowWithView;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isShowWithView;
    }

    public void setIsShowWithView(Boolean showWithView) {
        isShowWithView = showWithView;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same three-state Boolean as isShowWithView, returned without conversion.
     */
    public Boolean getIsCilckSame() {
        Boolean isCilckSame = this.isCilckSame;
        for (int i = 0; i < 10; i++) {}
        return isCilckSame;
    }

    public void setIsCilckSame(Boolean cilckSame) {
        isCilckSame = cilckSame;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public Boolean getIsSameResource() {
        Boolean isSameResource = this.isSameResource;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return isSameResource;
    }

    public void setIsSameResource(Boolean sameResource) {
        isSameResource = sameResource;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Boxed price that is null until set; unlike the ecpm fields it has no -1 default.
     */
    public Double getCachePrice() {
        Double cachePrice = this.cachePrice;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cachePrice;
    }

    public void setCachePrice(Double cachePrice) {
        this.cachePrice = cachePrice;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Null until setPredictEcpm runs. After that it is a string, and an empty one if the map was
     * null or had no entries.
     */
    public String getPredictEcpm() {
        String predictEcpm = this.predictEcpm;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return predictEcpm;
    }

    /**
     * Flattens a map of ecpm values into one string rather than storing the map. A later
     * getPredictEcpm call cannot recover the map structure.
     */
    public void setPredictEcpm(Map<String, Double> ecpmStr) {
        StringBuilder predictVersion = new StringBuilder();
        if (null != ecpmStr) {
            for (Map.Entry<String, Double> entry : ecpmStr.entrySet()) {
                // Each entry adds its key, a separator, its value and a second separator, so the
                // text ends with a separator after the last entry. The entry order is the map's
                // iteration order, and a null value is written as "null".
                predictVersion.append(entry.getKey()).append(StringDecoder.skip("")).append(entry.getValue()).append(StringDecoder.skip(""));
            }
        }

        // Assigned even when the map is null. A null or empty map therefore replaces any earlier
        // value with an empty string.
        this.predictEcpm = predictVersion.toString();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getPredictId() {
        String predictId = this.predictId;
        for (int i = 0; i < 10; i++) {}
        return predictId;
    }

    /**
     * Id of the prediction, filled by makeCommonStatisticsAdBean from the config's getPredictId().
     */
    public void setPredictId(String predictId) {
        this.predictId = predictId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Null until set. BID_TYPE_* above are the labels for the three modes.
     */
    public String getBidType() {
        String bidType = this.bidType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Bidding source id, with bidSourceIdMax below holding the id of the highest bidder; they are
     * set independently.
     */
    public String getBidSourceId() {
        String bidSourceId = this.bidSourceId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bidSourceId;
    }

    public void setBidSourceId(String bidSourceId) {
        this.bidSourceId = bidSourceId;
        for (int i = 0; i < 10; i++) {}
    }

    public String getBidSourceIdMax() {
        String bidSourceIdMax = this.bidSourceIdMax;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return bidSourceIdMax;
    }

    public void setBidSourceIdMax(String bidSourceIdMax) {
        this.bidSourceIdMax = bidSourceIdMax;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 0.0 until set; bidPriceMax behaves the same way.
     */
    public double getBidPrice() {
        double bidPrice = this.bidPrice;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bidPrice;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public double getBidPriceMax() {
        double bidPriceMax = this.bidPriceMax;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bidPriceMax;
    }

    public void setBidPriceMax(double bidPriceMax) {
        this.bidPriceMax = bidPriceMax;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * bidLevel and wtfLevel are independent ints with no relation enforced here.
     */
    public int getBidLevel() {
        int bidLevel = this.bidLevel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bidLevel;
    }

    public void setBidLevel(int bidLevel) {
        this.bidLevel = bidLevel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public int getWtfLevel() {
        int wtfLevel = this.wtfLevel;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return wtfLevel;
    }

    public void setWtfLevel(int wtfLevel) {
        this.wtfLevel = wtfLevel;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Null until setBidRange runs, then the two numbers joined by a separator.
     */
    public String getBidRange() {
        String bidRange = this.bidRange;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return bidRange;
    }

    /**
     * Writes the decimal form of up, then the separator, then lower. For example, (30, 10) gives
     * "30", the separator and "10". There is no check that up is at least lower, so (10, 30) is
     * stored in that order.
     */
    public void setBidRange(int up, int lower) {
        this.bidRange = up + StringDecoder.skip("") + lower;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Null until setWtfRange runs.
     */
    public String getWtfRange() {
        String wtfRange = this.wtfRange;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return wtfRange;
    }

    /**
     * Same layout as setBidRange, with up first and low second, and no ordering check.
     */
    public void setWtfRange(int up, int low) {
        this.wtfRange = up + StringDecoder.skip("") + low;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Version string stored as given, null until set.
     */
    public String getAutoStrategyVersion() {
        String autoStrategyVersion = this.autoStrategyVersion;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return autoStrategyVersion;
    }

    public void setAutoStrategyVersion(String autoStrategyVersion) {
        this.autoStrategyVersion = autoStrategyVersion;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 0 (AUTO_STRATEGY_NONE) on a bare bean; seeded by makeCommonStatisticsAdBean.
     */
    public int getAutoStrategyType() {
        int autoStrategyType = this.autoStrategyType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * -1 until set. makeCommonStatisticsAdBean seeds it with the same value as autoStrategyType.
     */
    public int getAutoStrategyTypeConfig() {
        int autoStrategyTypeConfig = this.autoStrategyTypeConfig;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return autoStrategyTypeConfig;
    }

    public void setAutoStrategyTypeConfig(int autoStrategyTypeConfig) {
        this.autoStrategyTypeConfig = autoStrategyTypeConfig;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Count defaulting to 0.
     */
    public int getAutoConfigWtfCount() {
        int autoConfigWtfCount = this.autoConfigWtfCount;
        for (int i = 0; i < 10; i++) {}
        return autoConfigWtfCount;
    }

    public void setAutoConfigWtfCount(int autoConfigWtfCount) {
        this.autoConfigWtfCount = autoConfigWtfCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Returns null while unset, so callers must handle three states.
     */
    public Boolean getHasAutoConfig() {
        Boolean hasAutoConfig = this.hasAutoConfig;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return hasAutoConfig;
    }

    public void setHasAutoConfig(Boolean hasAutoConfig) {
        this.hasAutoConfig = hasAutoConfig;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Time from startShowTime to the moment of the call, measured on SystemClock.uptimeMillis().
     * The result grows the later it is called, so read it when the click happens. It returns 0
     * while startShowTime is 0 or negative.
     */
    public long getAdClickTake() {
        if (startShowTime <= 0L) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0L;
        }
        // For example, startShowTime 10_000 and an uptime of 12_500 give 2_500. If startShowTime
        // lies ahead of uptime, the negative difference is clamped to 0.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return max;
    }

    /**
     * Same computation as getAdClickTake, so the two values differ only by when each is called.
     */
    public long getAdCloseTake() {
        if (startShowTime <= 0L) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return max;
    }

    /**
     * Time from beforeShowTime to startShowTime. It returns 0 unless both are positive, and it
     * does not depend on when it is called.
     */
    public long getAdImpressingTake() {
        Long beforeShowTime = this.beforeShowTime;
        // Checking for null before the comparison avoids the NullPointerException that unboxing a
        // null Long would throw.
        if (beforeShowTime != null && beforeShowTime > 0L) {
            long startShowTime = this.startShowTime;
            if (startShowTime > 0L) {
                // For example, beforeShowTime 4_000 and startShowTime 4_350 give 350. If the show
                // time is the earlier of the two, the result is 0.
                long max = Math.max(0L, startShowTime - this.beforeShowTime.longValue());
                String message = StringDecoder.skip("")
                        + this.beforeShowTime
                        + StringDecoder.skip("")
                        + this.startShowTime
                        + StringDecoder.skip("")
                        + max
                        + StringDecoder.skip("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return max;
            }
        }
        for (int i = 0; i < 10; i++) {}
        return 0L;
    }

    /**
     * Time from the end of the request to the start of showing. It checks only finishRequestTime,
     * so an unset startShowTime of 0 makes the difference negative and the result 0.
     */
    public long getAdImpressionTake() {
        long finishRequestTime = this.finishRequestTime;
        if (finishRequestTime <= 0L) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 0L;
        }
        // For example, finishRequestTime 1_000 and startShowTime 1_800 give 800.
        long max = Math.max(0L, startShowTime - finishRequestTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return max;
    }

    /**
     * Time from the start to the end of the request. It checks only startRequestTime, so while
     * finishRequestTime is still 0 the difference is negative and the result is 0.
     */
    public long getAdRequestTake() {
        long startRequestTime = this.startRequestTime;
        if (startRequestTime <= 0L) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0L;
        }
        // For example, startRequestTime 500 and finishRequestTime 1_200 give 700.
        long max = Math.max(0L, finishRequestTime - startRequestTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return max;
    }

    /**
     * Same uptime-based computation as getAdClickTake; the value depends on when it is called.
     */
    public long getAdRewardCloseTake() {
        if (startShowTime <= 0L) {
            for (int i = 0; i < 10; i++) {}
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return max;
    }

    /**
     * Same uptime-based computation again, returning 0 while startShowTime is not positive.
     */
    public long getAdRewardTake() {
        if (startShowTime <= 0L) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startShowTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return max;
    }

    /**
     * Time from s2sStartRequestMaterialTime to s2sRequestMaterialTime. It returns 0 when the start
     * is not positive, and it also returns 0 while the end is still 0, because the negative
     * difference is clamped.
     */
    public long getS2SRequestMaterialTake() {
        long s2sStartRequestMaterialTime = this.s2sStartRequestMaterialTime;
        if (s2sStartRequestMaterialTime <= 0L) {
            for (int i = 0; i < 10; i++) {}
            return 0L;
        }
        // For example, a start of 3_000 and an end of 3_450 give 450.
        long max = Math.max(0L, s2sRequestMaterialTime - s2sStartRequestMaterialTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return max;
    }

    /**
     * Measured from the overall startRequestTime rather than from a separate S2S start, so it
     * includes everything before the price step. For example, a start of 2_000 and
     * s2sRequestPriceTime 2_300 give 300.
     */
    public long getS2SRequestPriceTake() {
        long startRequestTime = this.startRequestTime;
        if (startRequestTime <= 0L) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return 0L;
        }
        long max = Math.max(0L, s2sRequestPriceTime - startRequestTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return max;
    }

    // 优先使用 adEcpm，为0时退回 adEcpmReveal
    public double getTrueEcpm() {
        // The test is == 0.0, so -0.0 also falls back, while any nonzero value, including a
        // negative one, is returned as is. If both values are 0, the result is 0.
        double adEcpm = getAdEcpm();
        if (adEcpm == 0.0) {
            double adEcpmReveal = getAdEcpmReveal();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return adEcpmReveal;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adEcpm;
    }

    /**
     * Lists the fields in a fixed order, each preceded by a label produced by StringDecoder.skip,
     * reading them through their getters. Null references appear as the text "null" through
     * StringBuilder.append(Object), and eventDataJsonObject appears as its JSON text. The order
     * differs from the field order used by equals, so adding a field means editing all three
     * methods.
     */
    @Override
    public String toString() {
        // predictEcpm, bidRange and wtfRange are printed in their flattened string forms, so the
        // output shows them exactly as their setters built them.
        return new StringBuilder()
                .append(StringDecoder.skip(""))
                .append(getStgType())
                .append(StringDecoder.skip(""))
                .append(getStgId())
                .append(StringDecoder.skip(""))
                .append(getStgName())
                .append(StringDecoder.skip(""))
                .append(getCrowdId())
                .append(StringDecoder.skip(""))
                .append(getAdModule())
                .append(StringDecoder.skip(""))
                .append(getAdModuleName())
                .append(StringDecoder.skip(""))
                .append(getConfigResultCode())
                .append(StringDecoder.skip(""))
                .append(getConfigResultMessage())
                .append(StringDecoder.skip(""))
                .append(getAdError())
                .append(StringDecoder.skip(""))
                .append(getImpressionType())
                .append(StringDecoder.skip(""))
                .append(getStratifyBestWaiting())
                .append(StringDecoder.skip(""))
                .append(getFillCount())
                .append(StringDecoder.skip(""))
                .append(getUnitRequestNum())
                .append(StringDecoder.skip(""))
                .append(getUnitRequestType())
                .append(StringDecoder.skip(""))
                .append(getImpressionOrder())
                .append(StringDecoder.skip(""))
                .append(getSourceId())
                .append(StringDecoder.skip(""))
                .append(getPlacementId())
                .append(StringDecoder.skip(""))
                .append(getMediation())
                .append(StringDecoder.skip(""))
                .append(getMediationId())
                .append(StringDecoder.skip(""))
                .append(getAdType())
                .append(StringDecoder.skip(""))
                .append(getAdStyle())
                .append(StringDecoder.skip(""))
                .append(getAdStyleName())
                .append(StringDecoder.skip(""))
                .append(getAdMode())
                .append(StringDecoder.skip(""))
                .append(getPriority())
                .append(StringDecoder.skip(""))
                .append(getWeight())
                .append(StringDecoder.skip(""))
                .append(getAdEcpm())
                .append(StringDecoder.skip(""))
                .append(getAdEcpmReveal())
                .append(StringDecoder.skip(""))
                .append(getAdvertiser())
                .append(StringDecoder.skip(""))
                .append(getAdTitle())
                .append(StringDecoder.skip(""))
                .append(getAdDesc())
                .append(StringDecoder.skip(""))
                .append(getAdIcon())
                .append(StringDecoder.skip(""))
                .append(getAdImage())
                .append(StringDecoder.skip(""))
                .append(getStartRequestTime())
                .append(StringDecoder.skip(""))
                .append(getFinishRequestTime())
                .append(StringDecoder.skip(""))
                .append(getS2sRequestPriceTime())
                .append(StringDecoder.skip(""))
                .append(getS2sStartRequestMaterialTime())
                .append(StringDecoder.skip(""))
                .append(getS2sRequestMaterialTime())
                .append(StringDecoder.skip(""))
                .append(getStartShowTime())
                .append(StringDecoder.skip(""))
                .append(getBeforeShowTime())
                .append(StringDecoder.skip(""))
                .append(getCachePlacementId())
                .append(StringDecoder.skip(""))
                .append(getCacheSourceId())
                .append(StringDecoder.skip(""))
                .append(getCachePlacementEcpm())
                .append(StringDecoder.skip(""))
                .append(getCachePlacementPriority())
                .append(StringDecoder.skip(""))
                .append(getCurrentPlacementId())
                .append(StringDecoder.skip(""))
                .append(getCurrentSourceId())
                .append(StringDecoder.skip(""))
                .append(getCurrentPlacementEcpm())
                .append(StringDecoder.skip(""))
                .append(getCurrentPlacementPriority())
                .append(StringDecoder.skip(""))
                .append(getPromotionPrdEcpm())
                .append(StringDecoder.skip(""))
                .append(getAdpoolAdposId())
                .append(StringDecoder.skip(""))
                .append(getAdSdkVersionName())
                .append(StringDecoder.skip(""))
                .append(getAdSdkVersionCode())
                .append(StringDecoder.skip(""))
                .append(getTodayImpTimes())
                .append(StringDecoder.skip(""))
                .append(getTotalImpTimes())
                .append(StringDecoder.skip(""))
                .append(getAderIds())
                .append(StringDecoder.skip(""))
                .append(getAdFromId())
                .append(StringDecoder.skip(""))
                .append(getAdAppName())
                .append(StringDecoder.skip(""))
                .append(getAdAppDeveloperName())
                .append(StringDecoder.skip(""))
                .append(getAdAppPackageName())
                .append(StringDecoder.skip(""))
                .append(getAdReflectionAbnormalClassName())
                .append(StringDecoder.skip(""))
                .append(getCacheTake())
                .append(StringDecoder.skip(""))
                .append(getAdPoolCachePlacementEcpm())
                .append(StringDecoder.skip(""))
                .append(getWinAdPoolCachePlacementEcpm())
                .append(StringDecoder.skip(""))
                .append(getShowLimit())
                .append(StringDecoder.skip(""))
                .append(getEcpmLimit())
                .append(StringDecoder.skip(""))
                .append(getProjectId())
                .append(StringDecoder.skip(""))
                .append(isSubPackage())
                .append(StringDecoder.skip(""))
                .append(isSourceRequestUpload())
                .append(StringDecoder.skip(""))
                .append(getCsjRequestId())
                .append(StringDecoder.skip(""))
                .append(getPlacementRequestId())
                .append(StringDecoder.skip(""))
                .append(isInstall())
                .append(StringDecoder.skip(""))
                .append(getTargetAdWorkerHashCode())
                .append(StringDecoder.skip(""))
                .append(getEventDataJsonObject())
                .append(StringDecoder.skip(""))
                .append(getCachePoolStrWhenAdShow())
                .append(StringDecoder.skip(""))
                .append(getFillType())
                .append(StringDecoder.skip(""))
                .append(getFillAdpos())
                .append(StringDecoder.skip(""))
                .append(getSourceSessionId())
                .append(StringDecoder.skip(""))
                .append(getLimitType())
                .append(StringDecoder.skip(""))
                .append(getLimitStg())
                .append(StringDecoder.skip(""))
                .append(getLimitPlatform())
                .append(StringDecoder.skip(""))
                .append(getLimitAdId())
                .append(StringDecoder.skip(""))
                .append(isUseLocalStg())
                .append(StringDecoder.skip(""))
                .append(getMSessionId())
                .append(StringDecoder.skip(""))
                .append(getIsShowWithView())
                .append(StringDecoder.skip(""))
                .append(getIsCilckSame())
                .append(StringDecoder.skip(""))
                .append(getIsSameResource())
                .append(StringDecoder.skip(""))
                .append(getPreloadType())
                .append(StringDecoder.skip(""))
                .append(isOpenShare())
                .append(StringDecoder.skip(""))
                .append(isPredict())
                .append(StringDecoder.skip(""))
                .append(getPredictEcpm())
                .append(StringDecoder.skip(""))
                .append(getPredictId())
                .append(StringDecoder.skip(""))
                .append(getCachePrice())
                .append(StringDecoder.skip(""))
                .append(isSingleAdOpenShare())
                .append(StringDecoder.skip(""))
                .append(getBidType())
                .append(StringDecoder.skip(""))
                .append(getBidSourceId())
                .append(StringDecoder.skip(""))
                .append(getBidSourceIdMax())
                .append(StringDecoder.skip(""))
                .append(getBidPrice())
                .append(StringDecoder.skip(""))
                .append(getBidPriceMax())
                .append(StringDecoder.skip(""))
                .append(getBidLevel())
                .append(StringDecoder.skip(""))
                .append(getWtfLevel())
                .append(StringDecoder.skip(""))
                .append(getBidRange())
                .append(StringDecoder.skip(""))
                .append(getWtfRange())
                .append(StringDecoder.skip(""))
                .append(getAutoStrategyVersion())
                .append(StringDecoder.skip(""))
                .append(getAutoStrategyType())
                .append(StringDecoder.skip(""))
                .append(getAutoStrategyTypeConfig())
                .append(StringDecoder.skip(""))
                .append(getAutoConfigWtfCount())
                .append(StringDecoder.skip(""))
                .append(getHasAutoConfig())
                .append(StringDecoder.skip(""))
                .append(getFetchLocalStgReason())
                .append(StringDecoder.skip(""))
                .toString();
    }
}
