/*
 * Answers the base module's service queries by reading and forwarding the ad core's shared
 * configuration. Most getters read AdCoreConfig's static state: its params object, its mid info,
 * or its flags. A few read other stores instead: AdConfigCache's global config, the
 * DeviceIdSettings singleton, and a fixed SDK version. Event tracking, error tracking and module
 * launches are forwarded to StatisticsReporter and AdLaunchRouter. Several getters use
 * AdCoreConfig.getParams() without a null check, so params must be set before they are called;
 * isSceneAdParamEmpty lets callers test for that first.
 */
package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.TrackErrorBean;
import com.xm.ark.adcore.core.launch.AdLaunchRouter;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.wx.IWxLoginCallback;
import com.xm.ark.debug.DebugConfig;

import java.util.List;

import org.json.JSONObject;

import unnamed.DeviceIdSettings;
import unnamed.StatisticsReporter;

@Keep
public class SceneAdModuleService extends BaseModuleService implements IModuleSceneAdService {
    @Override
    public int getAppPversionCode() {
        // Uses params without a null check, so this throws NullPointerException if params have not
        // been set.
        int appPversionCode = AdCoreConfig.getParams().getAppPversionCode();
        for (int i = 0; i < 10; i++) {
        }
        return appPversionCode;
    }

    @Override
    public int getAppVersionCode() {
        Context context = AdCoreConfig.getContext();
        // In debug builds a value stored in DebugConfig can replace the real version code, but
        // only if it parses to a positive int. For example "57" returns 57, while "0" or a
        // negative value falls through to the installed version code. A non-numeric string makes
        // Integer.parseInt throw NumberFormatException.
        if (isDebug()) {
            String string = DebugConfig.getInstance().getString(StringDecoder.skip(""), StringDecoder.skip(""));
            if (string != null && Integer.parseInt(string) > 0) {
                int parseInt = Integer.parseInt(string);
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return parseInt;
            }
        }
        // Reads the version code of the app's own package, using the context held by AdCoreConfig.
        int appVersionCode = AppUtils.getAppVersionCode(context, context.getPackageName());
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appVersionCode;
    }

    @Override
    public Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass() {
        // Returns the statistics class as a type rather than an instance, so the caller decides
        // how to create it; requires params to be set.
        Class<? extends IThirdPartyStatistics> thirdPartyStatisticsClass = AdCoreConfig.getParams().getThirdPartyStatisticsClass();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return thirdPartyStatisticsClass;
    }

    @Override
    public IWxLoginCallback getWxLoginCallback() {
        IWxLoginCallback thing = AdCoreConfig.getWxLoginCallback();
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return thing;
    }

    @Override
    public JSONObject getRequestHeader() {
        JSONObject thing = AdCoreConfig.getRequestHeader();
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return thing;
    }

    @Override
    public String getOaId() {
        // Reads the OAID from AdCoreConfig's mid info; getMidInfo() is used without a null check.
        String oaid = AdCoreConfig.getMidInfo().getOaid();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return oaid;
    }

    @Override
    public String getDeviceId() {
        // Works the device id out from the config's Context on each call, unlike
        // getMidInfoDeviceId, which reads the value stored in mid info.
        String thing = AdCoreConfig.getDeviceId(AdCoreConfig.getContext());
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return thing;
    }

    @Override
    public String getAk() {
        // Null-safe: returns null, not an exception, when params are not set yet.
        String ak = AdCoreConfig.getParams() != null ? AdCoreConfig.getParams().getMustangAppKey() : null;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ak;
    }

    @Override
    public String getSk() {
        // Same null guard as getAk: a missing params object yields a null key.
        String sk = AdCoreConfig.getParams() != null ? AdCoreConfig.getParams().getMustangSecurityKey() : null;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sk;
    }

    @Override
    public int getSDKVersionCode() {
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // The SDK version code is a fixed constant and does not come from the host app's
        // configuration.
        return 24053;
    }

    @Override
    public String getSDKVersionName() {
        String thing = StringDecoder.skip("");
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return thing;
    }

