/*
 * Holds configuration values: per-network IDs, keys and secrets, channel names, privacy and
 * notification settings, callback objects and boolean feature switches. The class declares only
 * private fields and getters, so through this type every value is read-only. Most getters return
 * their field as stored. Several ID, key and secret getters pass their field to the shared get
 * helper along with a decoded default and a small integer index, and getShuMengAppKey applies a
 * decoded default itself. getMustangAppId ignores instance state and reads a static value from
 * AdCoreConfig.
 */
package com.xm.ark.adcore.core;

import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import java.util.List;

import unnamed.PrivacyPolicyListener;
import unnamed.ShuMengInitListener;

/**
 * No field has an initializer and nothing here validates input. A getter that reads its field
 * directly therefore returns null, false or 0 for any value that was never assigned.
 */
public class SceneAdParams {

    /**
     * Plain int with no named constants in this class. getNetMode returns it unchanged, so its
     * meaning is set entirely by the code that reads it.
     */
    private int netMode;

    private String prdid;

    private String oneWayAppId;

    /**
     * wxAppId and wxSecret are returned as stored, without the get helper or any default, so an
     * unset pair reads back as two nulls.
     */
    private String wxAppId;
    private String wxSecret;

    private String userIdentify;

    private String xiaomiAppId;

    private String tongWanAppKey;

    private String uMiAppId;
    private String uMiAppSecret;

    private String oppoAppId;

    private String vivoAppId;


    private String sigmobAppId;
    private String sigmobAppKey;

    private String kuaiShouAppKey;
    private String kuaiShouAppWebKey;

    private boolean supportGroupPackages;

    private String yingyongbaoChannel;

    private String xiaomiChannel;

    private boolean forceNatureUser;

    private String umAppKey;

    private String umAppSecret;

    /**
     * Held by reference. getRequestHeaderHandler returns this same instance, which is null until
     * assigned, so callers must check it before invoking it.
     */
    private RequestHeaderHandler requestHeaderHandler;
    /**
     * 判断是否debug环境
     */
    private boolean isDebug;

    private boolean enableInnerAttribution;

    private boolean enableLocationAttribution;

    private String wangMaiAppKey;

    private String wangMaiApptoken;

    /**
     * The only reader in this class is isUseTTCustomImei, which is deprecated as well.
     */
    @Deprecated
    private boolean useTTCustomImei;

    private boolean needInitOaid;

    private boolean specialHuaweiOaid;

    private String ymNovelAppId;

    private String notificationContent;

    private boolean useLocalAndroid;

    private boolean needRequestIMEI;

    private boolean canShowNotification;

    private String rewardUnit;

    /**
     * Kept next to notificationContent, but nothing here chooses between them. Each has its own
     * getter, and both may be set or null independently.
     */
    private RemoteViews notificationContentView;

    /**
     * Listener held by reference and returned as is by getShumengInitListener. The matching key,
     * shuMengAppKey, is the one field here with an empty-check fallback.
     */
    private ShuMengInitListener shumengInitListener;

    private String shuMengAppKey;

    /**
     * Stored by reference. The getter returns this same list, so anything a caller adds or removes
     * is seen by every later reader of this object.
     */
    private List<String> privacyDelayCallbackChannels;

    private boolean enableMTrack;

    private List<String> privacyActivityChannel;

    /**
     * Stores a Class token rather than an instance. The bounded wildcard lets only
     * IThirdPartyStatistics subtypes be assigned, and creating an instance is left to the reader.
     */
    private Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass;

    private String shumeiAppId;

    /**
     * The mustang key and security key bypass the get helper and have no default, while the
     * matching app ID comes from AdCoreConfig rather than from a field.
     */
    private String mustangAppKey;

    private String mustangSecurityKey;

    private boolean enableInnerTrack;

    private boolean enableAdClickStatisticsInstall;

    private PrivacyPolicyListener privacyPolicyListener;

    /**
     * privacyMode and privacyDialogStyle are ints returned unchanged. This class sets no range for
     * them, so any int, including 0 when unset, reaches the caller.
     */
    private int privacyMode;

    private boolean canWriteLogFile;

    private String privacyCategory;
    private int privacyDialogStyle;

    private String plbAppKey;

    private boolean existsLoginModule;

    private boolean enableProductId;

    private boolean enableAidRiskManagement;

    private String vloveplayerAppId;

