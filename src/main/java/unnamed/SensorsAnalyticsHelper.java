/*
 * Sets up the Sensors Analytics SDK and wraps parts of it. init must run first. It builds the SDK
 * config, starts the SDK, and registers one-time user properties and per-event super properties.
 * It then installs a track callback and an event listener that trigger flushes, turns on auto
 * tracking, records installation and swaps entries in an SDK-internal map by reflection. The other
 * methods are thin calls on SensorsDataAPI.sharedInstance(), or they read and write a flag and a
 * string list through SpUtils while keeping copies in static fields.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalyticsHelper {


    /**
     * Preference key for the first-launch flag; after init has set the one-time profile, false is
     * stored under this key.
     */
    public static final String FIRST_LAUNCH_KEY = StringDecoder.decode("");
    public static final String ENABLE_KEY = StringDecoder.decode("");
    public static final String TAG = SensorsAnalyticsHelper.class.getSimpleName();
    public static List<?> autoTrackEvents = new ArrayList<>();

    public static final Pattern CASE_INSENSITIVE_PATTERN =
            Pattern.compile(
                    StringDecoder.decode(""),
                    Pattern.CASE_INSENSITIVE);
    /**
     * In-memory copy of the switch; isEnabled overwrites it from preferences on each call and
     * defaults to true when nothing is stored.
     */
    public static boolean enabled = true;
    public static List<String> cachedStrings = new ArrayList<>();

    public static boolean isEnabled() {

        enabled = SpUtils.getBoolean(StringDecoder.decode(""), true);
        return enabled;
    }

    /**
     * Turns on automatic app start, app end and screen-view events plus fragment screen views; any
     * exception from the SDK is printed and swallowed, so init carries on.
     */
    public static void enableAutoTrack2() {
        try {
            //AutoTrack
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);

            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the flag both to memory and to preferences, so later isEnabled calls return the same
     * value.
     */
    public static void setEnabled(boolean enabled) {
        SensorsAnalyticsHelper.enabled = enabled;
        SpUtils.putBoolean(StringDecoder.decode(""), enabled);
    }

    /**
     * Null or empty event names are dropped, and a null property object is replaced by an empty
     * one before tracking.
     */
    public static void trackEvent2(String eventName, JSONObject properties) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (properties == null) {
            properties = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }


    /**
     * 初始化神策
     * @param userAgreed  是否开启数据采集
     * @param isDebug     是否开启日志
     */
    public static void init(Application application, boolean userAgreed, boolean isDebug) {
        // CrashSwitch picks the server: when it is enabled the main server URL is used, otherwise
        // the backup URL.
        SAConfigOptions configOptions =
                new SAConfigOptions(CrashSwitch.isEnabled() ? AdServiceHolder.getInstance().getConfig()
                        .getServerUrl() : AdServiceHolder.getInstance().getConfig().getBackupServerUrl());
        configOptions.enableHeatMap(true);
        configOptions.enableLog(isDebug);

        // Without consent, data collection is disabled in the config; identifyUser turns it back
        // on.
        if (userAgreed) {
            identifyUser(application);
        } else {
            configOptions.disableDataCollect();
        }

        // Every SensorsDataAPI.sharedInstance() call below comes after this start.
        SensorsDataAPI.startWithConfigOptions(application, configOptions);

        String channel = ChannelIdReader.getChannelName(application);
        // Any exception while building or registering the properties is caught and ignored, so one
        // failed put leaves the remaining properties and their registration undone while init
        // itself continues.
        try {
            boolean isFirstTime;
            // 首次设置
            JSONObject userProperties = new JSONObject();
            userProperties.put(
                    StringDecoder.decode(""),
                    AdServiceHolder.getInstance().getConfig().getAppKey());
            userProperties.put(StringDecoder.decode(""), channel);
            userProperties.put(
                    StringDecoder.decode(""), AppUtils.getAppName());
            // The profile properties are set once per install: the flag defaults to true and is
            // stored as false after profileSetOnce, so later launches skip this block.
            isFirstTime = SpUtils.getBoolean(FIRST_LAUNCH_KEY, true);
            if (isFirstTime) {
                SensorsDataAPI.sharedInstance().profileSetOnce(userProperties);
                SpUtils.putBoolean(FIRST_LAUNCH_KEY, false);
            }

            // 默认传递的属性
            JSONObject superProperties = new JSONObject();
            // Super properties are registered with the SDK, which attaches them to the events
            // tracked afterwards.
            superProperties.put(
                    StringDecoder.decode(""),
                    AdServiceHolder.getInstance().getConfig().getAppKey());
            superProperties.put(StringDecoder.decode(""), channel);
            superProperties.put(
                    StringDecoder.decode(""),
                    TextUtils.isEmpty(ReportParamsBuilder.getCustomParam()) ? false : true);
            superProperties.put(
                    StringDecoder.decode(""),
                    AdServiceHolder.getInstance().getProductInfo().getPrdId());
            superProperties.put(
                    StringDecoder.decode(""), AppState.getState());
            superProperties.put(
                    StringDecoder.decode(""),
                    String.valueOf(AppUtils.getAppVersionCode()));
            superProperties.put(
                    StringDecoder.decode(""), channel);
            superProperties.put(
                    StringDecoder.decode(""),
                    AppUtils.getAppVersionCode());
            superProperties.put(
                    StringDecoder.decode(""),
                    AdServiceHolder.getInstance().getProductInfo().getProductName());
            superProperties.put(
                    StringDecoder.decode(""),
                    AdServiceHolder.getInstance().getProductInfo().getPlatform());
            superProperties.put(
                    StringDecoder.decode(""),
                    DeviceIdProvider.getDeviceId());
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (Exception ex) {

        }

        // The callback runs for each tracked event. For two specific event names it submits an
        // order and schedules a flush 300 ms later, at most once per day of year. The stored day
        // defaults to 0, which no day of year equals, so the first matching event always fires.
        // Only the day of year is stored, so the same day number in a later year counts as already
        // done.
        SensorsDataAPI.sharedInstance()
                .setTrackEventCallBack(
                        new SensorsDataTrackEventCallBack() {
                            @Override
                            public boolean onTrackEvent(String eventName, JSONObject properties) {
                                if ((eventName.equals(
                                        StringDecoder.decode(""))
                                        || eventName.equals(
                                        StringDecoder.decode("")))) {
                                    if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) !=
                                        SpUtils.getInt(
                                                StringDecoder.decode(""), 0)) {
                                        OrderSubmitter.getInstance(application).submitOrder();
                                        UiHandler.postDelayed(
                                                () -> SensorsDataAPI.sharedInstance().flush(), 300);
                                        SpUtils.putInt(
                                                StringDecoder.decode(""),
                                                Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                                    }
                                }
                                // Returning true lets every event through, whether it matched or
                                // not.
                                return true;
                            }
                        });

        // After an event whose field equals a fixed value is tracked, a flush is scheduled one
        // second later; a missing field makes getString throw JSONException, which is printed and
        // ignored.
        SensorsDataAPI.sharedInstance()
                .addEventListener(
                        new SAEventListener() {
                            @Override
                            public void trackEvent(JSONObject eventJson) {
                                try {
                                    if (eventJson.getString(StringDecoder.decode(""))
                                            .equals(StringDecoder.decode(""))) {
                                        UiHandler.postDelayed(
                                                () -> SensorsDataAPI.sharedInstance().flush(), 1000);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void identify() {
                            }

                            @Override
                            public void login() {
                            }

                            @Override
                            public void logout() {
                            }

                            @Override
                            public void resetAnonymousId() {
                            }
                        });

        // Log output follows isDebug both in the config and on the running instance.
        SensorsDataAPI.sharedInstance().enableLog(isDebug);

        // 开启AutoTrack
        enableAutoTrack2();
        //TrackInstallation
        trackInstall();
        // RN auto-track and the heat map: the served SDK (6.2.0) has no such calls; the heat map is
        // switched on through configOptions.enableHeatMap(true) above.


        wrapSensorsProxies();
        wrapSensorsProxies();
    }

    /**
     * Records an installation event under a fixed event name.
     */
    public static void trackInstall() {
        SensorsDataAPI.sharedInstance()
                .trackInstallation(StringDecoder.decode(""));
    }

    /**
     * A null WebView is skipped instead of being passed to the SDK.
     */
    public static void showX5WebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true /* 默认 true，false 则关闭 */);
        }
    }

    /**
     * Returns the in-memory list when CollectionUtils.isNotEmpty accepts it; otherwise the JSON
     * stored in preferences is parsed and assigned to the field, so an empty stored list is parsed
     * again on every call.
     */
    public static List<String> getCachedStrings() {
        if (CollectionUtils.isNotEmpty(cachedStrings)) {
            return cachedStrings;
        } else {
            return cachedStrings =
                    JSON.parseArray(
                            SpUtils.getString(
                                    StringDecoder.decode("")),
                            String.class);
        }
    }

    /**
     * 注册channelId
     */
    public static void registerSuperProperty(String channelId) {
        // Registers the channel id as a super property; on JSONException the error is printed and
        // nothing is registered.
        try {
            JSONObject properties = new JSONObject();
            properties.put(
                    StringDecoder.decode(""),
                    channelId);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the in-memory list and stores its JSON form in preferences, which getCachedStrings
     * reads whenever the in-memory list is empty.
     */
    public static void setCachedStrings(List<String> cachedStrings) {
        SensorsAnalyticsHelper.cachedStrings = cachedStrings;
        SpUtils.putString(
                StringDecoder.decode(""), JSON.toJSONString(cachedStrings));
    }

    /**
     * Works by reflection. It loads a class by name, gets an instance from that class's static
     * no-argument method, and reads a static field from a second class. When that field holds a
     * Map, every value is replaced by a new SensorsAnalyticsProxy around the instance. Any
     * exception, such as a missing class or member, is caught and dropped, so init never fails
     * here.
     */
    @SuppressWarnings("unchecked")
    public static void wrapSensorsProxies() {
        try {
            Class<?> sensorsDataAPIClass = Class.forName(StringDecoder.decode(""));
            Method getSsdsF5i = sensorsDataAPIClass.getDeclaredMethod(StringDecoder.decode(""), String.class, JSONObject.class);
            getSsdsF5i.setAccessible(true);
            Method sharedInstanceF5i = sensorsDataAPIClass.getDeclaredMethod(StringDecoder.decode(""));
            Object sensorsDAInstance = sharedInstanceF5i.invoke(null);

            Class sensorsDAInternalClass = Class.forName(StringDecoder.decode(""));
            Field okHttpClientF = sensorsDAInternalClass.getDeclaredField(StringDecoder.decode(""));
            okHttpClientF.setAccessible(true);
            // Passing null works only for a static field; an instance field would make get throw,
            // and control would land in the catch.
            Object okHttpClient = okHttpClientF.get(null);
            if (okHttpClient instanceof Map) {
                Map<Object, Object> map = (Map<Object, Object>) okHttpClient;
                Iterator<Object> iterator = map.keySet().iterator();
                while (iterator.hasNext()) {
                    Object keyO = iterator.next();
                    // Only values change, and only for keys already present, so the key set being
                    // iterated keeps its size and members.
                    map.put(keyO, new SensorsAnalyticsProxy((SensorsDataAPI) sensorsDAInstance));
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                // For a static field the first argument to set is ignored, so the same map object
                // is written back.
                okHttpClientF.set(okHttpClient, map);
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } catch (Exception e) {
            StringDecoder.decode("");
            String errorMessage = StringDecoder.decode("") + e;
        }
    }


    /**
     * Identifies the user with the product key from ProductKeyCache, then turns data collection
     * on, undoing the disableDataCollect that init applies without consent.
     */
    public static void identifyUser(Context context) {
        SensorsDataAPI.sharedInstance().identify(ProductKeyCache.getProductKey(context));
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }
}