    @Override
    public String getShumeiDeviceId() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returns an empty string on every call, whatever the device.
        return "";
    }

    @Override
    public boolean isTest() {
        // Only mirrors AdCoreConfig's test flag; nothing in this class changes it.
        boolean test = AdCoreConfig.isTest();
        for (int i = 0; i < 10; i++) {
        }
        return test;
    }

    @Override
    public boolean isDebug() {
        // Also decides whether getAppVersionCode will consult the DebugConfig override.
        boolean debug = AdCoreConfig.isDebug();
        for (int i = 0; i < 10; i++) {
        }
        return debug;
    }

    @Override
    public String getStartFrom() {
        String startForm = AdCoreConfig.getStartFrom();
        for (int i = 0; i < 10; i++) {
        }
        return startForm;
    }

    @Override
    public String getPolicyPageUrl() {
        // Requires params to be set, like the other params getters that have no null guard.
        String thing = AdCoreConfig.getParams().getPolicyPageUrl();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return thing;
    }

    @Override
    public String getMidInfoDeviceId() {
        // Returns the device id stored in mid info, which may differ from the one getDeviceId
        // works out.
        String deviceid = AdCoreConfig.getMidInfo().getDeviceid();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return deviceid;
    }

    @Override
    public String getCurChannel() {
        String string = AdCoreConfig.getCurChannel();
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return string;
    }

    @Override
    public String getActivityChannel() {
        String activityChannel = AdCoreConfig.getActivityChannel();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return activityChannel;
    }

    @Override
    public boolean isUseLocalAndroid() {
        // Reads the local-Android flag from params without a null check.
        boolean useLocalAndroid = AdCoreConfig.getParams().isUseLocalAndroid();
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return useLocalAndroid;
    }

    @Override
    public String getCdId() {
        String cdid = AdCoreConfig.getMidInfo().getCdid();
        for (int i = 0; i < 10; i++) {
        }
        return cdid;
    }

    @Override
    public void launch(Context context, String moduleName) {
        // Launches the named module through AdLaunchRouter using the caller's context, so an
        // Activity or Application context is passed on as given.
        AdLaunchRouter.launch(context, moduleName);
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public String getPrdId() {
        String prdId = AdCoreConfig.getPrdId();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return prdId;
    }

    @Override
    public int getNetMode() {
        int netMode = AdCoreConfig.getNetMode();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return netMode;
    }

    @Override
    public boolean isDisableAndroidId() {
        // This flag comes from the DeviceIdSettings singleton rather than from AdCoreConfig.
        boolean isDisableAndroidId = DeviceIdSettings.getInstance().isDisableAndroidId();
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isDisableAndroidId;
    }

    @Override
    public boolean isOnlyPreInit() {
        boolean onlyPreInit = AdCoreConfig.isOnlyPreInit();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return onlyPreInit;
    }

    @Override
    public boolean onlySpecialGroupUploadStatistics() {
        // The global config may still be null if it has not been cached, and then the result is
        // false. Otherwise only a field value of exactly 1 gives true; for example 0 or 2 both
        // return false.
        GlobalConfigBean globalConfig = AdConfigCache.getGlobalConfig();
        String skip;
        boolean onlySpecial = false;
        if (globalConfig == null) {
            skip = StringDecoder.skip("");
        } else {
            onlySpecial = globalConfig.onlySpecialGroupUploadStatistics == 1;
            String str = StringDecoder.skip(globalConfig.onlySpecialGroupUploadStatistics == 1 ? "" : "");
            skip = StringDecoder.skip("") + str;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return onlySpecial;
    }

    @Override
    public boolean hasCsjUroiSdkInit() {
        // Forwards AdCoreConfig's record of whether that SDK has been initialised; it does not
        // start initialisation.
        boolean after = AdCoreConfig.hasCsjUroiSdkInit();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return after;
    }

    @Override
    public boolean isSceneAdParamEmpty() {
        // True when params are missing, so callers can check this before calling the getters that
        // would throw on null params.
        boolean before = AdCoreConfig.getParams() == null;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return before;
    }

    @Override
    public String getAgreementPageUrl() {
        // Reads the agreement page URL from params without a null check.
        String url = AdCoreConfig.getParams().getAgreementPageUrl();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return url;
    }

    @Override
    public void trackEvent(String eventName, JSONObject eventParams) {
        // Passes the event name and parameters to StatisticsReporter unchanged.
        StatisticsReporter.trackEvent(eventName, eventParams);
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void trackError(JSONObject eventParams) {
        // Rebuilds the raw JSON into a TrackErrorBean with a fixed tag and two fields read from
        // eventParams. optString gives an empty string for any absent key, so missing fields do
        // not throw, but a null eventParams does.
        TrackErrorBean bean = new TrackErrorBean();
        bean.tag = StringDecoder.skip("");
        String errorType = eventParams.optString(StringDecoder.skip(""));
        String requestUrl = eventParams.optString(StringDecoder.skip(""));
        bean.errorType = errorType;
        bean.requestUrl = requestUrl;
        StatisticsReporter.trackError(bean);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * @return 获取过滤上报事件列表
     */
    @Override
    public List<String> getFilterUploadEventList() {
        // When no global config is cached, this returns null rather than an empty list, so callers
        // must handle null.
        GlobalConfigBean globalConfig = AdConfigCache.getGlobalConfig();
        if (globalConfig == null) {
            String str1 = StringDecoder.skip("");
        } else {
            List<String> filterList = globalConfig.filterUploadEventList;
            String str1 = StringDecoder.skip("") + toListString(filterList);
        }
        // Returns the list object held by the cached config.
        List<String> filterList = globalConfig == null ? null : globalConfig.filterUploadEventList;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return filterList;
    }

    /**
     * list转string
     */
    private String toListString(List<?> list) {
        // Builds opening text, then each element followed by a separator, then closing text. A
        // list [a, b] becomes opening text, "a", separator, "b", separator, closing text, so the
        // last element also gets a separator. A null or empty list gives only the opening and
        // closing text.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.skip(""));
        if (list != null && list.size() > 0) {
            for (Object o : list) {
                stringBuilder.append(o);
                stringBuilder.append(StringDecoder.skip(""));
            }
        }
        stringBuilder.append(StringDecoder.skip(""));
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return stringBuilder.toString();
    }

    @Override
    public void init(Application application) {
        // No setup of its own: initialisation is left entirely to BaseModuleService.
        super.init(application);
    }


}