    private String vloveplayerApiKey;

    private String SplashSlogan;

    /**
     * Returned verbatim by getPolicyPageUrl. Nothing here checks that it is a well-formed URL or
     * non-empty.
     */
    private String policyPageUrl;

    private String tuiaAppId;

    private String tuiaAppKey;

    private String tuiaAppSecret;

    /**
     * Reads AdCoreConfig on each call instead of a field. Every SceneAdParams instance therefore
     * returns the same value, and it changes only when AdCoreConfig's value changes.
     */
    public String getMustangAppId() {
        String s = AdCoreConfig.getMustangAppId();
        for (int i = 0; i < 10; i++) {}
        return s;
    }

    public String getMustangAppKey() {
        String mustangAppKey = this.mustangAppKey;
        for (int i = 0; i < 10; i++) {}
        return mustangAppKey;
    }

    public String getMustangSecurityKey() {
        String mustangSecurityKey = this.mustangSecurityKey;
        for (int i = 0; i < 10; i++) {}
        return mustangSecurityKey;
    }

    public int getNetMode() {
        int netMode = this.netMode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return netMode;
    }

    public String getNotificationContent() {
        String notificationContent = this.notificationContent;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return notificationContent;
    }

    public RemoteViews getNotificationContentView() {
        RemoteViews notificationContentView = this.notificationContentView;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return notificationContentView;
    }

