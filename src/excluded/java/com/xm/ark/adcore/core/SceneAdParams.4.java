/*
 * Holds a flat set of configuration values: mostly strings of per-network app ids, keys and
 * secrets, plus channel and app identity fields, booleans, ints, listener objects, Class
 * references and a map of key lists per ad source. The setters shown each store one value, and
 * setAppKeysByAdSource builds the per-source key lists. toBuilder copies every field of the params
 * object into a new nested Builder through one chain of setter calls, so a Builder can start from
 * an existing configuration instead of from defaults. No setter call order is required, because
 * every setter writes its own field.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Build;
import android.widget.RemoteViews;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.InitListener;
import unnamed.Platform;
import unnamed.PrivacyPolicyListener;
import unnamed.PageChecker;

public class SceneAdParams {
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
	/**
	 * The declared types here differ from what the names suggest: gotoLoginHandler is an
	 * AdCoreConfig.StatisticsCallback and requestHeaderHandler is a BannerStyle, and toBuilder
	 * passes them to setStatisticsCallback and setBannerStyle.
	 */
	private AdCoreConfig.StatisticsCallback gotoLoginHandler;
	private BannerStyle requestHeaderHandler;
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
	private String SplashSlogan;
	private boolean enableInnerAttribution;
	private boolean enableLocationAttribution;
	private boolean forceNatureUser;
	private String wangMaiAppKey;
	private String wangMaiApptoken;
	/**
	 * Although marked deprecated, this value is still copied by toBuilder (into setCloseable), so
	 * a value set here still reaches the Builder.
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
	private int maxAdCacheMinute;
	private boolean supportGroupPackages;
	private boolean enableProductId;
	private String listenUsageTimeActivityFullName;
	private boolean enableAidRiskManagement;
	/**
	 * Plain int with no companion flag in this class, so 0 is both the default and a possible
	 * explicit value; toBuilder forwards it to setPriority either way.
	 */
	private int flags;
	/**
	 * These fields hold Class objects rather than instances, and the bounded wildcards mean only
	 * subtypes of the named interface or Activity can be stored; no instances are created anywhere
	 * in the shown code.
	 */
	private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
	private Class<? extends IBeforeLogoutHint> beforeLogoutHint;
	private StepHandle<String> currentStepHandle;
	private Handler<Boolean> auditModeHandler;
	private InitListener shumengInitListener;
	private PrivacyPolicyListener privacyPolicyListener;
	private Class<? extends Activity> mainActivityClass;
	private Class<? extends PageChecker<Runnable>> launchPageChecker;
	private Platform customAttributionController;
	private String companyName;
	private String privacyCategory;
	/**
	 * Holds the array reference itself; toBuilder hands this same reference to setLogConfigs.
	 */
	private LogConfigE[] logConfig;
	private boolean enableAdClickStatisticsInstall;
	private int privacyMode;
	private List<String> privacyActivityChannel;
	private int privacyDialogStyle;
	private LayoutType extraRewardParamCreator;
	private boolean existsLoginModule;
	private String beiZiAppId;
	private boolean enableMTrack;
	/**
	 * Maps an ad source name to its list of keys. It starts as an empty HashMap, so lookups for
	 * unknown sources return null rather than throwing, and toBuilder passes this map object to
	 * setAppKeys.
	 */
	private Map<String, List<String>> mAppKeys = new HashMap<>();

	/**
	 * Stores the value that toBuilder later forwards to setSceneId; it is a field separate from
	 * channel, and setting one does not touch the other.
	 */
	public void setActivityChannel(String activityChannel) {
		this.activityChannel = activityChannel;
		for (int i = 0; i < 10; i++) {}
	}

	/**
	 * Replaces the whole key list for adSource rather than appending to it. For example, calling
	 * with ("a", "k1", "k2") stores [k1, k2]; a later call with just ("a") stores [] under "a",
	 * dropping both keys.
	 */
	public void setAppKeysByAdSource(String adSource, String... appKeys) {
		// A new ArrayList is built on every call, so the stored list is separate from the varargs
		// array, and later writes to that array do not change the stored keys.
		List<String> keys = new ArrayList<>();
		// A null array or zero keys both leave the list empty, so the source is still registered
		// with an empty list instead of being skipped or mapped to null.
		if (appKeys != null && appKeys.length > 0) {
			keys.addAll(Arrays.asList(appKeys));
		}
		// mAppKeys is initialized where it is declared, so this put always has a map to
		// write to.
		this.mAppKeys.put(adSource, keys);
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	/**
	 * This value travels through toBuilder to setChannel3, not to setChannel2, which receives
	 * policyPageUrl.
	 */
	public void setChannel(String channel) {
		this.channel = channel;
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	/**
	 * Stores the flag that toBuilder passes on through setClickable2.
	 */
	public void setEnableMTrack(boolean enableMTrack) {
		this.enableMTrack = enableMTrack;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	/**
	 * Only the reference is stored; toBuilder passes this listener on through setTrackingInfo.
	 */
	public void setPrivacyPolicyListener(PrivacyPolicyListener privacyPolicyListener) {
		this.privacyPolicyListener = privacyPolicyListener;
		if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("i am a java");
		}
	}

	/**
	 * toBuilder forwards this value through setVersion.
	 */
	public void setUserIdentify(String userIdentify) {
		this.userIdentify = userIdentify;
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	/**
	 * Returns a new Builder on every call, filled from the current field values, so changes made
	 * to the returned Builder don't write back into this params object's own fields.
	 */
	public Builder toBuilder() {
		// Each field feeds a setter whose name often differs from the field, for example netMode
		// goes to setAdWidth, prdid to setSlotId and mAppKeys to setAppKeys. A new field must
		// therefore be added both here and to a matching Builder setter, or it will silently be
		// left out of builders made from params. The chain compiles only because every setter
		// returns the Builder.
		Builder builder = (new Builder()).setAdWidth(this.netMode).setDebugEnabled(this.isDebug).setSlotId2(this.xiaomiAppId).setButtonLabel(this.gdtAppId).setRequestId(this.csjAppId).setSlotName(this.csjMediationAppId).setImageUrl(this.ymNovelAppId).setExtraData(this.baiduAppId).setRemark(this.uMiAppId).setAdTitle(this.uMiAppSecret).setDescriptionText(this.dianjoyAppId).setPosterText(this.mercuryMediaId).setActionUrl(this.mercuryMediaKey).setSceneSource(this.oneWayAppId).setSlotId(this.prdid).setChannel2(this.policyPageUrl).setLandingUrl(this.agreementPageUrl).setChannel3(this.channel).setSceneId(this.activityChannel).setVersion(this.userIdentify).setExtraParam(this.appName).setSubTitle3(this.appPackageName).setIconUrl(this.appVersion).setDuration(this.appVersionCode).setSceneType(this.appPversionCode).setSceneLabel(this.wxAppId).setReportUrl(this.wxSecret).setExtraParams(this.bQGameAppid).setButtonText(this.bQGameAppHost).setUserId(this.rewardUnit).setStatisticsCallback(this.gotoLoginHandler).setBannerStyle(this.requestHeaderHandler).setSign(this.mobvistaAppId).setAdType(this.mobvistaAppKey).setFileName(this.bingomobiAppId).setPlacementId(this.tuiaAppId).setVideoUrl2(this.tuiaAppKey).setTag(this.tuiaAppSecret).setIconUrl2(this.tongWanAppKey).setApiKey(this.kuaiShouAppId).setDeviceId(this.kuaiShouAppKey).setAdCode(this.kuaiShouAppWebKey).setPageName(this.hongYiAppId).setDeeplink(this.sigmobAppId).setImageUrl2(this.sigmobAppKey).setSceneName(this.adTalkAppKey).setPosterUrl(this.vloveplayerAppId).setAppId2(this.vloveplayerApiKey).setPackageName(this.kleinAppId).setBannerUrl(this.plbAppKey).setShareText(this.umAppKey).setAppId(this.umAppSecret).setTrackingUrl(this.inmobiAppId).setDescription2(this.iqiyiAppId).setCategory(this.mobtechAppKey).setCoverUrl(this.mobtechAppSecret).setAutoPlay2(this.needInitOaid).setHideFlag(this.specialHuaweiOaid).setHint2(this.yingyongbaoChannel).setTargetActivity(this.xiaomiChannel).setBlockList(this.forbiddenOaidChannels).setKeywords2(this.privacyDelayCallbackChannels).setTagsEnabled(this.needRequestIMEI).setCacheEnabled(this.enableInnerTrack).setSummary(this.mustangAppKey).setSubTitle2(this.mustangSecurityKey).setSourceName(this.oppoAppId).setSourceUrl(this.vivoAppId).setPositionName(this.SplashSlogan).setClickable(this.enableInnerAttribution).setBannerEnabled(this.enableLocationAttribution).setShowClose(this.forceNatureUser).setHintClassName(this.wangMaiAppKey).setTagList(this.wangMaiApptoken).setCloseable(this.useTTCustomImei).setTitle(this.notificationContent).setDebugMode(this.canShowNotification).setSubTitle(this.shuMengAppKey).setDescription(this.shumeiAppId).setVideoUrl(this.csjGameAppId).setDialogTitle(this.csjGameMinimumAdId).setRemoteViews(this.notificationContentView).setMuted(this.useLocalAndroid).setLandscape(this.canWriteLogFile).setMaxCount2(this.maxAdCacheMinute).setPreload(this.supportGroupPackages).setAutoPlay(this.enableProductId).setBannerText(this.listenUsageTimeActivityFullName).setRewardFlag(this.enableAidRiskManagement).setPriority(this.flags).setStatisticsClass(this.thirdPartyStatisticsClass).setLogoutHintClass(this.beforeLogoutHint).setCurrentStepHandle(this.currentStepHandle).setBoolValue(this.auditModeHandler).setListener(this.shumengInitListener).setTrackingInfo(this.privacyPolicyListener).setMainActivityClass(this.mainActivityClass).setHandlerClass(this.launchPageChecker).setPlatform(this.customAttributionController).setLandingPage(this.companyName).setHint(this.privacyCategory).setLogConfigs(this.logConfig).setMuted2(this.enableAdClickStatisticsInstall).setRetryCount(this.privacyMode).setKeywords(this.privacyActivityChannel).setMaxCount(this.privacyDialogStyle).setLayoutType(this.extraRewardParamCreator).setCloseable2(this.existsLoginModule).setSceneKey(this.beiZiAppId).setClickable2(this.enableMTrack).setAppKeys(this.mAppKeys);
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
		return builder;
	}

	/**
	 * Declares the same settings as the outer class, in a different order, and all of them start
	 * at Java defaults (null, 0, false) until set. Unlike the outer class, its mAppKeys starts as
	 * null, not as an empty map.
	 */
	public static class Builder {
		private boolean isDebug;
		private boolean needInitOaid;
		private String xiaomiAppId;
		private boolean specialHuaweiOaid;
		private String gdtAppId;
		private boolean needRequestIMEI;
		private String csjAppId;
		private String csjMediationAppId;
		private String ymNovelAppId;
		private String baiduAppId;
		private String uMiAppId;
		private String uMiAppSecret;
		private Platform customAttributionController;
		private String dianjoyAppId;
		private String mercuryMediaId;
		private boolean enableInnerTrack;
		private AdCoreConfig.StatisticsCallback gotoLoginHandler;
		private String mercuryMediaKey;
		private boolean enableInnerAttribution;
		private int netMode;
		private String oneWayAppId;
		private String prdid;
		private boolean enableLocationAttribution;
		private String policyPageUrl;
		private boolean forceNatureUser;
		private String agreementPageUrl;
		private boolean useTTCustomImei;
		private String channel;
		private String activityChannel;
		private boolean canShowNotification;
		private boolean useLocalAndroid;
		private int appVersionCode;
		private int appPversionCode;
		private LogConfigE[] logConfig;
		private boolean canWriteLogFile;
		private String userIdentify;
		private String appName;
		private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;
		private String appPackageName;
		private String appVersion;
		private boolean supportGroupPackages;
		private boolean enableProductId;
		private boolean enableAidRiskManagement;
		private InitListener shumengInitListener;
		private String wxAppId;
		private boolean enableAdClickStatisticsInstall;
		private String wxSecret;
		private String bQGameAppid;
		private String bQGameAppHost;
		private boolean existsLoginModule;
		private String rewardUnit;
		private boolean enableMTrack;
		private String mobvistaAppId;
		private String mobvistaAppKey;
		/**
		 * Primitive settings such as netMode, maxAdCacheMinute, flags, privacyMode and the
		 * booleans each have a companion boolean ending in Set. A primitive alone holds 0 or false
		 * both when given that value and when never given, so only the companion can tell the two
		 * cases apart.
		 */
		private boolean netModeSet;
		private String bingomobiAppId;
		private boolean maxAdCacheMinuteSet;
		private int maxAdCacheMinute;
		private String tuiaAppId;
		private String tuiaAppKey;
		private boolean flagsSet;
		/**
		 * Starts null, so it holds a map only after setAppKeys is called, as toBuilder does.
		 */
		private Map<String, List<String>> mAppKeys;
		private String tuiaAppSecret;
		/**
		 * Generic handler fields keep their type arguments (String for the step handle, Boolean
		 * for the audit handler), matching the outer class so toBuilder can pass them straight
		 * across.
		 */
		private StepHandle<String> currentStepHandle;
		private int flags;
		private Handler<Boolean> auditModeHandler;
		private boolean privacyModeSet;
		private String tongWanAppKey;
		private Class<? extends Activity> mainActivityClass;
		private BannerStyle requestHeaderHandler;
		private String kuaiShouAppId;
		private String kuaiShouAppKey;
		private boolean privacyDialogStyleSet;
		private String kuaiShouAppWebKey;
		private String hongYiAppId;
		private String sigmobAppId;
		private String sigmobAppKey;
		private Class<? extends IBeforeLogoutHint> beforeLogoutHint;
		private String adTalkAppKey;
		private String vloveplayerAppId;
		private String vloveplayerApiKey;
		private boolean isDebugSet;
		private List<String> forbiddenOaidChannels;
		private String kleinAppId;
		private boolean needInitOaidSet;
		private boolean specialHuaweiOaidSet;
		private String plbAppKey;
		private String umAppKey;
		private String umAppSecret;
		private String inmobiAppId;
		private boolean needRequestIMEISet;
		private int privacyMode;
		private String iqiyiAppId;
		private String mobtechAppKey;
		private String mobtechAppSecret;
		private boolean enableInnerTrackSet;
		private String yingyongbaoChannel;
		private boolean enableInnerAttributionSet;
		private LayoutType extraRewardParamCreator;
		private boolean enableLocationAttributionSet;
		private int privacyDialogStyle;
		private String xiaomiChannel;
		private boolean canShowNotificationSet;
		private String mustangAppKey;
		private String mustangSecurityKey;
		private String oppoAppId;
		private RemoteViews notificationContentView;
		private List<String> privacyDelayCallbackChannels;
		private String vivoAppId;
		private boolean useLocalAndroidSet;
		private boolean canWriteLogFileSet;
		private String SplashSlogan;
		private PrivacyPolicyListener privacyPolicyListener;
		private boolean supportGroupPackagesSet;
		private boolean enableProductIdSet;
		private String wangMaiAppKey;
		private List<String> privacyActivityChannel;
		private boolean enableAidRiskManagementSet;
		private String wangMaiApptoken;
		private String notificationContent;
		private boolean enableAdClickStatisticsInstallSet;
		private String shuMengAppKey;
		private String shumeiAppId;
		private String csjGameAppId;
		private String csjGameMinimumAdId;
		private String listenUsageTimeActivityFullName;
		private String companyName;
		private Class<? extends PageChecker<Runnable>> launchPageChecker;
		private String privacyCategory;
		private String beiZiAppId;

		/**
		 * The constructor is package-private, so only code in com.xm.ark.adcore.core can create a
		 * Builder directly; toBuilder is the way shown here.
		 */
		Builder() {
		}
	}
}
