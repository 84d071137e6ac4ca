/*
 * Holds the ad SDK's startup configuration: per-ad-source identifiers, app and channel metadata,
 * feature switches, privacy settings and host callbacks. Values are collected in the nested
 * Builder and handed on in one call. Builder.build() fills each flagged value that was never set
 * from a private $default$ method, then passes every value by position into the package-private
 * constructor. That argument order is the only link between builder field names and the stored
 * fields. Many ad-source getters route through get(), so a non-empty entry in AdConfigCache's
 * ad-source map overrides the build-time value on each call. A few setters let the channel, user
 * identity, tracking switch, privacy listener and per-source key lists change after construction.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CustomAttributionController;
import unnamed.LaunchPageChecker;
import unnamed.PrivacyPolicyListener;
import unnamed.ShuMengInitListener;

/**
 * @Description 广告 SDK 相关配置信息
 */
public class SceneAdParams {

    /**
     * Slot selectors for get(): 0 reads AdSourceIDConfig.appId, 1 its appKey and 2 its appSecret.
     * The getters below pass these as literal numbers rather than through the constants, so
     * changing a constant's value does not change any lookup.
     */
    public static final int APP_ID = 0;
    public static final int APP_KEY = 1;
    public static final int APP_SECRET = 2;
    public static final int FlAG_AUDIT_MODE_AUTO = 1;

    /**
     * Set from the builder's sceneType, or 1 from $default$netMode when sceneTypeSet is false.
     */
    private int netMode;
    /**
     * Set from the builder's interactiveEnabled field, which setInteractiveEnabled writes; false
     * when that setter is not called.
     */
    private boolean isDebug;
    private String xiaomiAppId;
    private String gdtAppId;
    private String csjAppId;
    private String csjMediationAppId;
    private String ymNovelAppId;
    private String baiduAppId;
    private String uMiAppId;
    private String uMiAppSecret;
    private String dianjoyAppId;
    private String mercuryMediaId;
    private String mercuryMediaKey;
    private String oneWayAppId;
    /**
     * Set from the builder's adType field.
     */
    private String prdid;
    private String policyPageUrl;
    private String agreementPageUrl;
    /**
     * Set first from the builder's hint field. setChannel can replace it later on the built
     * object.
     */
    private String channel;
    private String activityChannel;
    /**
     * Set first from the builder's sourceUrl field. setUserIdentify can replace it later.
     */
    private String userIdentify;
    private String appName;
    private String appPackageName;
    private String appVersion;
    /**
     * Set from the builder's int buttonText field; 0 when never assigned.
     */
    private int appVersionCode;
    /**
     * Set from the builder's muteMode, which setMuted writes.
     */
    private int appPversionCode;
    private String wxAppId;
    private String wxSecret;
    private String bQGameAppid;
    private String bQGameAppHost;
    private String rewardUnit;
    /**
     * Set from setAdEventListener on the builder.
     */
    private AdCoreConfig.GotoLoginHandler gotoLoginHandler;
    /**
     * Set from setTitleStyle on the builder.
     */
    private RequestHeaderHandler requestHeaderHandler;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String bingomobiAppId;
    private String tuiaAppId;
    private String tuiaAppKey;
    private String tuiaAppSecret;
    private String tongWanAppKey;
    private String kuaiShouAppId;
    private String kuaiShouAppKey;
    private String kuaiShouAppWebKey;
    private String hongYiAppId;
    private String sigmobAppId;
    private String sigmobAppKey;
    private String adTalkAppKey;
    private String vloveplayerAppId;
    private String vloveplayerApiKey;
    private String kleinAppId;
    private String plbAppKey;
    private String umAppKey;
    private String umAppSecret;
    private String inmobiAppId;
    private String iqiyiAppId;
    private String mobtechAppKey;
    private String mobtechAppSecret;
    /**
     * True by default; only a builder value flagged through clickableSet replaces it.
     */
    private boolean needInitOaid;
    private boolean specialHuaweiOaid;
    /**
     * Defaults to a string from StringDecoder.skip when the builder's adSourceSet is false.
     */
    private String yingyongbaoChannel;
    /**
     * Defaults to a string from StringDecoder.skip unless Builder.setTime ran, even with null.
     */
    private String xiaomiChannel;
    /**
     * Holds the same list object as the builder's userAgent field, or null when that was never
     * assigned.
     */
    private List<String> forbiddenOaidChannels;
    private List<String> privacyDelayCallbackChannels;
    private boolean needRequestIMEI;
    private boolean enableInnerTrack;
    private String mustangAppKey;
    private String mustangSecurityKey;
    private String oppoAppId;
    private String vivoAppId;
    /**
     * Set from setPosterText on the builder.
     */
    private String SplashSlogan;
    private boolean enableInnerAttribution;
    private boolean enableLocationAttribution;
    private boolean forceNatureUser;
    private String wangMaiAppKey;
    private String wangMaiApptoken;
    @Deprecated
    private boolean useTTCustomImei;
    private String notificationContent;
    private boolean canShowNotification;
    private String shuMengAppKey;
    private String shumeiAppId;
    private String csjGameAppId;
    private String csjGameMinimumAdId;
    private RemoteViews notificationContentView;
    private boolean useLocalAndroid;
    private boolean canWriteLogFile;
    /**
     * -1 unless the builder flagged reportLevel as set.
     */
    private int maxAdCacheMinute;
    private boolean supportGroupPackages;
    private boolean enableProductId;
    private String listenUsageTimeActivityFullName;
    private boolean enableAidRiskManagement;
    /**
     * Set from the builder's int unitId; 0 when never assigned.
     */
    private int flags;
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
    private Class<? extends IBeforeLogoutHint> beforeLogoutHint;
    private StepHandle<String> currentStepHandle;
    private AuditModeHandler<Boolean> auditModeHandler;
    private ShuMengInitListener shumengInitListener;
    private PrivacyPolicyListener privacyPolicyListener;
    private Class<? extends Activity> mainActivityClass;
    private Class<? extends LaunchPageChecker<Runnable>> launchPageChecker;
    private CustomAttributionController customAttributionController;
    private String companyName;
    private String privacyCategory;
    /**
     * Null by default. Otherwise it is the same array object the builder held in logConfigs.
     */
    private LogConfigE[] logConfig;
    private boolean enableAdClickStatisticsInstall;
    private int privacyMode;
    private List<String> privacyActivityChannel;
    private int privacyDialogStyle;
    private ExtraRewardParamCreator extraRewardParamCreator;
    private boolean existsLoginModule;
    private String beiZiAppId;
    private boolean enableMTrack;
    /**
     * Per-ad-source key lists, read by getKeysByAdSource and written by setAppKeysByAdSource. It
     * is a fresh empty HashMap when setExtras was not called, and otherwise whatever map, or null,
     * was passed to it.
     */
    private Map<String, List<String>> mAppKeys;


