package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Build;
import android.widget.RemoteViews;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CustomAttributionController;
import unnamed.LaunchPageChecker;
import unnamed.PrivacyPolicyListener;
import unnamed.ShumengInitListener;

/**
 * @Description 广告 SDK 相关配置信息
 */
public class SceneAdParams {

    /**
     * Callers may hold these plain int values, so changing one changes the meaning of anything
     * stored or looked up with it.
     */
    public static final int APP_ID = 0;
    public static final int APP_KEY = 1;
    public static final int APP_SECRET = 2;
    /**
     * Equal to 1, so only bit 0 is set. Any other constant combined into flags must use a
     * different bit, or the two cannot be told apart.
     */
    public static final int FlAG_AUDIT_MODE_AUTO = 1;

    private int netMode;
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
    private String prdid;
    private String policyPageUrl;
    private String agreementPageUrl;
    private String channel;
    private String activityChannel;
    private String userIdentify;
    private String appName;
    private String appPackageName;
    private String appVersion;
    private int appVersionCode;
    private int appPversionCode;
    private String wxAppId;
    private String wxSecret;
    private String bQGameAppid;
    private String bQGameAppHost;
    private String rewardUnit;
    private AdCoreConfig.GotoLoginHandler gotoLoginHandler;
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
    private boolean needInitOaid;
    private boolean specialHuaweiOaid;
    private String yingyongbaoChannel;
    private String xiaomiChannel;
    private List<String> forbiddenOaidChannels;
    private List<String> privacyDelayCallbackChannels;
    private boolean needRequestIMEI;
    private boolean enableInnerTrack;
    private String mustangAppKey;
    private String mustangSecurityKey;
    private String oppoAppId;
    private String vivoAppId;
    /**
     * The field name starts with a capital letter, while the constructor parameter is
     * splashSlogan. Renaming either one means updating the assignment in the constructor by hand.
     */
    private String SplashSlogan;
    private boolean enableInnerAttribution;
    private boolean enableLocationAttribution;
    private boolean forceNatureUser;
    private String wangMaiAppKey;
    private String wangMaiApptoken;
    /**
     * Although deprecated, the constructor still assigns this field, and its default is false.
     */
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
     * Defaults to -1. Check for a negative value before using this as a number of minutes.
     */
    private int maxAdCacheMinute;
    private boolean supportGroupPackages;
    private boolean enableProductId;
    private String listenUsageTimeActivityFullName;
    private boolean enableAidRiskManagement;
    private int flags;
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
    private Class<? extends IBeforeLogoutHint> beforeLogoutHint;
    private StepHandle<String> currentStepHandle;
    private AuditModeHandler<Boolean> auditModeHandler;
    private ShumengInitListener shumengInitListener;
    private PrivacyPolicyListener privacyPolicyListener;
    private Class<? extends Activity> mainActivityClass;
    private Class<? extends LaunchPageChecker<Runnable>> launchPageChecker;
    private CustomAttributionController customAttributionController;
    private String companyName;
    private String privacyCategory;
    /**
     * Defaults to null, so readers of this array must handle the null case.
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
     * Defaults to a freshly built empty map.
     */
    private Map<String, List<String>> mAppKeys;


    /**
     * This constructor is package-private, so only code in com.xm.ark.adcore.core can create
     * instances. It takes over a hundred positional arguments, many of them String or boolean.
     * Swapping two neighbours of the same type still compiles, so keep every call site in exactly
     * this order. No argument is checked, and null is accepted for every reference parameter. The
     * lists, the map and the array are stored by reference, so later changes made by the caller
     * show through here.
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
                  AuditModeHandler<Boolean> auditModeHandler, ShumengInitListener shumengInitListener, PrivacyPolicyListener privacyPolicyListener,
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
        this.mAppKeys = mAppKeys;
    }


    /**
     * The default network mode is 1.
     */
    private static int $default$netMode() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return 1;
    }

    /**
     * OAID initialisation is on unless the caller turns it off.
     */
    private static boolean $default$needInitOaid() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * The default channel text comes from StringDecoder.skip on every call rather than from a
     * stored constant. Each call returns a result of its own.
     */
    private static String $default$yingyongbaoChannel() {
        String yingyongbaoChannel = StringDecoder.skip("GwQ=");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return yingyongbaoChannel;
    }

    /**
     * Same approach as the other channel default: StringDecoder.skip produces the text on each
     * call.
     */
    private static String $default$xiaomiChannel() {
        String xiaomiChannel = StringDecoder.skip("Gwk=");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return xiaomiChannel;
    }

    /**
     * Inner attribution is on by default.
     */
    private static boolean $default$enableInnerAttribution() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    /**
     * Off by default, so users are not forced into the natural group unless the caller asks for
     * it.
     */
    private static boolean $default$forceNatureUser() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    /**
     * The deprecated option defaults to false.
     */
    private static boolean $default$useTTCustomImei() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    /**
     * Notifications may be shown by default.
     */
    private static boolean $default$canShowNotification() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Log file writing is off by default.
     */
    private static boolean $default$canWriteLogFile() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * Returns -1 rather than 0, which keeps "not set" distinct from a zero-minute cache limit.
     */
    private static int $default$maxAdCacheMinute() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return -1;
    }

    /**
     * Group packages are unsupported by default.
     */
    private static boolean $default$supportGroupPackages() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * Off by default.
     */
    private static boolean $default$enableProductId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Off by default.
     */
    private static boolean $default$enableAidRiskManagement() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Returns null, not an empty array, so any reader of logConfig needs a null check before
     * iterating.
     */
    private static LogConfigE[] $default$logConfig() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    /**
     * The default privacy mode is 0.
     */
    private static int $default$privacyMode() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    /**
     * The default dialog style is 0.
     */
    private static int $default$privacyDialogStyle() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    /**
     * The login module is assumed present by default. Pass false when building without it.
     */
    private static boolean $default$existsLoginModule() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }

    /**
     * Off by default.
     */
    private static boolean $default$enableMTrack() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Each call builds a new HashMap, so two instances that both rely on this default never share
     * one map, and changes made through one do not show in the other.
     */
    private static Map<String, List<String>> $default$mAppKeys() {
        Map<String,  List<String>> mAppKeys = new HashMap<>();
        for (int j=0; j<10;j++){

        }
        return mAppKeys;
    }

}
