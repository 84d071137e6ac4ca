/*
 * Holds the settings an app supplies when starting the ad SDK: app identity and version, channel,
 * UI and login hooks, logging options, and per-network credentials. Instances come from builder(),
 * and the getters only read the fields. Most network credential getters pass their
 * builder-supplied value through the private get method together with a source name from
 * StringDecoder and a slot number. get looks that source up in the map held by
 * AdSourceConfigHolder and returns the matching appId, appKey or appSecret when one is set,
 * falling back to the builder value otherwise. Other getters return their field as stored.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.base.log.LogConfigE;
import java.util.List;
import java.util.Map;
import unnamed.AdSourceConfigHolder;
import unnamed.CustomAttributionController;
import unnamed.PageChecker;

public class SceneAdParams {

    /**
     * Bit flags kept as a raw int; this class never tests any bit, so their meaning lies with
     * whoever reads getFlags.
     */
    private int flags;
    private String agreementPageUrl;
    /**
     * Cache lifetime in minutes, returned unchanged by getMaxAdCacheMinute with no range check or
     * default applied here.
     */
    private int maxAdCacheMinute;
    private String appName;
    private int appVersionCode;
    private String appVersion;
    private int appPversionCode;
    private String activityChannel;
    /**
     * Class objects rather than instances are stored here and in the next two fields, so callers
     * of the getters must instantiate or compare the type themselves.
     */
    private Class<? extends Activity> mainActivityClass;
    private Class<? extends PageChecker<Runnable>> launchPageChecker;
    private Class<? extends IBeforeLogoutHint> beforeLogoutHint;
    /**
     * Returned by reference from getForbiddenOaidChannels, so changes a caller makes to this list
     * are seen by every later reader.
     */
    private List<String> forbiddenOaidChannels;
    private CurrentStepHandle<String> currentStepHandle;
    private AuditModeHandler<Boolean> auditModeHandler;
    private String channel;
    private String listenUsageTimeActivityFullName;
    private LoginHandlers.GotoLoginHandler gotoLoginHandler;
    private String appPackageName;
    private CustomAttributionController customAttributionController;
    private String csjGameAppId;
    private String bQGameAppid;
    private String bQGameAppHost;
    private String companyName;
    private String csjGameMinimumAdId;
    private ExtraRewardParamCreator extraRewardParamCreator;
    /**
     * Logging configuration array, handed out as the same array reference, so writes into it
     * through getLogConfig affect this instance.
     */
    private LogConfigE[] logConfig;
    private String mobtechAppKey;
    private String mobtechAppSecret;
    private String gdtAppId;
    private String csjAppId;
    private String csjMediationAppId;
    private String kuaiShouAppId;
    private String baiduAppId;
    private String bingomobiAppId;
    private String inmobiAppId;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String kleinAppId;
    private String dianjoyAppId;
    private String beiZiAppId;
    private String hongYiAppId;
    private String iqiyiAppId;
    /**
     * The network app id and key fields from here up are builder defaults; their getters may
     * replace them with values from AdSourceConfigHolder.
     */
    private String mercuryMediaId;

    private String mercuryMediaKey;

    private String adTalkAppKey;

    /**
     * Maps an ad source name to its list of keys; read through getKeysByAdSource with the caller's
     * string used as the key exactly, with no case change.
     */
    private Map<String, List<String>> mAppKeys;

    /**
     * Each call returns a new, independent Builder, so settings placed on one builder never leak
     * into another.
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
        // Slot -1 skips the lookup entirely and returns the given value; no getter in this class
        // passes -1, so it only matters to future callers.
        if (type == -1) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sceneAdInitParams;
        }
        // The source name is upper-cased, not lower-cased as the variable name says, so entries in
        // the holder's map must use upper-case keys to match. A null channel throws a
        // NullPointerException here, before any fallback can apply.
        String lowerCaseAdSrc = channel.toUpperCase();
        // The map is fetched on every call rather than cached, so a getter reflects whatever the
        // holder contains at the moment it is called.
        Map<String, AdSourceIDConfig> adSourceIdMap = AdSourceConfigHolder.getInstance().getAdSourceIdMap();
        // An unknown source falls back to the builder value. For example, channel "abc" becomes
        // "ABC", and if no "ABC" key exists the field passed in is returned.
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
        // Covers a key that is present but mapped to null, which containsKey alone does not rule
        // out; without this check the switch below would throw on a null config.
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
        // Slot 0 reads appId, 1 reads appKey and 2 reads appSecret. Any other slot leaves value
        // null, so the empty check below returns the fallback. Example: slot 5 returns
        // sceneAdInitParams unchanged.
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
        // TextUtils.isEmpty treats both null and a zero-length string as unset. A config entry
        // with appKey "" therefore does not override, and the builder value is returned.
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
        // A non-empty configured value always wins over the builder value. For example, a config
        // with appId "X" returns "X" even when the builder set "Y".
        return value;
    }


    public String getActivityChannel() {
        for (int i = 0; i < 10; i++) {
        }
        return this.activityChannel;
    }

    public String getAdTalkAppKey() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Uses slot 0, so an override for this key comes from the config's appId field, not its
        // appKey.
        return get(adTalkAppKey, StringDecoder.decode(""), 0);
    }

    public String getAgreementPageUrl() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return agreementPageUrl;
    }

    public String getAppName() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return appName;
    }

    public String getAppPackageName() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return appPackageName;
    }

    public int getAppPversionCode() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return appPversionCode;
    }

    public String getAppVersion() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return appVersion;
    }

    public int getAppVersionCode() {
        for (int i = 0; i < 10; i++) {
        }
        return appVersionCode;
    }

    public AuditModeHandler<Boolean> getAuditModeHandler() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return auditModeHandler;
    }

    public String getBQGameAppHost() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bQGameAppHost;
    }

    public String getBQGameAppid() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return bQGameAppid;
    }

    public String getBaiduAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Builder value first, then replaced by the configured appId when the looked-up source has
        // a non-empty one.
        return get(baiduAppId, StringDecoder.decode(""), 0);
    }

    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return beforeLogoutHint;
    }

    public String getBeiZiAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return get(beiZiAppId, StringDecoder.decode(""), 0);
    }

    public String getBingomobiAppId() {
        for (int i = 0; i < 10; i++) {
        }
        return get(bingomobiAppId, StringDecoder.decode(""), 0);
    }

    public String getChannel() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return channel;
    }

    public String getCompanyName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return companyName;
    }

    public String getCsjAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // The same override path as the other app id getters: slot 0 selects the config's appId.
        return get(csjAppId, StringDecoder.decode(""), 0);
    }

    public String getCsjGameAppId() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return csjGameAppId;
    }

    public String getCsjGameMinimumAdId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return csjGameMinimumAdId;
    }

    public String getCsjMediationAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The mediation app id is resolved separately from getCsjAppId, through its own source
        // name and its own builder field.
        return get(csjMediationAppId, StringDecoder.decode(""), 0);
    }

    public CurrentStepHandle<String> getCurrentStepHandle() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return currentStepHandle;
    }

    public CustomAttributionController getCustomAttributionController() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return customAttributionController;
    }

    public String getDianjoyAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Unlike its neighbours, this getter skips get, so no configured value can replace the
        // builder value.
        return dianjoyAppId;
    }

    public ExtraRewardParamCreator getExtraRewardParamCreator() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return extraRewardParamCreator;
    }

    public int getFlags() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return flags;
    }

    public List<String> getForbiddenOaidChannels() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return forbiddenOaidChannels;
    }

    public String getGdtAppId() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        // Slot 0 lookup; if the holder has no entry for this source, the builder's gdtAppId is
        // returned as is.
        return get(gdtAppId, StringDecoder.decode(""), 0);
    }

    public LoginHandlers.GotoLoginHandler getGotoLoginHandler() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return gotoLoginHandler;
    }

    public String getHongYiAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(hongYiAppId, StringDecoder.decode(""), 0);
    }

    public String getInmobiAppId() {
        for (int i = 0; i < 10; i++) {
        }
        return get(inmobiAppId, StringDecoder.decode(""), 0);
    }

    public String getIqiyiAppId() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return get(iqiyiAppId, StringDecoder.decode(""), 0);
    }

    public List<String> getKeysByAdSource(String adSource) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Returns null for a source with no entry, and throws a NullPointerException if mAppKeys
        // was never set.
        return this.mAppKeys.get(adSource);
    }

    public String getKleinAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(kleinAppId, StringDecoder.decode(""), 0);
    }

    public String getKuaiShouAppId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return get(kuaiShouAppId, StringDecoder.decode(""), 0);
    }

    public Class<? extends PageChecker<Runnable>> getLaunchPageChecker() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return launchPageChecker;
    }

    public String getListenUsageTimeActivityFullName() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listenUsageTimeActivityFullName;
    }

    public LogConfigE[] getLogConfig() {
        for (int i = 0; i < 10; i++) {
        }
        return logConfig;
    }

    /**
     * Exposes the whole map by reference, so additions made through it are seen by
     * getKeysByAdSource.
     */
    public Map<String, List<String>> getMAppKeys() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mAppKeys;
    }

    public Class<? extends Activity> getMainActivityClass() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return mainActivityClass;
    }

    public int getMaxAdCacheMinute() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return maxAdCacheMinute;
    }

    public String getMercuryMediaId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The media id uses slot 0 (appId), while getMercuryMediaKey below uses slot 1, so the two
        // can be overridden independently from one config entry.
        return get(mercuryMediaId, StringDecoder.decode(""), 0);
    }

    public String getMercuryMediaKey() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        // Slot 1 selects the config's appKey; an empty appKey leaves the builder's mercuryMediaKey
        // in place.
        return get(mercuryMediaKey, StringDecoder.decode(""), 1);
    }

    public String getMobTechAppKey() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Slot 1, so the override comes from appKey; paired with getMobTechAppSecret, which reads
        // slot 2.
        return get(mobtechAppKey, StringDecoder.decode(""), 1);
    }

    public String getMobTechAppSecret() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Slot 2 is the only use of appSecret in this class; an empty secret in the config falls
        // back to the builder's mobtechAppSecret.
        return get(mobtechAppSecret, StringDecoder.decode(""), 2);
    }

    public String getMobvistaAppId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Slot 0 reads the config's appId, the counterpart of getMobvistaAppKey below.
        return get(mobvistaAppId, StringDecoder.decode(""), 0);
    }

    public String getMobvistaAppKey() {
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        // Slot 1 reads appKey. Because id and key are resolved in separate calls, a config entry
        // with only appId set overrides the id while the key stays at its builder value.
        return get(mobvistaAppKey, StringDecoder.decode(""), 1);
    }
}