    /**
     * Package-private and reached from Builder.build(). Each argument is assigned to the field of
     * the same name. The lists, array, map and callbacks are kept by reference, so later changes a
     * caller makes to those objects show through the getters. Adding a field means adding a
     * parameter here and the matching positional argument in build(). Most neighbouring parameters
     * share a type (String or boolean), so a shifted argument still compiles and quietly moves
     * values between fields.
     */
    SceneAdParams(int netMode, boolean isDebug, String xiaomiAppId, String gdtAppId, String csjAppId,
                  String csjMediationAppId, String ymNovelAppId, String baiduAppId,
                  String uMiAppId, String uMiAppSecret, String dianjoyAppId, String mercuryMediaId, String mercuryMediaKey, String oneWayAppId,
                  String prdid, String policyPageUrl, String agreementPageUrl, String channel,
                  String activityChannel, String userIdentify, String appName, String appPackageName, String appVersion,
                  int appVersionCode, int appPversionCode, String wxAppId, String wxSecret, String bQGameAppid,
                  String bQGameAppHost, String rewardUnit, AdCoreConfig.GotoLoginHandler gotoLoginHandler,
                  RequestHeaderHandler requestHeaderHandler, String mobvistaAppId, String mobvistaAppKey, String bingomobiAppId, String tuiaAppId, String tuiaAppKey,
                  String tuiaAppSecret, String tongWanAppKey, String kuaiShouAppId, String kuaiShouAppKey, String kuaiShouAppWebKey, String hongYiAppId,
                  String sigmobAppId, String sigmobAppKey, String adTalkAppKey, String vloveplayerAppId, String vloveplayerApiKey, String kleinAppId, String plbAppKey,
                  String umAppKey, String umAppSecret, String inmobiAppId, String iqiyiAppId,
                  String mobtechAppKey, String mobtechAppSecret, boolean needInitOaid, boolean specialHuaweiOaid, String yingyongbaoChannel,
                  String xiaomiChannel, List<String> forbiddenOaidChannels, List<String> privacyDelayCallbackChannels,
                  boolean needRequestIMEI, boolean enableInnerTrack,String mustangAppKey, String mustangSecurityKey, String oppoAppId, String vivoAppId, String splashSlogan,
                  boolean enableInnerAttribution, boolean enableLocationAttribution, boolean forceNatureUser, String wangMaiAppKey, String wangMaiApptoken,
                  boolean useTTCustomImei, String notificationContent, boolean canShowNotification, String shuMengAppKey, String shumeiAppId, String csjGameAppId, String csjGameMinimumAdId,
                  RemoteViews notificationContentView, boolean useLocalAndroid, boolean canWriteLogFile,
                  int maxAdCacheMinute, boolean supportGroupPackages, boolean enableProductId,
                  String listenUsageTimeActivityFullName, boolean enableAidRiskManagement,
                  int flags, Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass,
                  Class<? extends IBeforeLogoutHint> beforeLogoutHint, StepHandle<String> currentStepHandle,
                  AuditModeHandler<Boolean> auditModeHandler, ShuMengInitListener shumengInitListener, PrivacyPolicyListener privacyPolicyListener,
                  Class<? extends Activity> mainActivityClass, Class<? extends LaunchPageChecker<Runnable>> launchPageChecker, CustomAttributionController customAttributionController,
                  String companyName, String privacyCategory, LogConfigE[] logConfig, boolean enableAdClickStatisticsInstall
            , int privacyMode, List<String> privacyActivityChannel,
                  int privacyDialogStyle, ExtraRewardParamCreator extraRewardParamCreator,
                  boolean existsLoginModule, String beiZiAppId, boolean enableMTrack, Map<String, List<String>> mAppKeys) {
        this.netMode = netMode;
        this.isDebug = isDebug;
        this.xiaomiAppId = xiaomiAppId;
        this.gdtAppId = gdtAppId;
        this.csjAppId = csjAppId;
        this.csjMediationAppId = csjMediationAppId;
        this.ymNovelAppId = ymNovelAppId;
        this.baiduAppId = baiduAppId;
        this.uMiAppId = uMiAppId;
        this.uMiAppSecret = uMiAppSecret;
        this.dianjoyAppId = dianjoyAppId;
        this.mercuryMediaId = mercuryMediaId;
        this.mercuryMediaKey = mercuryMediaKey;
        this.oneWayAppId = oneWayAppId;
        this.prdid = prdid;
        this.policyPageUrl = policyPageUrl;
        this.agreementPageUrl = agreementPageUrl;
        this.channel = channel;
        this.activityChannel = activityChannel;
        this.userIdentify = userIdentify;
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appPversionCode = appPversionCode;
        this.wxAppId = wxAppId;
        this.wxSecret = wxSecret;
        this.bQGameAppid = bQGameAppid;
        this.bQGameAppHost = bQGameAppHost;
        this.rewardUnit = rewardUnit;
        this.gotoLoginHandler = gotoLoginHandler;
        this.requestHeaderHandler = requestHeaderHandler;
        this.mobvistaAppId = mobvistaAppId;
        this.mobvistaAppKey = mobvistaAppKey;
        this.bingomobiAppId = bingomobiAppId;
        this.tuiaAppId = tuiaAppId;
        this.tuiaAppKey = tuiaAppKey;
        this.tuiaAppSecret = tuiaAppSecret;
        this.tongWanAppKey = tongWanAppKey;
        this.kuaiShouAppId = kuaiShouAppId;
        this.kuaiShouAppKey = kuaiShouAppKey;
        this.kuaiShouAppWebKey = kuaiShouAppWebKey;
        this.hongYiAppId = hongYiAppId;
        this.sigmobAppId = sigmobAppId;
        this.sigmobAppKey = sigmobAppKey;
        this.adTalkAppKey = adTalkAppKey;
        this.vloveplayerAppId = vloveplayerAppId;
        this.vloveplayerApiKey = vloveplayerApiKey;
        this.kleinAppId = kleinAppId;
        this.plbAppKey = plbAppKey;
        this.umAppKey = umAppKey;
        this.umAppSecret = umAppSecret;
        this.inmobiAppId = inmobiAppId;
        this.iqiyiAppId = iqiyiAppId;
        this.mobtechAppKey = mobtechAppKey;
        this.mobtechAppSecret = mobtechAppSecret;
        this.needInitOaid = needInitOaid;
        this.specialHuaweiOaid = specialHuaweiOaid;
        this.yingyongbaoChannel = yingyongbaoChannel;
        this.xiaomiChannel = xiaomiChannel;
        this.forbiddenOaidChannels = forbiddenOaidChannels;
        this.privacyDelayCallbackChannels = privacyDelayCallbackChannels;
        this.needRequestIMEI = needRequestIMEI;
        this.enableInnerTrack = enableInnerTrack;
        this.mustangAppKey = mustangAppKey;
        this.mustangSecurityKey = mustangSecurityKey;
        this.oppoAppId = oppoAppId;
        this.vivoAppId = vivoAppId;
        this.SplashSlogan = splashSlogan;
        this.enableInnerAttribution = enableInnerAttribution;
        this.enableLocationAttribution = enableLocationAttribution;
        this.forceNatureUser = forceNatureUser;
        this.wangMaiAppKey = wangMaiAppKey;
        this.wangMaiApptoken = wangMaiApptoken;
        this.useTTCustomImei = useTTCustomImei;
        this.notificationContent = notificationContent;
        this.canShowNotification = canShowNotification;
        this.shuMengAppKey = shuMengAppKey;
        this.shumeiAppId = shumeiAppId;
        this.csjGameAppId = csjGameAppId;
        this.csjGameMinimumAdId = csjGameMinimumAdId;
        this.notificationContentView = notificationContentView;
        this.useLocalAndroid = useLocalAndroid;
        this.canWriteLogFile = canWriteLogFile;
        this.maxAdCacheMinute = maxAdCacheMinute;
        this.supportGroupPackages = supportGroupPackages;
        this.enableProductId = enableProductId;
        this.listenUsageTimeActivityFullName = listenUsageTimeActivityFullName;
        this.enableAidRiskManagement = enableAidRiskManagement;
        this.flags = flags;
        this.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
        this.beforeLogoutHint = beforeLogoutHint;
        this.currentStepHandle = currentStepHandle;
        this.auditModeHandler = auditModeHandler;
        this.shumengInitListener = shumengInitListener;
        this.privacyPolicyListener = privacyPolicyListener;
        this.mainActivityClass = mainActivityClass;
        this.launchPageChecker = launchPageChecker;
        this.customAttributionController = customAttributionController;
        this.companyName = companyName;
        this.privacyCategory = privacyCategory;
        this.logConfig = logConfig;
        this.enableAdClickStatisticsInstall = enableAdClickStatisticsInstall;
        this.privacyMode = privacyMode;
        this.privacyActivityChannel = privacyActivityChannel;
        this.privacyDialogStyle = privacyDialogStyle;
        this.extraRewardParamCreator = extraRewardParamCreator;
        this.existsLoginModule = existsLoginModule;
        this.beiZiAppId = beiZiAppId;
        this.enableMTrack = enableMTrack;
        // This map is the same instance build() chose, so setAppKeysByAdSource edits it in place.
        this.mAppKeys = mAppKeys;
    }