    public String getOneWayAppId() {
        // Sends oneWayAppId, a decoded default and index 0 to get, and returns whatever get
        // produces, not the raw field.
        String s = get(oneWayAppId, StringDecoder.decode(""), 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }


    /**
     * Same shape as getOneWayAppId: oppoAppId with index 0. In contrast, getXiaomiAppId and
     * getUMiAppId return their fields directly.
     */
    public String getOppoAppId() {
        String s = get(oppoAppId, StringDecoder.decode(""), 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    public String getPlbAppKey() {
        // plbAppKey is a key, yet it is passed with index 0, the same index the app-ID getters
        // use.
        String s = get(plbAppKey, StringDecoder.decode(""), 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    public String getPolicyPageUrl() {
        String policyPageUrl = this.policyPageUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return policyPageUrl;
    }

    /**
     * Returned directly with no default, so an unset product ID comes back as null.
     */
    public String getPrdid() {
        String prdid = this.prdid;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return prdid;
    }

    /**
     * Returns the stored list itself, not a copy made here, so mutating the result changes this
     * object's state.
     */
    public List<String> getPrivacyActivityChannel() {
        List<String> privacyActivityChannel = this.privacyActivityChannel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return privacyActivityChannel;
    }

    public String getPrivacyCategory() {
        String privacyCategory = this.privacyCategory;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return privacyCategory;
    }

    public List<String> getPrivacyDelayCallbackChannels() {
        List<String> privacyDelayCallbackChannels = this.privacyDelayCallbackChannels;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return privacyDelayCallbackChannels;
    }

    public int getPrivacyDialogStyle() {
        int privacyDialogStyle = this.privacyDialogStyle;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return privacyDialogStyle;
    }

    public int getPrivacyMode() {
        int privacyMode = this.privacyMode;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return privacyMode;
    }

    /**
     * The listener is returned by reference and may be null. This class never calls it; only the
     * reader decides when to notify it.
     */
    public PrivacyPolicyListener getPrivacyPolicyListener() {
        PrivacyPolicyListener privacyPolicyListener = this.privacyPolicyListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return privacyPolicyListener;
    }

    public RequestHeaderHandler getRequestHeaderHandler() {
        RequestHeaderHandler requestHeaderHandler = this.requestHeaderHandler;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return requestHeaderHandler;
    }

    public String getRewardUnit() {
        String rewardUnit = this.rewardUnit;
        for (int i = 0; i < 10; i++) {}
        return rewardUnit;
    }

    public String getShuMengAppKey() {
        // TextUtils.isEmpty is true for both null and "", so an unset key and an empty key both
        // produce the decoded default. A non-empty value, even " ", is returned unchanged.
        String s = TextUtils.isEmpty(shuMengAppKey) ? StringDecoder.decode("") : shuMengAppKey;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    public String getShumeiAppId() {
        String shumeiAppId = this.shumeiAppId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return shumeiAppId;
    }

    public ShuMengInitListener getShumengInitListener() {
        ShuMengInitListener shumengInitListener = this.shumengInitListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return shumengInitListener;
    }

    public String getSigmobAppId() {
        // sigmobAppId goes to get with index 0.
        String s = get(sigmobAppId, StringDecoder.decode(""), 0);
        for (int i = 0; i < 10; i++) {}
        return s;
    }


    public String getSigmobAppKey() {
        // The key uses index 1 while getSigmobAppId uses 0. The two calls therefore differ in
        // their index even when both fields are null and share the same decoded default.
        String s = get(sigmobAppKey, StringDecoder.decode(""), 1);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    public String getSplashSlogan() {
        // Reads the capitalised SplashSlogan field directly, with no default.
        String s = SplashSlogan;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Hands back the Class token, or null if none was set. The caller must create the instance
     * itself.
     */
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass = this.thirdPartyStatisticsClass;
        for (int i = 0; i < 10; i++) {}
        return thirdPartyStatisticsClass;
    }

    public String getTongWanAppKey() {
        // tongWanAppKey is passed with index 0. Like plbAppKey, it has no companion ID or secret
        // field here.
        String s = get(tongWanAppKey, StringDecoder.decode(""), 0);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    public String getTuiaAppId() {
        // Tuia is the only group here with three fields sent to get: the ID with index 0, the key
        // with 1 and the secret with 2.
        String s = get(tuiaAppId, StringDecoder.decode(""), 0);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    public String getTuiaAppKey() {
        String s = get(tuiaAppKey, StringDecoder.decode(""), 1);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    public String getTuiaAppSecret() {
        // The index is 2, the only use of that value in this class. All other get calls pass 0 or
        // 1.
        String s = get(tuiaAppSecret, StringDecoder.decode(""), 2);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * uMiAppId and uMiAppSecret are returned as stored. Unlike the umAppKey pair, they are not
     * routed through get.
     */
    public String getUMiAppId() {
        String uMiAppId = this.uMiAppId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return uMiAppId;
    }

    public String getUMiAppSecret() {
        String uMiAppSecret = this.uMiAppSecret;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return uMiAppSecret;
    }

    public String getUmAppKey() {
        // umAppKey uses index 0 and umAppSecret uses index 1, so the pair reaches get with
        // different indices.
        String s = get(umAppKey, StringDecoder.decode(""), 0);
        for (int i = 0; i < 10; i++) {}
        return s;
    }

    public String getUmAppSecret() {
        String s = get(umAppSecret, StringDecoder.decode(""), 1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    public String getUserIdentify() {
        String userIdentify = this.userIdentify;
        for (int i = 0; i < 10; i++) {}
        return userIdentify;
    }

    public String getVivoAppId() {
        // vivoAppId is routed through get with index 0, the same as oppoAppId.
        String s = get(vivoAppId, StringDecoder.decode(""), 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    public String getVloveplayerApiKey() {
        // The API key uses index 1 and getVloveplayerAppId uses 0. This ordering matches the other
        // ID/key pairs, even though the methods are declared in the opposite order.
        String s = get(vloveplayerApiKey, StringDecoder.decode(""), 1);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return s;
    }

    public String getVloveplayerAppId() {
        String s = get(vloveplayerAppId, StringDecoder.decode(""), 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * wangMaiAppKey and wangMaiApptoken are both returned raw, with no default.
     */
    public String getWangMaiAppKey() {
        String wangMaiAppKey = this.wangMaiAppKey;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wangMaiAppKey;
    }

    public String getWangMaiApptoken() {
        String wangMaiApptoken = this.wangMaiApptoken;
        for (int i = 0; i < 10; i++) {}
        return wangMaiApptoken;
    }

    public String getWxAppId() {
        String wxAppId = this.wxAppId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return wxAppId;
    }

    public String getWxSecret() {
        String wxSecret = this.wxSecret;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return wxSecret;
    }

    /**
     * Unlike getOppoAppId and getVivoAppId, this returns the stored field directly, so it gives
     * null when unset.
     */
    public String getXiaomiAppId() {
        String xiaomiAppId = this.xiaomiAppId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return xiaomiAppId;
    }

    /**
     * xiaomiChannel and yingyongbaoChannel are plain strings returned as stored, with no fallback
     * channel.
     */
    public String getXiaomiChannel() {
        String xiaomiChannel = this.xiaomiChannel;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return xiaomiChannel;
    }

    public String getYingyongbaoChannel() {
        String yingyongbaoChannel = this.yingyongbaoChannel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return yingyongbaoChannel;
    }

    public String getYmNovelAppId() {
        String ymNovelAppId = this.ymNovelAppId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return ymNovelAppId;
    }

    /**
     * kuaiShouAppKey is passed with index 1, the index the other key getters use. The matching web
     * key is returned raw by the next method.
     */
    public String getkuaiShouAppKey() {
        String s = get(kuaiShouAppKey, StringDecoder.decode(""), 1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return s;
    }

    /**
     * Bypasses get and any default, so this can return null while getkuaiShouAppKey returns a
     * value.
     */
    public String getkuaiShouAppWebKey() {
        String kuaiShouAppWebKey = this.kuaiShouAppWebKey;
        for (int i = 0; i < 10; i++) {}
        return kuaiShouAppWebKey;
    }

    /**
     * Returns the stored flag; it is false when never set.
     */
    public boolean isCanShowNotification() {
        boolean canShowNotification = this.canShowNotification;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return canShowNotification;
    }

    public boolean isCanWriteLogFile() {
        boolean canWriteLogFile = this.canWriteLogFile;
        for (int i = 0; i < 10; i++) {}
        return canWriteLogFile;
    }

    public boolean isDebug() {
        boolean isDebug = this.isDebug;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isDebug;
    }

    public boolean isEnableAdClickStatisticsInstall() {
        boolean enableAdClickStatisticsInstall = this.enableAdClickStatisticsInstall;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enableAdClickStatisticsInstall;
    }

    public boolean isEnableAidRiskManagement() {
        boolean enableAidRiskManagement = this.enableAidRiskManagement;
        for (int i = 0; i < 10; i++) {}
        return enableAidRiskManagement;
    }

    /**
     * enableInnerAttribution and enableLocationAttribution are independent flags. Neither getter
     * reads the other, so both can be true at once.
     */
    public boolean isEnableInnerAttribution() {
        boolean enableInnerAttribution = this.enableInnerAttribution;
        for (int i = 0; i < 10; i++) {}
        return enableInnerAttribution;
    }

    public boolean isEnableInnerTrack() {
        boolean enableInnerTrack = this.enableInnerTrack;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enableInnerTrack;
    }

    public boolean isEnableLocationAttribution() {
        boolean enableLocationAttribution = this.enableLocationAttribution;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return enableLocationAttribution;
    }

    public boolean isEnableMTrack() {
        boolean enableMTrack = this.enableMTrack;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enableMTrack;
    }

    public boolean isEnableProductId() {
        boolean enableProductId = this.enableProductId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enableProductId;
    }

    public boolean isExistsLoginModule() {
        boolean existsLoginModule = this.existsLoginModule;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return existsLoginModule;
    }

    /**
     * Returned as stored; it defaults to false when unset.
     */
    public boolean isForceNatureUser() {
        boolean forceNatureUser = this.forceNatureUser;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return forceNatureUser;
    }

    /**
     * needInitOaid and specialHuaweiOaid are separate flags returned as stored. This class does
     * not require one to be set before the other.
     */
    public boolean isNeedInitOaid() {
        boolean needInitOaid = this.needInitOaid;
        for (int i = 0; i < 10; i++) {}
        return needInitOaid;
    }

    /**
     * Returned as stored. This class does not relate it to the deprecated useTTCustomImei flag.
     */
    public boolean isNeedRequestIMEI() {
        boolean needRequestIMEI = this.needRequestIMEI;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return needRequestIMEI;
    }

    public boolean isSpecialHuaweiOaid() {
        boolean specialHuaweiOaid = this.specialHuaweiOaid;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return specialHuaweiOaid;
    }

    public boolean isSupportGroupPackages() {
        boolean supportGroupPackages = this.supportGroupPackages;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return supportGroupPackages;
    }

    public boolean isUseLocalAndroid() {
        boolean useLocalAndroid = this.useLocalAndroid;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return useLocalAndroid;
    }

    /**
     * Deprecated together with its field. It still returns the stored flag, which is false unless
     * assigned.
     */
    @Deprecated
    public boolean isUseTTCustomImei() {
        boolean useTTCustomImei = this.useTTCustomImei;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return useTTCustomImei;
    }
}