    /**
     * Default for netMode, used by build() when sceneTypeSet is false; the result is 1.
     */
    private static int $default$netMode() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return 1;
    }

    /**
     * Default for needInitOaid, used for clickableValue when clickableSet is false. It returns
     * true, so needInitOaid ends up true unless a value is flagged as set.
     */
    private static boolean $default$needInitOaid() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Default for yingyongbaoChannel: the string StringDecoder.skip returns for a fixed literal.
     * build() uses it only when adSourceSet is false.
     */
    private static String $default$yingyongbaoChannel() {
        String yingyongbaoChannel = StringDecoder.skip("GwQ=");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return yingyongbaoChannel;
    }

    /**
     * Default for xiaomiChannel, decoded the same way. build() uses it only when timeSet is false,
     * which Builder.setTime clears.
     */
    private static String $default$xiaomiChannel() {
        String xiaomiChannel = StringDecoder.skip("Gwk=");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return xiaomiChannel;
    }

    /**
     * Default for enableInnerAttribution, used for showBannerValue: true.
     */
    private static boolean $default$enableInnerAttribution() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * Default for forceNatureUser, used for showTitleValue: false.
     */
    private static boolean $default$forceNatureUser() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * Default for the deprecated useTTCustomImei, used for showDetailValue: false.
     */
    private static boolean $default$useTTCustomImei() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    /**
     * Default for canShowNotification, used for splashEnabledValue: true.
     */
    private static boolean $default$canShowNotification() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Default for canWriteLogFile, used for remoteViewValue: false.
     */
    private static boolean $default$canWriteLogFile() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * Default for maxAdCacheMinute, used for reportLevelValue: -1. Readers of getMaxAdCacheMinute
     * get this negative number whenever no value was flagged as set.
     */
    private static int $default$maxAdCacheMinute() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return -1;
    }

    /**
     * Default for supportGroupPackages, used for muteValue: false.
     */
    private static boolean $default$supportGroupPackages() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * Default for enableProductId, used for insideModeValue: false.
     */
    private static boolean $default$enableProductId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Default for enableAidRiskManagement, used for autoPlayValue: false. Builder.setAutoPlay is
     * the shown way to replace it.
     */
    private static boolean $default$enableAidRiskManagement() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Default for logConfig: null. getLogConfig therefore returns null unless logConfigsSet was
     * true at build time.
     */
    private static LogConfigE[] $default$logConfig() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    /**
     * Default for privacyMode, used for displayCountValue: 0.
     */
    private static int $default$privacyMode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    /**
     * Default for privacyDialogStyle, used for refreshCountValue: 0.
     */
    private static int $default$privacyDialogStyle() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    /**
     * Default for existsLoginModule, used for autoCloseValue: true.
     */
    private static boolean $default$existsLoginModule() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Default for enableMTrack, used for adEnabledValue: false. SceneAdParams.setEnableMTrack can
     * still change it after build.
     */
    private static boolean $default$enableMTrack() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Default for mAppKeys: a new empty mutable HashMap on each call. Two objects built without
     * setExtras therefore never share a key map, and setAppKeysByAdSource can add entries to it.
     */
    private static Map<String, List<String>> $default$mAppKeys() {
        Map<String,  List<String>> mAppKeys = new HashMap<>();
        for (int j=0; j<10;j++){

        }
        return mAppKeys;
    }

    /**
     * Each call returns a new Builder with every field at its Java default and every *Set flag
     * false, so separate builds share no state unless the caller passes the same objects.
     */
    public static SceneAdParams.Builder builder() {
        for (int i = 0; i < 10; i++) {
        }
        return new SceneAdParams.Builder();
    }

    /**
     * @param type 0: appId, 1: appKey, 2: appSecret
     */
    private String get(String sceneAdInitParams, String channel, int type) {
        // Resolves one credential for an ad source. The stored value, sceneAdInitParams, is the
        // fallback, and a non-empty value from AdConfigCache's ad-source map replaces it. A type
        // of -1 returns the stored value without touching the cache.
        if (type == -1) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sceneAdInitParams;
        }
        // The lookup key is the channel in upper case, so the cache map needs upper-case keys to
        // match; a source name "abc" is looked up as "ABC". A null channel makes toUpperCase throw
        // a NullPointerException before any fallback applies.
        String lowerCaseAdSrc = channel.toUpperCase();
        // The map is requested on each call rather than kept in a field.
        Map<String, AdSourceIDConfig> adSourceIdMap = AdConfigCache.getAdSourceIdMap();
        // With no entry for the source, the stored value is returned as is, even when it is null
        // or empty.
        if (!adSourceIdMap.containsKey(lowerCaseAdSrc)) {
            // the message is built but never emitted
            StringDecoder.decode("");
            String fallbackMessage = StringDecoder.decode("")
                    + channel + StringDecoder.decode("") + sceneAdInitParams;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sceneAdInitParams;
        }
        AdSourceIDConfig adSourceIDConfig = adSourceIdMap.get(lowerCaseAdSrc);
        // containsKey can be true while the mapped value is null. This check covers such an entry
        // and again falls back to the stored value.
        if (adSourceIDConfig == null) {
            StringDecoder.decode("");
            String fallbackMessage = StringDecoder.decode("")
                    + channel + StringDecoder.decode("") + sceneAdInitParams;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sceneAdInitParams;
        }
        String value = null;
        // Picks the slot by type: 1 is appKey, 2 is appSecret and 0 is appId. Any other number
        // leaves value null, which the empty check below turns into the fallback.
        switch (type) {
            case 1:
                value = adSourceIDConfig.appKey;
                break;
            case 2:
                value = adSourceIDConfig.appSecret;
                break;
            case 0:
                value = adSourceIDConfig.appId;
                break;
            default:
                break;

        }
        // TextUtils.isEmpty treats null and "" alike, so a blank cached slot never blanks out the
        // stored value. Example: with stored "s1", a cached appId "" gives "s1", while a cached
        // appId "c1" gives "c1".
        if (TextUtils.isEmpty(value)) {
            StringDecoder.decode("");
            String fallbackMessage = StringDecoder.decode("")
                    + channel + StringDecoder.decode("") + sceneAdInitParams;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sceneAdInitParams;
        }
        StringDecoder.decode("");
        String configuredMessage = StringDecoder.decode("")
                + channel + StringDecoder.decode("") + value;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Reached only with a non-empty cached value, which then takes precedence over the stored
        // one.
        return value;
    }


    /**
     * Returns the current field, which setActivityChannel may have replaced after build. The first
     * value comes from the builder's category field.
     */
    public String getActivityChannel() {
        for (int i = 0; i < 10; i++) {
        }
        return this.activityChannel;
    }

    /**
     * Goes through get() with slot 0, so a non-empty cached appId, not appKey, replaces the stored
     * key. The stored value came from the builder's sceneCode field.
     */
    public String getAdTalkAppKey() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(adTalkAppKey, StringDecoder.decode(""), 0);
    }

    /**
     * Plain field read with no cache lookup; the value came from the builder's imageUrl.
     */
    public String getAgreementPageUrl() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return agreementPageUrl;
    }

    /**
     * Filled from the builder's priceInfo. The builder's own appName field ends up in ymNovelAppId
     * instead.
     */
    public String getAppName() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return appName;
    }

    /**
     * Filled from the builder's sceneKey field.
     */
    public String getAppPackageName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return appPackageName;
    }

    /**
     * Filled from setMuted's int; 0 if setMuted was not called.
     */
    public int getAppPversionCode() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return appPversionCode;
    }

    /**
     * Filled from the builder's watermarkUrl. The builder's appVersion field becomes the fallback
     * of getBaiduAppId.
     */
    public String getAppVersion() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return appVersion;
    }

    /**
     * Filled from the builder's int buttonText; 0 when it was never assigned.
     */
    public int getAppVersionCode() {
        for (int i = 0; i < 10; i++) {
        }
        return appVersionCode;
    }

    /**
     * Filled from the builder's privacyAgreed field; null unless it was assigned.
     */
    public AuditModeHandler<Boolean> getAuditModeHandler() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return auditModeHandler;
    }

    /**
     * Filled from the builder's skipText field.
     */
    public String getBQGameAppHost() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bQGameAppHost;
    }

    /**
     * Filled from the builder's iconUrl field.
     */
    public String getBQGameAppid() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return bQGameAppid;
    }

    /**
     * Slot 0 lookup through get(). The fallback is the builder's appVersion field.
     */
    public String getBaiduAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return get(baiduAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Filled from setBeforeLogoutHint. Only the Class object is returned; no instance is created
     * here.
     */
    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return beforeLogoutHint;
    }

    /**
     * Slot 0 lookup. The fallback came from setBannerId, so a non-empty cached appId for this
     * source takes precedence.
     */
    public String getBeiZiAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return get(beiZiAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Slot 0 lookup, with the builder's label field as the fallback.
     */
    public String getBingomobiAppId() {
        for (int i = 0; i < 10; i++) {
        }
        return get(bingomobiAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Reflects any setChannel call made after build. The initial value came from the builder's
     * hint field.
     */
    public String getChannel() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return channel;
    }

    /**
     * Filled from the builder's mediaId field.
     */
    public String getCompanyName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return companyName;
    }

    /**
     * Slot 0 lookup, with the builder's productId as the fallback.
     */
    public String getCsjAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return get(csjAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Filled from the builder's appSign. Unlike getCsjAppId, this value goes through no cache
     * lookup.
     */
    public String getCsjGameAppId() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return csjGameAppId;
    }

    /**
     * Filled from setLocationId.
     */
    public String getCsjGameMinimumAdId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return csjGameMinimumAdId;
    }

    /**
     * Slot 0 lookup. The fallback is the builder's channel field, not its hint, which is what
     * getChannel returns.
     */
    public String getCsjMediationAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(csjMediationAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Filled from setTagList.
     */
    public StepHandle<String> getCurrentStepHandle() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentStepHandle;
    }

    /**
     * Filled from the builder's platform field.
     */
    public CustomAttributionController getCustomAttributionController() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return customAttributionController;
    }

    /**
     * Returned directly, so cached config never overrides it. The value comes from setTrackId.
     */
    public String getDianjoyAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return dianjoyAppId;
    }

    /**
     * Filled from the builder's configVersion field.
     */
    public ExtraRewardParamCreator getExtraRewardParamCreator() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return extraRewardParamCreator;
    }

    /**
     * The builder's unitId; 0 unless assigned.
     */
    public int getFlags() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return flags;
    }

    /**
     * The same list object as the builder's userAgent, or null when that was never assigned, so
     * callers that iterate it must check for null first.
     */
    public List<String> getForbiddenOaidChannels() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return forbiddenOaidChannels;
    }

    /**
     * Slot 0 lookup, with the setSummary value as the fallback.
     */
    public String getGdtAppId() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return get(gdtAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Filled from setAdEventListener.
     */
    public AdCoreConfig.GotoLoginHandler getGotoLoginHandler() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return gotoLoginHandler;
    }

    /**
     * Slot 0 lookup, with the setAdIcon value as the fallback.
     */
    public String getHongYiAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(hongYiAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Slot 0 lookup, with the builder's oaid field as the fallback.
     */
    public String getInmobiAppId() {
        for (int i = 0; i < 10; i++) {
        }
        return get(inmobiAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Slot 0 lookup, with the builder's androidId field as the fallback.
     */
    public String getIqiyiAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return get(iqiyiAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Exact-key lookup in mAppKeys, without the upper-casing get() applies, so "abc" and "ABC" are
     * separate entries. It returns null for a source never stored. If setExtras(null) was used,
     * mAppKeys is null and this call throws a NullPointerException.
     */
    public List<String> getKeysByAdSource(String adSource) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return this.mAppKeys.get(adSource);
    }

    /**
     * Slot 0 lookup, with the builder's gameId as the fallback.
     */
    public String getKleinAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(kleinAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Slot 0 lookup, with the builder's processType as the fallback.
     */
    public String getKuaiShouAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(kuaiShouAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Filled from the builder's notificationConfig field.
     */
    public Class<? extends LaunchPageChecker<Runnable>> getLaunchPageChecker() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return launchPageChecker;
    }

    /**
     * Filled from setAutoDismiss.
     */
    public String getListenUsageTimeActivityFullName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listenUsageTimeActivityFullName;
    }

    /**
     * Returns the array object itself, null under the default. A caller that changes its elements
     * changes what every later reader sees.
     */
    public LogConfigE[] getLogConfig() {
        for (int i = 0; i < 10; i++) {
        }
        return logConfig;
    }

    /**
     * Exposes the live map, so edits through it and through setAppKeysByAdSource act on the same
     * object.
     */
    public Map<String, List<String>> getMAppKeys() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mAppKeys;
    }

    /**
     * Filled from the builder's launchActivityClass field.
     */
    public Class<? extends Activity> getMainActivityClass() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return mainActivityClass;
    }

    /**
     * -1 unless reportLevelSet was true at build time.
     */
    public int getMaxAdCacheMinute() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return maxAdCacheMinute;
    }

    /**
     * Slot 0 lookup, with the setTxColor value as the fallback.
     */
    public String getMercuryMediaId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(mercuryMediaId, StringDecoder.decode(""), 0);
    }

    /**
     * Slot 1 (appKey) lookup, with the builder's pageName as the fallback.
     */
    public String getMercuryMediaKey() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return get(mercuryMediaKey, StringDecoder.decode(""), 1);
    }

    /**
     * Slot 1 (appKey) lookup, with the builder's deviceModel as the fallback.
     */
    public String getMobTechAppKey() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return get(mobtechAppKey, StringDecoder.decode(""), 1);
    }

    /**
     * Slot 2 (appSecret) lookup, with the builder's macAddress as the fallback.
     */
    public String getMobTechAppSecret() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(mobtechAppSecret, StringDecoder.decode(""), 2);
    }

    /**
     * Slot 0 lookup, with the builder's bannerSize as the fallback.
     */
    public String getMobvistaAppId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return get(mobvistaAppId, StringDecoder.decode(""), 0);
    }

    /**
     * Slot 1 lookup, with the builder's bannerClass as the fallback.
     */
    public String getMobvistaAppKey() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return get(mobvistaAppKey, StringDecoder.decode(""), 1);
    }

    /**
     * Reads AdCoreConfig's static value rather than any field here, so it is the same for every
     * SceneAdParams instance.
     */
    public String getMustangAppId() {
        String s = AdCoreConfig.getMustangAppId();
        for (int i = 0; i < 10; i++) {}
        return s;
    }

    /**
     * Filled from setPositionName; no cache lookup.
     */
    public String getMustangAppKey() {
        String mustangAppKey = this.mustangAppKey;
        for (int i = 0; i < 10; i++) {}
        return mustangAppKey;
    }

    /**
     * Filled from setAdPos; no cache lookup.
     */
    public String getMustangSecurityKey() {
        String mustangSecurityKey = this.mustangSecurityKey;
        for (int i = 0; i < 10; i++) {}
        return mustangSecurityKey;
    }

    /**
     * 1 unless sceneTypeSet was true at build time.
     */
    public int getNetMode() {
        int netMode = this.netMode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return netMode;
    }

    /**
     * Filled from the builder's productCode field.
     */
    public String getNotificationContent() {
        String notificationContent = this.notificationContent;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return notificationContent;
    }

    /**
     * Filled from the builder's RemoteViews field mediaKey.
     */
    public RemoteViews getNotificationContentView() {
        RemoteViews notificationContentView = this.notificationContentView;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return notificationContentView;
    }

    /**
     * Slot 0 lookup, with the setBgColor value as the fallback.
     */
    public String getOneWayAppId() {
        String s = get(oneWayAppId, StringDecoder.decode(""), 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }


    /**
     * Slot 0 lookup, with the setTimeout value as the fallback.
     */
    public String getOppoAppId() {
        String s = get(oppoAppId, StringDecoder.decode(""), 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Uses slot 0, so the cached entry's appId, not its appKey, replaces the stored value. The
     * fallback is the builder's channelId.
     */
    public String getPlbAppKey() {
        String s = get(plbAppKey, StringDecoder.decode(""), 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    /**
     * Filled from the builder's widgetType field.
     */
    public String getPolicyPageUrl() {
        String policyPageUrl = this.policyPageUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return policyPageUrl;
    }

    /**
     * Filled from the builder's adType field.
     */
    public String getPrdid() {
        String prdid = this.prdid;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return prdid;
    }

    /**
     * The builder's adRetryTimes list; null when never assigned.
     */
    public List<String> getPrivacyActivityChannel() {
        List<String> privacyActivityChannel = this.privacyActivityChannel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return privacyActivityChannel;
    }

    /**
     * Filled from the builder's mediaName field.
     */
    public String getPrivacyCategory() {
        String privacyCategory = this.privacyCategory;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return privacyCategory;
    }

    /**
     * The builder's sceneList list, by reference; null when never assigned.
     */
    public List<String> getPrivacyDelayCallbackChannels() {
        List<String> privacyDelayCallbackChannels = this.privacyDelayCallbackChannels;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return privacyDelayCallbackChannels;
    }

    /**
     * 0 unless refreshCountSet was true at build time.
     */
    public int getPrivacyDialogStyle() {
        int privacyDialogStyle = this.privacyDialogStyle;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return privacyDialogStyle;
    }

    /**
     * 0 unless displayCountSet was true at build time.
     */
    public int getPrivacyMode() {
        int privacyMode = this.privacyMode;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return privacyMode;
    }

    /**
     * Reflects any later setPrivacyPolicyListener call. The initial listener came from the
     * builder's notificationTitle field.
     */
    public PrivacyPolicyListener getPrivacyPolicyListener() {
        PrivacyPolicyListener privacyPolicyListener = this.privacyPolicyListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return privacyPolicyListener;
    }

    /**
     * Filled from setTitleStyle.
     */
    public RequestHeaderHandler getRequestHeaderHandler() {
        RequestHeaderHandler requestHeaderHandler = this.requestHeaderHandler;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return requestHeaderHandler;
    }

    /**
     * Filled from the builder's cornerRadius field.
     */
    public String getRewardUnit() {
        String rewardUnit = this.rewardUnit;
        for (int i = 0; i < 10; i++) {}
        return rewardUnit;
    }

    public String getShuMengAppKey() {
        // A null or empty stored key is replaced by the string StringDecoder.decode returns, and a
        // non-empty one is returned unchanged. There is no cache lookup.
        String s = TextUtils.isEmpty(shuMengAppKey) ? StringDecoder.decode("") : shuMengAppKey;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    /**
     * Filled from the builder's appKey field.
     */
    public String getShumeiAppId() {
        String shumeiAppId = this.shumeiAppId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return shumeiAppId;
    }

    /**
     * Filled from the builder's listener field.
     */
    public ShuMengInitListener getShumengInitListener() {
        ShuMengInitListener shumengInitListener = this.shumengInitListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return shumengInitListener;
    }

    public String getSigmobAppId() {
        // Slot 0 lookup, with the builder's hgBgColor as the fallback.
        String s = get(sigmobAppId, StringDecoder.decode(""), 0);
        for (int i = 0; i < 10; i++) {}
        return s;
    }


    public String getSigmobAppKey() {
        // Slot 1 lookup, with the builder's refreshFlag as the fallback.
        String s = get(sigmobAppKey, StringDecoder.decode(""), 1);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    public String getSplashSlogan() {
        // Filled from setPosterText.
        String s = SplashSlogan;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Filled from the builder's thirdPartyStatisticsClass; only the Class object is returned.
     */
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass = this.thirdPartyStatisticsClass;
        for (int i = 0; i < 10; i++) {}
        return thirdPartyStatisticsClass;
    }

    public String getTongWanAppKey() {
        // Slot 0 lookup, so a non-empty cached appId replaces the key. The fallback is the
        // builder's bannerLabels.
        String s = get(tongWanAppKey, StringDecoder.decode(""), 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    public String getTuiaAppId() {
        // Slot 0 lookup, with the builder's dataDate as the fallback.
        String s = get(tuiaAppId, StringDecoder.decode(""), 0);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    public String getTuiaAppKey() {
        // Slot 1 lookup, with the builder's pageNumber as the fallback.
        String s = get(tuiaAppKey, StringDecoder.decode(""), 1);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    public String getTuiaAppSecret() {
        // Slot 2 lookup, with the builder's pendantConfig as the fallback.
        String s = get(tuiaAppSecret, StringDecoder.decode(""), 2);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    public String getUMiAppId() {
        // Filled from the builder's userId; returned with no cache lookup.
        String uMiAppId = this.uMiAppId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return uMiAppId;
    }

    public String getUMiAppSecret() {
        // Filled from the builder's deviceId; returned with no cache lookup.
        String uMiAppSecret = this.uMiAppSecret;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return uMiAppSecret;
    }

    public String getUmAppKey() {
        // Slot 0 lookup, with the builder's subChannel as the fallback.
        String s = get(umAppKey, StringDecoder.decode(""), 0);
        for (int i = 0; i < 10; i++) {}
        return s;
    }

    public String getUmAppSecret() {
        // Uses slot 1, so a non-empty cached appKey replaces the stored secret. The fallback is
        // the builder's activityChannel field.
        String s = get(umAppSecret, StringDecoder.decode(""), 1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    public String getUserIdentify() {
        // Current value after any setUserIdentify call. The initial value came from the builder's
        // sourceUrl.
        String userIdentify = this.userIdentify;
        for (int i = 0; i < 10; i++) {}
        return userIdentify;
    }

    public String getVivoAppId() {
        // Slot 0 lookup, with the builder's bannerStyle as the fallback.
        String s = get(vivoAppId, StringDecoder.decode(""), 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    public String getVloveplayerApiKey() {
        // Slot 1 lookup, with the builder's cityCode as the fallback.
        String s = get(vloveplayerApiKey, StringDecoder.decode(""), 1);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    public String getVloveplayerAppId() {
        // Slot 0 lookup, with the builder's locationName as the fallback.
        String s = get(vloveplayerAppId, StringDecoder.decode(""), 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    public String getWangMaiAppKey() {
        // Filled from setTuaConfig.
        String wangMaiAppKey = this.wangMaiAppKey;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wangMaiAppKey;
    }

    public String getWangMaiApptoken() {
        // Filled from setFinishedFlag.
        String wangMaiApptoken = this.wangMaiApptoken;
        for (int i = 0; i < 10; i++) {}
        return wangMaiApptoken;
    }

    public String getWxAppId() {
        // Filled from setSceneIds.
        String wxAppId = this.wxAppId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wxAppId;
    }

    public String getWxSecret() {
        // Filled from the builder's titleText field.
        String wxSecret = this.wxSecret;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return wxSecret;
    }

    public String getXiaomiAppId() {
        // Filled from the builder's adCode; read directly, with no cache lookup.
        String xiaomiAppId = this.xiaomiAppId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return xiaomiAppId;
    }

    public String getXiaomiChannel() {
        // The decoded default, unless Builder.setTime ran; then it is whatever string, possibly
        // null, that call received.
        String xiaomiChannel = this.xiaomiChannel;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return xiaomiChannel;
    }

    public String getYingyongbaoChannel() {
        // The decoded default, unless adSourceSet was true at build time.
        String yingyongbaoChannel = this.yingyongbaoChannel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return yingyongbaoChannel;
    }

    public String getYmNovelAppId() {
        // Filled from the builder's appName field.
        String ymNovelAppId = this.ymNovelAppId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ymNovelAppId;
    }

    public String getkuaiShouAppKey() {
        // Slot 1 lookup, with the builder's adNameImgStr as the fallback.
        String s = get(kuaiShouAppKey, StringDecoder.decode(""), 1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    public String getkuaiShouAppWebKey() {
        // Filled from setShowLimit. Unlike getkuaiShouAppKey, this value goes through no cache
        // lookup.
        String kuaiShouAppWebKey = this.kuaiShouAppWebKey;
        for (int i = 0; i < 10; i++) {}
        return kuaiShouAppWebKey;
    }

    public boolean isCanShowNotification() {
        // True unless splashEnabledSet was true at build time.
        boolean canShowNotification = this.canShowNotification;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return canShowNotification;
    }

    public boolean isCanWriteLogFile() {
        // False unless remoteViewSet was true at build time.
        boolean canWriteLogFile = this.canWriteLogFile;
        for (int i = 0; i < 10; i++) {}
        return canWriteLogFile;
    }

    public boolean isDebug() {
        // Filled from setInteractiveEnabled; false when that setter was not called.
        boolean isDebug = this.isDebug;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isDebug;
    }

    public boolean isEnableAdClickStatisticsInstall() {
        // Filled from the builder's logEnabled field.
        boolean enableAdClickStatisticsInstall = this.enableAdClickStatisticsInstall;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enableAdClickStatisticsInstall;
    }

    public boolean isEnableAidRiskManagement() {
        // False unless setAutoPlay ran, in which case it is that call's argument.
        boolean enableAidRiskManagement = this.enableAidRiskManagement;
        for (int i = 0; i < 10; i++) {}
        return enableAidRiskManagement;
    }

    public boolean isEnableInnerAttribution() {
        // True unless showBannerSet was true at build time.
        boolean enableInnerAttribution = this.enableInnerAttribution;
        for (int i = 0; i < 10; i++) {}
        return enableInnerAttribution;
    }

    public boolean isEnableInnerTrack() {
        // Filled from the builder's debugMode field.
        boolean enableInnerTrack = this.enableInnerTrack;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enableInnerTrack;
    }

    public boolean isEnableLocationAttribution() {
        // Filled from setNoRss.
        boolean enableLocationAttribution = this.enableLocationAttribution;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enableLocationAttribution;
    }

    public boolean isEnableMTrack() {
        // Reflects setEnableMTrack after build. Before that, it is the builder's adEnabled if
        // flagged, otherwise false.
        boolean enableMTrack = this.enableMTrack;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enableMTrack;
    }

    public boolean isEnableProductId() {
        // False unless insideModeSet was true at build time.
        boolean enableProductId = this.enableProductId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enableProductId;
    }

    public boolean isExistsLoginModule() {
        // True unless autoCloseSet was true at build time.
        boolean existsLoginModule = this.existsLoginModule;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return existsLoginModule;
    }

    public boolean isForceNatureUser() {
        // False unless showTitleSet was true at build time.
        boolean forceNatureUser = this.forceNatureUser;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return forceNatureUser;
    }

    public boolean isNeedInitOaid() {
        // True unless clickableSet was true at build time.
        boolean needInitOaid = this.needInitOaid;
        for (int i = 0; i < 10; i++) {}
        return needInitOaid;
    }

    public boolean isNeedRequestIMEI() {
        // Filled from setClickFlag.
        boolean needRequestIMEI = this.needRequestIMEI;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return needRequestIMEI;
    }

    public boolean isSpecialHuaweiOaid() {
        // Filled from setFeedBackFlag.
        boolean specialHuaweiOaid = this.specialHuaweiOaid;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return specialHuaweiOaid;
    }

    /**
     * False unless muteSet was true at build time.
     */
    public boolean isSupportGroupPackages() {
        boolean supportGroupPackages = this.supportGroupPackages;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return supportGroupPackages;
    }

    public boolean isUseLocalAndroid() {
        // Filled from the builder's boolean placementId.
        boolean useLocalAndroid = this.useLocalAndroid;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return useLocalAndroid;
    }

    /**
     * Still filled by build(): false unless showDetailSet was true.
     */
    @Deprecated
    public boolean isUseTTCustomImei() {
        boolean useTTCustomImei = this.useTTCustomImei;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return useTTCustomImei;
    }

    /**
     * Changes the built instance in place, so every holder of this SceneAdParams sees the new
     * value.
     */
    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Replaces any earlier list for adSource with a new list of the given keys. A null or empty
     * varargs array stores an empty list rather than null. Example: ("A", "k1", "k2") stores [k1,
     * k2] under "A", and a later call ("A") with no keys stores [] under it.
     */
    public void setAppKeysByAdSource(String adSource, String... appKeys) {
        List<String> keys = new ArrayList<>();
        if (appKeys != null && appKeys.length > 0) {
            // addAll copies the elements into the new ArrayList, so later writes to the caller's
            // array do not reach the stored list.
            keys.addAll(Arrays.asList(appKeys));
        }
        // Writes into mAppKeys in place. When that map came from setExtras, the caller's map
        // object changes too; when it is null, this line throws.
        this.mAppKeys.put(adSource, keys);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * No cache is consulted for channel, so this value is what getChannel returns from now on.
     */
    public void setChannel(String channel) {
        this.channel = channel;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Overrides whatever build() chose for enableMTrack, whether the default or the builder's
     * adEnabled.
     */
    public void setEnableMTrack(boolean enableMTrack) {
        this.enableMTrack = enableMTrack;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Later getPrivacyPolicyListener calls return this listener.
     */
    public void setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Later getUserIdentify calls return this value.
     */
    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Collects values under its own field names, which build() maps by position to differently
     * named SceneAdParams fields, so a setter's name does not tell which getter sees its value.
     * Each *Set boolean records that a value was assigned, so build() keeps it over the default
     * even when it is false, 0 or null. Unflagged fields pass straight through as null, false or 0
     * if never assigned. Every setter returns this, so calls can be chained.
     */
    public static class Builder {
        private boolean debugMode;
        private boolean splashEnabledSet;
        private String sceneIds;
        private boolean clickableSet;
        private String deviceId;
        private boolean noRss;
        private String dataDate;
        private String channelId;
        private String cornerRadius;
        private String appName;
        private String appId;
        private String finishedFlag;
        private CustomAttributionController platform;
        private String bannerLabels;
        private String androidId;
        private boolean adEnabled;
        private AdCoreConfig.GotoLoginHandler adEventListener;
        private String autoDismiss;
        private boolean showTitle;
        /**
         * Becomes netMode when sceneTypeSet is true.
         */
        private int sceneType;
        private String txColor;
        private String bannerClass;
        private boolean insideMode;
        private String mediaId;
        private boolean clickable;
        private String category;
        private boolean insideModeSet;
        private String pageNumber;
        private String sceneCode;
        private boolean showBannerSet;
        private boolean showDetail;
        private int refreshCount;
        private int reportLevel;
        private LogConfigE[] logConfigs;
        private boolean reportLevelSet;
        private String cityCode;
        private String positionName;
        private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
        private String sceneKey;
        private String appVersion;
        private boolean mute;
        private boolean splashEnabled;
        private boolean showBanner;
        private ShuMengInitListener listener;
        private String productCode;
        private boolean displayCountSet;
        private String adCode;
        private String summary;
        private String adType;
        private boolean autoPlaySet;
        private String locationName;
        private boolean adSourceSet;
        private String widgetType;
        private String bgColor;
        private boolean extrasSet;
        private String oaid;
        private boolean autoClose;
        private int displayCount;
        private String adNameImgStr;
        private String channel;
        private boolean refreshCountSet;
        /**
         * Becomes mAppKeys by reference when extrasSet is true.
         */
        private Map<String, List<String>> extras;
        private String gameId;
        private StepHandle<String> tagList;
        private int muteMode;
        private AuditModeHandler<Boolean> privacyAgreed;
        private boolean sceneTypeSet;
        private String adPos;
        private Class<? extends Activity> launchActivityClass;
        private RequestHeaderHandler titleStyle;
        private String pageName;
        private String showLimit;
        private boolean showDetailSet;
        private String refreshFlag;
        private String timeout;
        private String bannerId;
        private String macAddress;
        private Class<? extends IBeforeLogoutHint> beforeLogoutHintClass;
        private String skipText;
        private String subChannel;
        private String watermarkUrl;
        private boolean logEnabled;
        private List<String> sceneList;
        private String processType;
        private String appKey;
        private boolean interactiveEnabled;
        private String productId;
        private String userId;
        private String trackId;
        private String imageUrl;
        private String hint;
        private String sourceUrl;
        private String priceInfo;
        private int buttonText;
        private String titleText;
        private String iconUrl;
        private String bannerSize;
        private String label;
        private String pendantConfig;
        private String adIcon;
        private String hgBgColor;
        private String activityChannel;
        private String deviceModel;
        private boolean feedBackFlag;
        private String adSource;
        private String time;
        private boolean timeSet;
        private List<String> userAgent;
        private boolean clickFlag;
        private String bannerStyle;
        private String posterText;
        private boolean showTitleSet;
        private String tuaConfig;
        private String appSign;
        private String locationId;
        private RemoteViews mediaKey;
        private boolean placementId;
        private boolean remoteView;
        private boolean remoteViewSet;
        private boolean muteSet;
        private boolean autoPlay;
        private int unitId;
        private PrivacyPolicyListener notificationTitle;
        private Class<? extends LaunchPageChecker<Runnable>> notificationConfig;
        private String mediaName;
        private boolean logConfigsSet;
        private List<String> adRetryTimes;
        private ExtraRewardParamCreator configVersion;
        private boolean autoCloseSet;
        private boolean adEnabledSet;

        /**
         * Reads the builder's fields without resetting them, so a second build() call makes
         * another instance that shares every list, array, map and callback object with the first.
         * The only exception is the default key map, which is created anew on each call.
         */
        public SceneAdParams build() {
            // Values that were never set fall back to the class defaults.
            int sceneTypeValue = !sceneTypeSet ? SceneAdParams.$default$netMode() : sceneType;
            // The flag, not the value, decides whether the default applies. setClickable-style
            // calls with false still win over the default, because false is
            // indistinguishable from "unset" without the flag.
            boolean clickableValue = !clickableSet ? SceneAdParams.$default$needInitOaid() : clickable;
            // The builder's adSource ends up in yingyongbaoChannel.
            String adSourceValue = !adSourceSet ? SceneAdParams.$default$yingyongbaoChannel() : adSource;
            String timeValue = !timeSet ? SceneAdParams.$default$xiaomiChannel() : time;
            boolean showBannerValue = !showBannerSet ? SceneAdParams.$default$enableInnerAttribution() : showBanner;
            boolean showTitleValue = !showTitleSet ? SceneAdParams.$default$forceNatureUser() : showTitle;
            boolean showDetailValue = !showDetailSet ? SceneAdParams.$default$useTTCustomImei() : showDetail;
            boolean splashEnabledValue = !splashEnabledSet ? SceneAdParams.$default$canShowNotification() : splashEnabled;
            boolean remoteViewValue = !remoteViewSet ? SceneAdParams.$default$canWriteLogFile() : remoteView;
            // The builder's reportLevel ends up in maxAdCacheMinute.
            int reportLevelValue = !reportLevelSet ? SceneAdParams.$default$maxAdCacheMinute() : reportLevel;
            boolean muteValue = !muteSet ? SceneAdParams.$default$supportGroupPackages() : mute;
            boolean insideModeValue = !insideModeSet ? SceneAdParams.$default$enableProductId() : insideMode;
            boolean autoPlayValue = !autoPlaySet ? SceneAdParams.$default$enableAidRiskManagement() : autoPlay;
            // The array reference itself is passed on, whether it came from the builder or from
            // the default logConfig.
            LogConfigE[] logConfigsValue = !logConfigsSet ? SceneAdParams.$default$logConfig() : logConfigs;
            // displayCount ends up in privacyMode, and refreshCount on the next line in
            // privacyDialogStyle.
            int displayCountValue = !displayCountSet ? SceneAdParams.$default$privacyMode() : displayCount;
            int refreshCountValue = !refreshCountSet ? SceneAdParams.$default$privacyDialogStyle() : refreshCount;
            boolean autoCloseValue = !autoCloseSet ? SceneAdParams.$default$existsLoginModule() : autoClose;
            boolean adEnabledValue = !adEnabledSet ? SceneAdParams.$default$enableMTrack() : adEnabled;
            // A map explicitly set to null stays null here, because extrasSet is true;
            // the default map is only used when setExtras was never called.
            Map<String, List<String>> extrasValue = !extrasSet ? SceneAdParams.$default$mAppKeys() : extras;
            // Argument order decides every mapping. For example, the third argument adCode becomes
            // xiaomiAppId, the fourth, summary, becomes gdtAppId, and hint becomes channel.
            // Swapping two String arguments here would compile and silently swap what their
            // getters return.
            SceneAdParams result = new SceneAdParams(sceneTypeValue, interactiveEnabled, adCode, summary,
                    productId, channel, appName, appVersion,
                    userId, deviceId, trackId, txColor,
                    pageName, bgColor, adType, widgetType,
                    imageUrl, hint, category, sourceUrl,
                    priceInfo, sceneKey, watermarkUrl, buttonText, muteMode,
                    sceneIds, titleText, iconUrl, skipText,
                    cornerRadius, adEventListener, titleStyle, bannerSize, bannerClass, label,
                    dataDate, pageNumber, pendantConfig,
                    bannerLabels, processType, adNameImgStr, showLimit, adIcon,
                    hgBgColor, refreshFlag, sceneCode, locationName, cityCode,
                    gameId, channelId, subChannel,
                    activityChannel, oaid, androidId,
                    deviceModel, macAddress, clickableValue, feedBackFlag, adSourceValue, timeValue,
                    userAgent, sceneList, clickFlag,
                    debugMode, positionName, adPos,
                    timeout, bannerStyle, posterText, showBannerValue,
                    noRss, showTitleValue, tuaConfig, finishedFlag, showDetailValue, productCode, splashEnabledValue,
                    appId, appKey, appSign, locationId,
                    mediaKey, placementId, remoteViewValue, reportLevelValue, muteValue, insideModeValue, autoDismiss, autoPlayValue,
                    unitId, thirdPartyStatisticsClass, beforeLogoutHintClass, tagList,
                    privacyAgreed, listener, notificationTitle, launchActivityClass, notificationConfig,
                    platform, mediaId, mediaName, logConfigsValue, logEnabled, displayCountValue,
                    adRetryTimes, refreshCountValue, configVersion, autoCloseValue, bannerId, adEnabledValue, extrasValue);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            // The builder keeps its state after this, so it can be changed and built again.
            return result;
        }

        /**
         * Becomes beiZiAppId, the fallback of getBeiZiAppId's slot 0 lookup.
         */
        public Builder setBannerId(String bannerId) {
            this.bannerId = bannerId;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Becomes mAppKeys by reference, so the built object and the caller share the map. Passing
         * null makes later getKeysByAdSource and setAppKeysByAdSource calls throw.
         */
        public Builder setExtras(Map<String, List<String>> map) {
            extras = map;
            extrasSet = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Stored as the built object's gotoLoginHandler.
         */
        public Builder setAdEventListener(AdCoreConfig.GotoLoginHandler statisticsCallback) {
            adEventListener = statisticsCallback;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Stores the int muteMode only. The boolean mute and its muteSet flag are left untouched,
         * so build() still takes muteValue from the default unless mute was set elsewhere.
         */
        public Builder setMuted(int i) {
            // Ends up in appPversionCode.
            muteMode = i;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setShowLimit(String str) {
            // Ends up in kuaiShouAppWebKey.
            showLimit = str;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setFinishedFlag(String str) {
            // Ends up in wangMaiApptoken.
            finishedFlag = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setTagList(StepHandle<String> tagList) {
            // Ends up in currentStepHandle.
            this.tagList = tagList;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setSceneIds(String str) {
            // Ends up in wxAppId.
            sceneIds = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setPosterText(String str) {
            // Ends up in SplashSlogan.
            posterText = str;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setBgColor(String str) {
            // Becomes the fallback of getOneWayAppId.
            bgColor = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Setting timeSet makes build() use this string even if it is null, bypassing
         * the default.
         */
        public Builder setTime(String str) {
            // The string, even null, becomes xiaomiChannel.
            time = str;
            timeSet = true;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setNoRss(boolean z) {
            // Ends up in enableLocationAttribution.
            noRss = z;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setBeforeLogoutHint(Class<? extends IBeforeLogoutHint> hintClass) {
            // Ends up in beforeLogoutHint.
            beforeLogoutHintClass = hintClass;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setAdIcon(String str) {
            // Becomes the fallback of getHongYiAppId.
            adIcon = str;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setTitleStyle(RequestHeaderHandler iThemeRender) {
            // Ends up in requestHeaderHandler.
            titleStyle = iThemeRender;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setInteractiveEnabled(boolean z) {
            // Ends up in isDebug.
            interactiveEnabled = z;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setTimeout(String str) {
            // Becomes the fallback of getOppoAppId.
            timeout = str;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setTxColor(String str) {
            // Becomes the fallback of getMercuryMediaId.
            txColor = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setTuaConfig(String str) {
            // Ends up in wangMaiAppKey.
            tuaConfig = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * After this call, build() uses the given value even when it is false, instead of
         * the default.
         */
        public Builder setAutoPlay(boolean z) {
            // Becomes enableAidRiskManagement.
            autoPlay = z;
            autoPlaySet = true;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setAutoDismiss(String str) {
            // Ends up in listenUsageTimeActivityFullName.
            autoDismiss = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setLocationId(String str) {
            // Ends up in csjGameMinimumAdId.
            locationId = str;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setClickFlag(boolean z) {
            // Ends up in needRequestIMEI.
            clickFlag = z;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setSummary(String str) {
            // Becomes the fallback of getGdtAppId.
            summary = str;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setPositionName(String str) {
            // Ends up in mustangAppKey.
            positionName = str;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public Builder setAdPos(String str) {
            // Ends up in mustangSecurityKey.
            adPos = str;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setFeedBackFlag(boolean z) {
            // Ends up in specialHuaweiOaid.
            feedBackFlag = z;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        public Builder setTrackId(String str) {
            // Ends up in dianjoyAppId, which is returned without any cache lookup.
            trackId = str;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }
    }
}
