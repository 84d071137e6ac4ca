/*
 * Builds JSON analytics events from ad and SDK state and passes them to ReportClient, and for two
 * event names also to EventSender2. Most static report methods start from an empty JSONObject and
 * fill shared fields through fillCommonParams or fillBaseParams. Each then adds its own fields,
 * merges caller extras with putExtras, and calls sendWithFallback or sendPayload on the singleton.
 * The singleton gathers a device-info map once, and buildPayload copies that map into every
 * outgoing payload along with network, city and a timestamp. isIgnoredCode reads
 * sIgnoreErrorCodeMap to decide which error reports reportAdEvent sends.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.adcore.ad.data.PositionConfigBean;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only instance state is the read-only mDeviceInfo map, and every report and log method is
 * static and builds its own local JSONObject. Concurrent reports therefore share only that map and
 * the static ignore map.
 */
public class EventReporter2 {

    /**
     * Maps an ad error code to the message text that makes isIgnoredCode match it. isIgnoredCode
     * reads an empty value as any message, a value containing the decoded separator as a list of
     * messages, and any other value as one exact message. The map is public and mutable, so an
     * entry added anywhere else changes what isIgnoredCode returns for that code.
     */
    public static final Map<Integer, String> sIgnoreErrorCodeMap = new HashMap<>();
    public static String mPositionIndex = StringDecoder.decode("");

    static {
        // Each decoded value decides, through isIgnoredCode, which messages count as ignorable for
        // its code. The same code with a message that does not match is treated as not ignored.
        sIgnoreErrorCodeMap.put(310001, StringDecoder.decode(""));
        sIgnoreErrorCodeMap.put(40021, StringDecoder.decode(""));
        sIgnoreErrorCodeMap.put(40006, StringDecoder.decode(""));
        sIgnoreErrorCodeMap.put(40004, StringDecoder.decode(""));
        sIgnoreErrorCodeMap.put(40003, StringDecoder.decode(""));
        sIgnoreErrorCodeMap.put(20001, StringDecoder.decode(""));
        sIgnoreErrorCodeMap.put(6000, StringDecoder.decode(""));
        sIgnoreErrorCodeMap.put(5004, StringDecoder.decode(""));
        // Code 200 is stored with a literal empty string. isIgnoredCode returns true for an empty
        // value without looking at the message, so code 200 is treated as ignored whatever message
        // comes with it.
        sIgnoreErrorCodeMap.put(200, "");
    }

    /**
     * Device and app attributes gathered once in the constructor and wrapped as an unmodifiable
     * map. buildPayload copies it into each payload instead of writing to it, because any put on
     * it would throw UnsupportedOperationException.
     */
    public final Map<String, Object> mDeviceInfo;

    /**
     * Calls collectDeviceInfo right away, so building the reporter reads the package manager,
     * display metrics and user id at that moment. In this file only InstanceHolder calls the
     * constructor, so that work happens once.
     */
    public EventReporter2() {
        mDeviceInfo = collectDeviceInfo();
    }

    /**
     * Lazy holder for the singleton. INSTANCE is created when this nested class is first
     * initialized, which the JVM does once and thread-safely. Loading EventReporter2 alone (for
     * example, for its static ignore map) does not yet build the device map.
     */
    public static class InstanceHolder {
        /**
         * The initializer runs collectDeviceInfo, which uses the result of
         * AppBootstrap.getApplicationOrUtils() outside any try for the display metrics, so the
         * first access needs a usable application context. An exception thrown here becomes
         * ExceptionInInitializerError, and later accesses to the holder then fail with
         * NoClassDefFoundError.
         */
        public static final EventReporter2 INSTANCE = new EventReporter2();

        /**
         * Reads INSTANCE. Class initialization has already finished before this method runs, so no
         * explicit locking is needed.
         */
        public static EventReporter2 getInstance() {
            long startMillis = System.currentTimeMillis();
            EventReporter2 result = INSTANCE;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            for (int loop = 0; loop < 10; loop++)
                ;
            return result;
        }
    }

    /**
     * Entry point that every static report method uses to reach the shared reporter. It forwards
     * to InstanceHolder, so the device map is built on the first report rather than when this
     * class is loaded.
     */
    public static EventReporter2 getInstance() {
        long startMillis = System.currentTimeMillis();
        EventReporter2 result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        for (int loop = 0; loop < 10; loop++)
            ;
        return result;
    }

    /**
     * Sends only to ReportClient. buildPayload merges the device map and live fields into the
     * caller's data, and the result goes to the ReportClient instance for the current application
     * context.
     */
    public void sendPayload(String eventName, JSONObject data) {
        long startMillis = System.currentTimeMillis();
        try {
            // If buildPayload throws JSONException, the empty catch below drops the event with no
            // log and ReportClient is never called. Runtime exceptions from buildPayload are not
            // caught and reach the caller.
            JSONObject jsonObject = buildPayload(eventName, data);
            ReportClient.getInstance(AppBootstrap.getApplicationOrUtils())
                    .send(eventName, jsonObject);
        } catch (JSONException e) {
            // Ignore
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        for (int loop = 0; loop < 10; loop++)
            ;
    }

    /**
     * Same as sendPayload, except that two decoded event names are also delivered to EventSender2.
     * eventName must not be null, because it is compared with equals after the first send.
     */
    public void sendWithFallback(String eventName, JSONObject data) {
        long startMillis = System.currentTimeMillis();
        try {
            JSONObject jsonObject = buildPayload(eventName, data);
            // Always sent through the report client; two event names also go to EventSender2
            ReportClient.getInstance(AppBootstrap.getApplicationOrUtils())
                    .send(eventName, jsonObject);
            // Both receivers get the same jsonObject instance, and nothing here copies it between
            // the two calls. The EventSender2 call runs only after ReportClient.send has returned
            // normally.
            if (eventName.equals(StringDecoder.decode("")) ||
                eventName.equals(StringDecoder.decode(""))) {
                EventSender2.getInstance()
                        .send(AppBootstrap.getApplicationOrUtils(), eventName, jsonObject);
            }
        } catch (JSONException e) {
            // Ignore
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Builds the payload in this order: device map, network, city, timestamp, caller data, then
     * three fields that win over the caller data. Keys written later replace earlier ones only
     * when they go through JSONObject.put.
     */
    public final JSONObject buildPayload(String eventName, JSONObject data) throws JSONException {
        long startMillis = System.currentTimeMillis();
        // Copies the unmodifiable device map into a new JSONObject, so the puts below change only
        // this payload and never mDeviceInfo.
        JSONObject payload = new JSONObject(mDeviceInfo);
        // network is later compared with equals, so getNetworkInfo must return a non-null string.
        // Otherwise a NullPointerException escapes, and neither send method catches it.
        String network = NetworkInfoHelper.getNetworkInfo(AppBootstrap.getApplicationOrUtils());
        payload.put(StringDecoder.decode(""), network);
        IUserService service = ServiceManager.getService(IUserService.class);
        WxUserLoginResult wxUserInfo = service.getWxUserInfo();
        // city stays null when there is no wxUserInfo. org.json's put with a null value removes
        // the key, so such payloads have no city entry at all rather than an explicit null.
        String city = null;
        if (wxUserInfo != null) {
            city = wxUserInfo.getCurrentCity();
        }
        payload.put(StringDecoder.decode(""), city);
        // java.sql.Timestamp.toString formats the current time in the default time zone as
        // yyyy-mm-dd hh:mm:ss with a fractional part whose trailing zeros are dropped. For
        // example, 5 ms past the second prints as .005, and an exact second prints as .0.
        payload.put(StringDecoder.decode(""), new Timestamp(System.currentTimeMillis()).toString());
        // The caller's data is merged after the device, network, city and time entries and before
        // the three entries below. That placement decides which values survive when keys collide.
        DeviceInfoHelper.copyJson(data, payload);
        // These three puts come after the merge, so JSONObject.put replaces any same-named key
        // taken from the caller's data. The boolean is true only when network equals the decoded
        // constant, and the last entry is always true.
        payload.put(StringDecoder.decode(""), network.equals(StringDecoder.decode("")));
        payload.put(StringDecoder.decode(""), network);
        payload.put(StringDecoder.decode(""), true);
        // In debug sessions only, builds a one-entry object keyed by eventName for formatting.
        // Event names starting with the decoded prefix show the caller's raw data; all other names
        // show the full merged payload.
        if (AppBootstrap.isDebugSession()) {
            JSONObject log = new JSONObject();
            if (eventName.startsWith(StringDecoder.decode(""))) {
                log.put(eventName, data);
            } else {
                log.put(eventName, payload);
            }

            JsonUtils.formatJson(log.toString());
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        for (int loop = 0; loop < 10; loop++)
            ;
        return payload;
    }

    /**
     * Gathers OS, manufacturer, brand, model, app version, screen size and user id into a map.
     * Several values are written twice under two decoded keys. The map is made unmodifiable so the
     * singleton can share it across threads for reading.
     */
    public final Map<String, Object> collectDeviceInfo() {
        long startMillis = System.currentTimeMillis();
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // Build.VERSION.RELEASE is written under two keys, each falling back to a decoded default
        // when the release string is null.
        deviceInfo.put(StringDecoder.decode(""),
                (Build.VERSION.RELEASE == null) ? StringDecoder.decode("") : Build.VERSION.RELEASE);
        deviceInfo.put(StringDecoder.decode(""),
                (Build.VERSION.RELEASE == null) ? StringDecoder.decode("") : Build.VERSION.RELEASE);
        // The same DeviceInfoHelper.matchManufacturer() result is stored under two keys. It is
        // called twice, so both keys hold whatever each call returns.
        deviceInfo.put(StringDecoder.decode(""),
                DeviceInfoHelper.matchManufacturer());
        deviceInfo.put(StringDecoder.decode(""),
                DeviceInfoHelper.matchManufacturer());
        deviceInfo.put(StringDecoder.decode(""), Build.BRAND);
        String model = Build.MODEL;
        // TextUtils.isEmpty is true for both null and "", which both take the decoded default. A
        // whitespace-only model such as "  " is not empty, so it goes to the else branch and
        // trim() turns it into "".
        if (TextUtils.isEmpty(model)) {
            deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
            deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            deviceInfo.put(StringDecoder.decode(""), model.trim());
            deviceInfo.put(StringDecoder.decode(""), model.trim());
        }
        // Any failure here, such as PackageManager.NameNotFoundException, is swallowed. The
        // version-name and version-code entries are then missing from every payload, but
        // construction does not fail. versionName is stored under two keys.
        try {
            PackageInfo packageInfo =
                    AppBootstrap.getApplicationOrUtils().getPackageManager().getPackageInfo(
                            AppBootstrap.getApplicationOrUtils().getPackageName(), 0);
            deviceInfo.put(StringDecoder.decode(""), packageInfo.versionName);
            deviceInfo.put(StringDecoder.decode(""), packageInfo.versionCode);
            deviceInfo.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception ignored1) {
            // intentionally ignored
        }
        // Resource metrics give the starting size, which on many devices leaves out system bars.
        // This is the size reported if the display lookup below fails before getRealSize has run.
        DisplayMetrics displayMetrics =
                AppBootstrap.getApplicationOrUtils().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            int rotation;
            // getSystemService is called with a decoded service name and the result is cast to
            // WindowManager. A null result or a failed cast throws inside this try, and the catch
            // then writes the raw width and height.
            Display display = ((WindowManager) AppBootstrap.getApplicationOrUtils()
                    .getSystemService(StringDecoder.decode("")))
                    .getDefaultDisplay();
            rotation = display.getRotation();
            // Display.getRealSize exists from API 17 and gives the full physical size, including
            // system bars. For example, a phone whose resources report 1080x2274 might return
            // 1080x2400 here. Older devices keep the resource values.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Four entries are derived from the same rotation, width and height by two
            // DeviceInfoHelper selectors. The calls alternate between selectOtherValue and
            // selectValue, so two keys hold one selector's result and two hold the other's.
            deviceInfo.put(StringDecoder.decode(""),
                    DeviceInfoHelper.selectOtherValue(rotation, width, height));
            deviceInfo.put(StringDecoder.decode(""),
                    DeviceInfoHelper.selectValue(rotation, width, height));
            deviceInfo.put(StringDecoder.decode(""),
                    DeviceInfoHelper.selectOtherValue(rotation, width, height));
            deviceInfo.put(StringDecoder.decode(""),
                    DeviceInfoHelper.selectValue(rotation, width, height));
        } catch (Exception ignored) {
            // Reached on any exception in the display block. width and height hold either the
            // resource size or, if getRealSize had already run, the real size, and they are
            // written unchanged with no rotation handling.
            deviceInfo.put(StringDecoder.decode(""), width);
            deviceInfo.put(StringDecoder.decode(""), height);
            deviceInfo.put(StringDecoder.decode(""), width);
            deviceInfo.put(StringDecoder.decode(""), height);
        }
        // Read once while the map is built, so every payload from this singleton carries the user
        // id returned on first use, even if AppBootstrap returns a different one later.
        deviceInfo.put(StringDecoder.decode(""), AppBootstrap.getUserId());
        deviceInfo.put(StringDecoder.decode(""), 30006);
        deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));

        // Wrapping the map stops later writes through mDeviceInfo. buildPayload depends on copying
        // it rather than adding to it.
        Map<String, Object> result = Collections.unmodifiableMap(deviceInfo);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Writes the app, SDK, network, OS, carrier and identity fields that every request-based
     * report starts from. It catches its own JSONException, so callers never see failures from
     * these fields and simply continue with a partly filled object.
     */
    public static void fillBaseParams(SettingsStore request, JSONObject jsonObject) {
        long startMillis = System.currentTimeMillis();
        try {
            jsonObject.put(StringDecoder.decode(""), request.getAppId());
            jsonObject.put(StringDecoder.decode(""), request.getSdkVersion());
            jsonObject.put(StringDecoder.decode(""), request.getAppType());
            String userId = request.getLoginId();
            // With no login id, the SDK version and network type fill the two identity keys.
            // Otherwise the login id and secondary id are used. Either way, exactly two values are
            // written in this branch.
            if (TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.decode(""), request.getSdkVersion());
                jsonObject.put(StringDecoder.decode(""), request.getNetworkType());
            } else {
                jsonObject.put(StringDecoder.decode(""), userId);
                jsonObject.put(StringDecoder.decode(""), request.getSecondaryId());
            }
            // Written on both branches, whether or not a login id exists.
            jsonObject.put(StringDecoder.decode(""), request.getNetworkType());
            jsonObject.put(StringDecoder.decode(""), request.getOsVersion());
            jsonObject.put(StringDecoder.decode(""), request.getCarrier());
            jsonObject.put(StringDecoder.decode(""), request.getCapacity());
            jsonObject.put(StringDecoder.decode(""), request.getLimit());
            // Reads the source id from the AdPositionManager singleton and a category from the
            // current user session. Both must be available before any report that reaches this
            // method, because getUserSession() is dereferenced directly.
            jsonObject.put(StringDecoder.decode(""), AdPositionManager.getInstance().getSourceId());
            jsonObject.put(StringDecoder.decode(""), AppBootstrap.getUserSession().getCategory());
            jsonObject.put(StringDecoder.decode(""), request.getDeviceType());
            // legacyId and subtitle are added only when non-empty, so consumers must treat a
            // missing key the same as an empty value.
            if (!TextUtils.isEmpty(request.getLegacyId())) {
                jsonObject.put(StringDecoder.decode(""), request.getLegacyId());
            }
            if (!TextUtils.isEmpty(request.getSubtitle())) {
                jsonObject.put(StringDecoder.decode(""), request.getSubtitle());
            }
            // A missing user service and missing wxUserInfo are both tolerated; in either case the
            // ip and city keys are not written. When wxUserInfo exists but a value is null, put
            // with null removes that key instead.
            IUserService service = ServiceManager.getService(IUserService.class);
            if (null != service) {
                WxUserLoginResult wxUserInfo = service.getWxUserInfo();
                if (wxUserInfo != null) {
                    String currentIp = wxUserInfo.getCurrentIp();
                    String currentCity = wxUserInfo.getCurrentCity();
                    jsonObject.put(StringDecoder.decode(""), currentIp);
                    jsonObject.put(StringDecoder.decode(""), currentCity);
                }
            }
            jsonObject.put(StringDecoder.decode(""), request.getIndex2());
        } catch (JSONException e) {
            // A JSONException stops the remaining puts, including the index value at the end, but
            // it is only printed. The caller goes on with a partially filled object.
            e.printStackTrace();

        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        for (int loop = 0; loop < 10; loop++)
            ;
    }

    /**
     * Adds ad-request fields on top of fillBaseParams. The base fields are written first, so any
     * key repeated here replaces the base value. Like fillBaseParams, it handles its own
     * JSONException, so failures here never reach the caller's try.
     */
    public static void fillCommonParams(SettingsStore request, JSONObject jsonObject) {
        long startMillis = System.currentTimeMillis();
        fillBaseParams(request, jsonObject);
        try {
            jsonObject.put(StringDecoder.decode(""), request.getHost());
            jsonObject.put(StringDecoder.decode(""), request.getTheme());
            jsonObject.put(StringDecoder.decode(""), request.getToken());
            jsonObject.put(StringDecoder.decode(""), request.getMode());
            jsonObject.put(StringDecoder.decode(""), request.getCaption2());
            jsonObject.put(StringDecoder.decode(""), request.getDetail());
            jsonObject.put(StringDecoder.decode(""), request.getName());
            jsonObject.put(StringDecoder.decode(""), request.getCacheKey());
            jsonObject.put(StringDecoder.decode(""), request.getPrefix());

            jsonObject.put(StringDecoder.decode(""), request.getPlatform());
            // -1 marks "no value": that exact number is skipped, while 0 and other negative
            // numbers are written. For example, -1 adds nothing, and -2 is sent as -2.
            long offset2 = request.getOffset2();
            if (offset2 != -1) {
                jsonObject.put(StringDecoder.decode(""), offset2);
            }
            // Each of these string fields is written only when non-empty, so downstream consumers
            // receive no key at all for null or "".
            if (!TextUtils.isEmpty(request.getLocale())) {
                jsonObject.put(StringDecoder.decode(""), request.getLocale());
            }
            if (!TextUtils.isEmpty(request.getPath())) {
                jsonObject.put(StringDecoder.decode(""), request.getPath());
            }
            if (!TextUtils.isEmpty(request.getEmail())) {
                jsonObject.put(StringDecoder.decode(""), request.getEmail());
            }
            if (!TextUtils.isEmpty(request.getHeader())) {
                jsonObject.put(StringDecoder.decode(""), request.getHeader());
            }
            if (!TextUtils.isEmpty(request.getKey())) {
                jsonObject.put(StringDecoder.decode(""), request.getKey());
            }
            if (!TextUtils.isEmpty(request.getTitle2())) {
                jsonObject.put(StringDecoder.decode(""), request.getTitle2());
            }
            if (!TextUtils.isEmpty(request.getLabel2())) {
                jsonObject.put(StringDecoder.decode(""), request.getLabel2());
            }
            if (!TextUtils.isEmpty(request.getTitle4())) {
                jsonObject.put(StringDecoder.decode(""), request.getTitle4());
            }
            if (!TextUtils.isEmpty(request.getCaption3())) {
                jsonObject.put(StringDecoder.decode(""), request.getCaption3());
            }
            // ratio is checked for null rather than emptiness, so a non-null value is always
            // written.
            if (request.getRatio() != null) {
                jsonObject.put(StringDecoder.decode(""), request.getRatio());
            }

            // weight, rate and count4 are written unconditionally. A non-finite double among them
            // would make put throw and skip everything after it.
            jsonObject.put(StringDecoder.decode(""), request.getWeight());
            jsonObject.put(StringDecoder.decode(""), request.getRate());
            jsonObject.put(StringDecoder.decode(""), request.getCount4());
            // path3 is added only when non-empty. nickname, remark, title and the next two fields
            // follow unconditionally, and put with a null value removes the key.
            String offset = request.getPath3();
            if (!TextUtils.isEmpty(offset)) {
                jsonObject.put(StringDecoder.decode(""), offset);
            }
            jsonObject.put(StringDecoder.decode(""), request.getNickname());
            jsonObject.put(StringDecoder.decode(""), request.getRemark());
            jsonObject.put(StringDecoder.decode(""), request.getTitle());
            jsonObject.put(StringDecoder.decode(""),
                    request.getLevel3());
            jsonObject.put(StringDecoder.decode(""),
                    request.getPositionKey());

            jsonObject.put(StringDecoder.decode(""), request.getSlotId());
            // isOpen is written as a boolean on every call, unlike the optional string fields
            // around it.
            jsonObject.put(StringDecoder.decode(""), request.isOpen());
            if (!TextUtils.isEmpty(request.getHost2())) {
                jsonObject.put(StringDecoder.decode(""), request.getHost2());
            }
            // pageSize is only sent together with a non-empty url2, and index3 only together with
            // a non-empty alias. With an empty url2, neither of its two keys appears.
            if (!TextUtils.isEmpty(request.getUrl2())) {
                jsonObject.put(StringDecoder.decode(""), request.getPageSize());
                jsonObject.put(StringDecoder.decode(""), request.getUrl2());
            }
            if (!TextUtils.isEmpty(request.getAlias())) {
                jsonObject.put(StringDecoder.decode(""), request.getIndex3());
                jsonObject.put(StringDecoder.decode(""), request.getAlias());
            }
            // isReady is written on every call. The configured price is added only when
            // AdPositionManager reports the config as enabled and the price is non-null. A NaN or
            // infinite price makes put throw JSONException, which skips every field after it.
            boolean configEnabled = AdPositionManager.isConfigEnabled();
            jsonObject.put(StringDecoder.decode(""), request.isReady());
            if (configEnabled) {
                Double configPrice = AdPositionManager.getConfigPrice();
                if (configPrice != null) {
                    jsonObject.put(StringDecoder.decode(""), configPrice.doubleValue());
                }
            }

            // enabled is always written, while source and tag follow the usual rule of being
            // skipped when empty.
            jsonObject.put(StringDecoder.decode(""), request.isEnabled());
            if (!TextUtils.isEmpty(request.getSource())) {
                jsonObject.put(StringDecoder.decode(""), request.getSource());
            }
            if (!TextUtils.isEmpty(request.getTag())) {
                jsonObject.put(StringDecoder.decode(""), request.getTag());
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * A null userInfoDTO returns without sending anything. Otherwise the common fields, user-info
     * fields and extras are sent through sendWithFallback.
     */
    public static void reportUserInfo(SettingsStore userInfoDTO) {
        long startMillis = System.currentTimeMillis();
        if (userInfoDTO == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // Everything from the extra puts to the send sits in one try, so a JSONException from any
        // extra put cancels the whole event instead of sending part of it.
        JSONObject jsonObject = new JSONObject();
        try {
            fillCommonParams(userInfoDTO, jsonObject);
            jsonObject.put(StringDecoder.decode(""), userInfoDTO.getLevel());
            jsonObject.put(StringDecoder.decode(""), userInfoDTO.getDescription());
            jsonObject.put(StringDecoder.decode(""), userInfoDTO.getDeadline());
            jsonObject.put(StringDecoder.decode(""), userInfoDTO.getCapacity2());
            jsonObject.put(StringDecoder.decode(""), userInfoDTO.getElapsedTime());
            // flag is added only when non-null, so the key is absent rather than null when it is
            // unset.
            if (userInfoDTO.getFlag() != null) {
                jsonObject.put(StringDecoder.decode(""), userInfoDTO.getFlag());
            }
            // Extras are merged after every fixed field and just before sending, so their position
            // comes after all the explicit puts.
            putExtras(jsonObject, userInfoDTO);
            getInstance()
                    .sendWithFallback(StringDecoder.decode(""), jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void logTiming(SettingsStore request) {
        long startMillis = System.currentTimeMillis();


        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Sends the common fields plus deadline, capacity2 and available. A null request returns
     * without sending.
     */
    public static void reportStatus(SettingsStore statusRequest) {
        long startMillis = System.currentTimeMillis();
        if (statusRequest == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // fillCommonParams handles its own errors, so the outer catch only covers the three
            // status puts. If one of those throws, nothing is sent.
            fillCommonParams(statusRequest, jsonObject);
            jsonObject.put(StringDecoder.decode(""), statusRequest.getDeadline());
            jsonObject.put(StringDecoder.decode(""), statusRequest.getCapacity2());
            jsonObject.put(StringDecoder.decode(""), statusRequest.getAvailable());
            putExtras(jsonObject, statusRequest);
            getInstance().sendWithFallback(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Goes through sendPayload, so the event reaches only ReportClient and never EventSender2. The
     * send sits outside the try, so it runs even if a put failed. A null name or tagLabel leaves
     * that key out, because put with null removes it.
     */
    public static void reportSimple(String name, String tagLabel) {
        long startMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), name);
            jsonObject.put(StringDecoder.decode(""), tagLabel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendPayload(StringDecoder.decode(""), jsonObject);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        for (int loop = 0; loop < 10; loop++)
            ;
    }

    /**
     * Same structure as reportUserInfo, but with getElapsed instead of getElapsedTime and the
     * optional resultInfo instead of flag. A null request sends nothing.
     */
    public static void reportSimpleEvent(SettingsStore request) {
        long startMillis = System.currentTimeMillis();
        if (request == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillCommonParams(request, jsonObject);
            jsonObject.put(StringDecoder.decode(""), request.getLevel());
            jsonObject.put(StringDecoder.decode(""), request.getDescription());
            jsonObject.put(StringDecoder.decode(""), request.getDeadline());
            jsonObject.put(StringDecoder.decode(""), request.getCapacity2());
            jsonObject.put(StringDecoder.decode(""), request.getElapsed());
            // resultInfo is added only when non-null. Any other value, including an empty string,
            // is written as it is.
            if (request.getResultInfo() != null) {
                jsonObject.put(StringDecoder.decode(""), request.getResultInfo());
            }
            putExtras(jsonObject, request);
            getInstance().sendWithFallback(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Sends the common fields, the level, description, deadline and capacity2 values, an optional
     * summary, elapsed2, active state and an optional flag. A null request sends nothing.
     */
    public static void reportSession(SettingsStore sessionRequest) {
        long startMillis = System.currentTimeMillis();
        if (sessionRequest == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            for (int loop = 0; loop < 10; loop++)
                ;
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillCommonParams(sessionRequest, jsonObject);
            jsonObject.put(StringDecoder.decode(""), sessionRequest.getLevel());
            jsonObject.put(StringDecoder.decode(""), sessionRequest.getDescription());
            jsonObject.put(StringDecoder.decode(""), sessionRequest.getDeadline());
            jsonObject.put(StringDecoder.decode(""), sessionRequest.getCapacity2());
            // summary and flag are the two optional entries, each skipped only when null. elapsed2
            // and isActive are always written between them.
            if (sessionRequest.getSummary() != null) {
                jsonObject.put(StringDecoder.decode(""), sessionRequest.getSummary());
            }
            jsonObject.put(StringDecoder.decode(""), sessionRequest.getElapsed2());
            jsonObject.put(StringDecoder.decode(""), sessionRequest.isActive());
            if (sessionRequest.getFlag() != null) {
                jsonObject.put(StringDecoder.decode(""), sessionRequest.getFlag());
            }
            putExtras(jsonObject, sessionRequest);
            getInstance().sendWithFallback(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        for (int loop = 0; loop < 10; loop++)
            ;
    }

    /**
     * Builds the same payload as reportSession except that the flag is never written. It is sent
     * under its own decoded event name.
     */
    public static void logSession(SettingsStore sessionRequest) {
        long startMillis = System.currentTimeMillis();
        if (sessionRequest == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            for (int loop = 0; loop < 10; loop++)
                ;
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillCommonParams(sessionRequest, jsonObject);
            jsonObject.put(StringDecoder.decode(""), sessionRequest.getLevel());
            jsonObject.put(StringDecoder.decode(""), sessionRequest.getDescription());
            jsonObject.put(StringDecoder.decode(""), sessionRequest.getDeadline());
            jsonObject.put(StringDecoder.decode(""), sessionRequest.getCapacity2());
            if (sessionRequest.getSummary() != null) {
                jsonObject.put(StringDecoder.decode(""), sessionRequest.getSummary());
            }
            jsonObject.put(StringDecoder.decode(""), sessionRequest.getElapsed2());
            jsonObject.put(StringDecoder.decode(""), sessionRequest.isActive());
            putExtras(jsonObject, sessionRequest);
            getInstance().sendWithFallback(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * request is null-checked, but error is not. A null request returns quietly whatever error is,
     * while a non-null request needs a non-null error, because its code and message are read
     * directly.
     */
    public static void reportWithConfig(SettingsStore request, AdError3 error) {
        long startMillis = System.currentTimeMillis();
        if (request == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            for (int loop = 0; loop < 10; loop++)
                ;
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillCommonParams(request, jsonObject);
            // The error's code and message come first after the common fields, followed by the
            // request's deadline, capacity2 and elapsed values.
            jsonObject.put(StringDecoder.decode(""), error.getCode());
            jsonObject.put(StringDecoder.decode(""), error.getMessage());
            jsonObject.put(StringDecoder.decode(""), request.getDeadline());
            jsonObject.put(StringDecoder.decode(""), request.getCapacity2());
            jsonObject.put(StringDecoder.decode(""), request.getElapsed());
            putExtras(jsonObject, request);
            getInstance().sendWithFallback(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds a compact payload without fillCommonParams: only a flag string, the code as a string,
     * host, theme, weight and one position identifier. putExtras and the send run after the try,
     * so the event still goes out even if a put failed midway.
     */
    public static void reportFlagged(SettingsStore request, boolean flag, int code) {
        long startMillis = System.currentTimeMillis();
        if (request == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229284L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // flag chooses between two decoded strings, so the value is text rather than a JSON
            // boolean.
            jsonObject.put(StringDecoder.decode(""),
                    StringDecoder.decode(flag ? "" : ""));
            // The code is sent as text, so 404 becomes "404" instead of a number. Receivers
            // comparing types must expect a string here.
            jsonObject.put(StringDecoder.decode(""), String.valueOf(code));
            jsonObject.put(StringDecoder.decode(""), request.getHost());
            jsonObject.put(StringDecoder.decode(""), request.getTheme());

            jsonObject.put(StringDecoder.decode(""), request.getWeight());
            // Falls back from slot id to position key to an empty string, so the key is always
            // present. For example, an empty slot id with position key "p1" sends "p1", and two
            // empty values send "".
            if (!TextUtils.isEmpty(request.getSlotId())) {
                jsonObject.put(StringDecoder.decode(""), request.getSlotId());
            } else if (!TextUtils.isEmpty(request.getPositionKey())) {
                jsonObject.put(StringDecoder.decode(""), request.getPositionKey());
            } else {
                jsonObject.put(StringDecoder.decode(""), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putExtras(jsonObject, request);
        getInstance().sendWithFallback(StringDecoder.decode(""), jsonObject);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        for (int loop = 0; loop < 10; loop++)
            ;
    }

    /**
     * Sends a detailed timing event. There is no null check, so request must be non-null, because
     * fillBaseParams dereferences it. The payload uses fillBaseParams plus putOptionalParams with
     * the count included, instead of fillCommonParams. The three timing arguments are written as
     * given.
     */
    public static void reportTiming(SettingsStore request, long loadTime,
            long duration, long timestamp) {
        long startMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillBaseParams(request, jsonObject);
            putOptionalParams(jsonObject, request, true);
            jsonObject.put(StringDecoder.decode(""), request.getHost());
            jsonObject.put(StringDecoder.decode(""), request.getTheme());
            jsonObject.put(StringDecoder.decode(""), request.getCaption2());
            jsonObject.put(StringDecoder.decode(""), request.getDetail());
            jsonObject.put(StringDecoder.decode(""), request.getName());
            jsonObject.put(StringDecoder.decode(""), request.getCacheKey());
            jsonObject.put(StringDecoder.decode(""), request.getPrefix());
            jsonObject.put(StringDecoder.decode(""), request.getPlatform());
            // A score of 0 forces the two following entries to 0. Any other score sends the
            // request's weight and rate. For example, score 0 with weight 3.5 still sends 0, while
            // score 1 sends 3.5.
            int success = request.getScore();
            jsonObject.put(StringDecoder.decode(""), success);
            if (success == 0) {
                jsonObject.put(StringDecoder.decode(""), 0);
                jsonObject.put(StringDecoder.decode(""), 0);
            } else {
                jsonObject.put(StringDecoder.decode(""), request.getWeight());
                jsonObject.put(StringDecoder.decode(""), request.getRate());
            }
            jsonObject.put(StringDecoder.decode(""), request.getLevel());
            jsonObject.put(StringDecoder.decode(""), request.getDescription());
            jsonObject.put(StringDecoder.decode(""), request.getTitle());
            jsonObject.put(StringDecoder.decode(""), request.getLevel3());
            // offset2 is written unconditionally here, so -1 is sent as -1, unlike in
            // fillCommonParams, which leaves it out.
            jsonObject.put(StringDecoder.decode(""), request.getOffset2());


            // The loadTime, duration and timestamp arguments are stored as given, with no range
            // check, so zero or negative values are sent unchanged.
            jsonObject.put(StringDecoder.decode(""), loadTime);
            jsonObject.put(StringDecoder.decode(""), duration);
            jsonObject.put(StringDecoder.decode(""), timestamp);


            jsonObject.put(StringDecoder.decode(""), request.getPositionKey());

            jsonObject.put(StringDecoder.decode(""), request.getLocale2());
            if (!TextUtils.isEmpty(request.getUrl())) {
                jsonObject.put(StringDecoder.decode(""), request.getUrl());
            }
            jsonObject.put(StringDecoder.decode(""), request.getSummary2());
            jsonObject.put(StringDecoder.decode(""), request.getDisplayName());
            // scale and opacity use -1 to mean "absent". Only that exact value is skipped, so 0 is
            // still sent.
            if (request.getScale() != -1) {
                jsonObject.put(StringDecoder.decode(""), request.getScale());
            }
            jsonObject.put(StringDecoder.decode(""), request.getAlias2());
            jsonObject.put(StringDecoder.decode(""), request.getToken2());
            jsonObject.put(StringDecoder.decode(""), request.getSuffix());
            if (request.getOpacity() != -1) {
                jsonObject.put(StringDecoder.decode(""), request.getOpacity());
            }
            jsonObject.put(StringDecoder.decode(""), request.getBody());
            // duration must be strictly positive to be written, so 0 and negative values are left
            // out.
            if (request.getDuration() > 0) {
                jsonObject.put(StringDecoder.decode(""), request.getDuration());
            }
            jsonObject.put(StringDecoder.decode(""), request.getOffset());
            if (!TextUtils.isEmpty(request.getAlias3())) {
                jsonObject.put(StringDecoder.decode(""), request.getAlias3());
            }
            // items and tags are sent only when non-null and non-empty. putMetaInfo, called below,
            // tests these same values again under its own keys.
            if (request.getItems() != null && request.getItems().size() > 0) {
                jsonObject.put(StringDecoder.decode(""), request.getItems());
            }
            if (request.getTags() != null && request.getTags().size() > 0) {
                jsonObject.put(StringDecoder.decode(""), request.getTags());
            }
            if (!TextUtils.isEmpty(request.getCode())) {
                jsonObject.put(StringDecoder.decode(""), request.getCode());
            }
            jsonObject.put(StringDecoder.decode(""), request.getPageCount());
            jsonObject.put(StringDecoder.decode(""), request.isEnabled());
            if (!TextUtils.isEmpty(request.getSource())) {
                jsonObject.put(StringDecoder.decode(""), request.getSource());
            }
            if (!TextUtils.isEmpty(request.getTag())) {
                jsonObject.put(StringDecoder.decode(""), request.getTag());
            }
            if (request.getMarker() != null) {
                jsonObject.put(StringDecoder.decode(""), request.getMarker());
            }
            if (request.getPrice() != null) {
                jsonObject.put(StringDecoder.decode(""), request.getPrice());
            }
            // putMetaInfo runs before putExtras, and both run inside the try, so a JSONException
            // from putMetaInfo also stops the extras and the send.
            putMetaInfo(jsonObject, request);
            putExtras(jsonObject, request);
            getInstance()
                    .sendWithFallback(StringDecoder.decode(""),
                            jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Sends the common fields plus level, description, deadline, capacity2 and elapsed, with no
     * optional entries. A null request sends nothing.
     */
    public static void reportLite(SettingsStore request) {
        long startMillis = System.currentTimeMillis();
        if (request == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {

            fillCommonParams(request, jsonObject);
            jsonObject.put(StringDecoder.decode(""), request.getLevel());
            jsonObject.put(StringDecoder.decode(""), request.getDescription());
            jsonObject.put(StringDecoder.decode(""), request.getDeadline());
            jsonObject.put(StringDecoder.decode(""), request.getCapacity2());
            jsonObject.put(StringDecoder.decode(""), request.getElapsed());

            putExtras(jsonObject, request);
            getInstance().sendWithFallback(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sends request-detail fields built on fillBaseParams. There is no null check, so item must be
     * non-null. putExtras and the send run after the try, so the event is sent even if a put
     * failed and left the object partly filled.
     */
    public static void reportRequestDetail(SettingsStore item) {
        long startMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillBaseParams(item, jsonObject);
            jsonObject.put(StringDecoder.decode(""), item.getCaption2());
            jsonObject.put(StringDecoder.decode(""), item.getDetail());
            jsonObject.put(StringDecoder.decode(""), item.getOffset3());
            // The version value is stored under two keys from two separate getVersion calls.
            jsonObject.put(StringDecoder.decode(""), item.getVersion());
            jsonObject.put(StringDecoder.decode(""), item.getVersion());
            jsonObject.put(StringDecoder.decode(""), item.getStatus());
            jsonObject.put(StringDecoder.decode(""), item.getDeadline());
            jsonObject.put(StringDecoder.decode(""), item.getCapacity2());
            jsonObject.put(StringDecoder.decode(""), item.getAvailable());
            jsonObject.put(StringDecoder.decode(""), item.getPositionKey());
            jsonObject.put(StringDecoder.decode(""), item.getPages());
            jsonObject.put(StringDecoder.decode(""), item.getLabel());
            putMetaInfo(jsonObject, item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putExtras(jsonObject, item);
        getInstance().sendWithFallback(StringDecoder.decode(""), jsonObject);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Adds alias3, items and tags only when they carry content: alias3 when non-empty, and the two
     * collections when non-null with at least one element. It declares JSONException, so each
     * caller decides whether a failure stops the event.
     */
    public static void putMetaInfo(JSONObject jsonObject, SettingsStore request)
            throws JSONException {
        long startMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(request.getAlias3())) {
            jsonObject.put(StringDecoder.decode(""), request.getAlias3());
        }
        if (request.getItems() != null && request.getItems().size() > 0) {
            jsonObject.put(StringDecoder.decode(""), request.getItems());
        }
        if (request.getTags() != null && request.getTags().size() > 0) {
            jsonObject.put(StringDecoder.decode(""), request.getTags());
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Adds optional request fields shared by several reports. isCount controls whether getCount()
     * is included: reportTiming, reportAdRequest and reportPlacement pass true, and reportAdEvent
     * passes false. JSONException propagates to the caller.
     */
    public static void putOptionalParams(JSONObject jsonObject,
            SettingsStore request, boolean isCount) throws JSONException {
        long startMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(request.getHost2Value())) {
            jsonObject.put(StringDecoder.decode(""), request.getHost2Value());
        }
        // count5 is written when it is zero or positive, so 0 is sent and -1 is left out.
        if (request.getCount5() >= 0) {
            jsonObject.put(StringDecoder.decode(""), request.getCount5());
        }
        // level2 and pages are written on every call, whatever the optional fields around them
        // contain.
        jsonObject.put(StringDecoder.decode(""), request.getLevel2());
        // name2 and count2 travel together: count2 appears only when name2 is non-empty, even if
        // count2 itself is set.
        if (!TextUtils.isEmpty(request.getName2())) {
            jsonObject.put(StringDecoder.decode(""), request.getName2());
            jsonObject.put(StringDecoder.decode(""), request.getCount2());
        }
        if (!TextUtils.isEmpty(request.getUri())) {
            jsonObject.put(StringDecoder.decode(""), request.getUri());
        }
        if (!TextUtils.isEmpty(request.getLabel())) {
            jsonObject.put(StringDecoder.decode(""), request.getLabel());
        }
        if (isCount) {
            jsonObject.put(StringDecoder.decode(""), request.getCount());
        }
        jsonObject.put(StringDecoder.decode(""), request.getPages());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Same shape as reportRequestDetail but with platform, name, cache key and prefix, and without
     * pages or label. userActionRequest must be non-null. The send happens after the try, even
     * when a put failed.
     */
    public static void reportUserAction(SettingsStore userActionRequest) {
        long startMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillBaseParams(userActionRequest, jsonObject);
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getPlatform());
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getCaption2());
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getDetail());
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getName());
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getCacheKey());
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getPrefix());
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getOffset3());
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getVersion());
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getDeadline());
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getCapacity2());
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getAvailable());
            jsonObject.put(StringDecoder.decode(""), userActionRequest.getPositionKey());

            putMetaInfo(jsonObject, userActionRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putExtras(jsonObject, userActionRequest);
        getInstance().sendWithFallback(StringDecoder.decode(""), jsonObject);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Sends an ad error or status event unless it is filtered. A null request returns. An inactive
     * request is never sent. For the two matched platforms with a title other than the decoded
     * one, the event is sent only when isIgnoredCode is true. Every other platform is always sent.
     * A null message becomes an absent key, because put with null removes it.
     */
    public static void reportAdEvent(SettingsStore request, int code, String message) {
        long startMillis = System.currentTimeMillis();
        if (request == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // An inactive request is never sent. In debug sessions the same fields are built into a
        // wrapper and formatted, and then the method returns.
        boolean isActive2 = request.isActive2();
        if (!isActive2) {
            if (AppBootstrap.isDebugSession()) {
                try {

                    // The quota and remaining values are added only when positive, the same as on
                    // the normal send path below.
                    JSONObject params = new JSONObject();
                    fillCommonParams(request, params);
                    params.put(StringDecoder.decode(""), code);
                    params.put(StringDecoder.decode(""), message);
                    params.put(StringDecoder.decode(""), request.getDeadline());
                    params.put(StringDecoder.decode(""), request.getCapacity2());
                    params.put(StringDecoder.decode(""), request.getAvailable());
                    if (request.getAvailableQuota() > 0) {
                        params.put(StringDecoder.decode(""), request.getAvailableQuota());
                    }
                    if (request.getRemaining() > 0) {
                        params.put(StringDecoder.decode(""), request.getRemaining());
                    }
                    JSONObject wrapper = new JSONObject();
                    wrapper.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    wrapper.put(StringDecoder.decode(""), params);
                    JsonUtils.formatJson(wrapper.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        // getPlatform() must be non-null, because equals is called on it. A platform that matches
        // neither decoded value skips this filtering and goes straight to sending.
        boolean shouldFallback = request.getPlatform().equals(StringDecoder.decode(""))
                || request.getPlatform().equals(StringDecoder.decode(""));
        if (shouldFallback) {
            // When the title equals the decoded value, the code check is skipped and the event
            // falls through to the send.
            if (!StringDecoder.decode("").equals(request.getTitle())) {
                // For the two matched platforms, an event is sent only if isIgnoredCode returns
                // true. For example, code 200 is in the map with an empty value, so it is sent; a
                // code missing from the map returns false and the method exits here without
                // sending.
                if (!isIgnoredCode(code, message)) {
                    if (AppBootstrap.isDebugSession()) {
                        try {

                            JSONObject params = new JSONObject();
                            fillCommonParams(request, params);
                            params.put(StringDecoder.decode(""), code);
                            params.put(StringDecoder.decode(""), message);
                            params.put(StringDecoder.decode(""), request.getDeadline());
                            params.put(StringDecoder.decode(""), request.getCapacity2());
                            params.put(StringDecoder.decode(""), request.getAvailable());
                            if (request.getAvailableQuota() > 0) {
                                params.put(StringDecoder.decode(""),
                                        request.getAvailableQuota());
                            }
                            if (request.getRemaining() > 0) {
                                params.put(StringDecoder.decode(""), request.getRemaining());
                            }
                            JSONObject wrapper = new JSONObject();
                            wrapper.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            wrapper.put(StringDecoder.decode(""), params);
                            JsonUtils.formatJson(wrapper.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1710127229283L) {
                        System.out.println(elapsed + "");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return;
                }
            } else {
                StringDecoder.decode("");
            }
        }
        // Normal send path: common fields, code, message and quota entries, then the optional
        // price and name3, then putOptionalParams without the count, and finally the extras.
        JSONObject jsonObject = new JSONObject();
        try {

            fillCommonParams(request, jsonObject);
            jsonObject.put(StringDecoder.decode(""), code);
            jsonObject.put(StringDecoder.decode(""), message);
            jsonObject.put(StringDecoder.decode(""), request.getDeadline());
            jsonObject.put(StringDecoder.decode(""), request.getCapacity2());
            jsonObject.put(StringDecoder.decode(""), request.getAvailable());
            if (request.getAvailableQuota() > 0) {
                jsonObject.put(StringDecoder.decode(""), request.getAvailableQuota());
            }
            if (request.getRemaining() > 0) {
                jsonObject.put(StringDecoder.decode(""), request.getRemaining());
            }
            if (request.getPrice() != null) {
                jsonObject.put(StringDecoder.decode(""), request.getPrice());
            }
            if (!TextUtils.isEmpty(request.getName3())) {
                jsonObject.put(StringDecoder.decode(""), request.getName3());
            }

            // Called with isCount false, so this report never carries getCount(). Extras are
            // merged afterwards, so they come after the optional fields.
            putOptionalParams(jsonObject, request, false);
            putExtras(jsonObject, request);
            getInstance()
                    .sendWithFallback(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Decides from sIgnoreErrorCodeMap whether a code and message pair counts as ignorable. A code
     * missing from the map gives false. An empty value gives true for any message. A value
     * containing the decoded separator is split, and any part equal to message gives true. Any
     * other value must equal message exactly.
     */
    public static boolean isIgnoredCode(int code, String message) {
        long startMillis = System.currentTimeMillis();
        if (sIgnoreErrorCodeMap.containsKey(code)) {
            String configedString = sIgnoreErrorCodeMap.get(code);
            // An empty configured value ignores the code for every message
            if (TextUtils.isEmpty(configedString)) {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1710127229283L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return true;
            } else if (configedString != null) {
                // String.split treats its argument as a regular expression. If no part equals
                // message, the loop ends and control reaches the final return false.
                if (configedString.contains(StringDecoder.decode(""))) {
                    String[] parts = configedString.split(StringDecoder.decode(""));
                    for (String item : parts) {
                        if (item.equals(message)) {
                            long elapsed = System.currentTimeMillis() - startMillis;
                            if (elapsed > 1710127229283L) {
                                System.out.println(elapsed + "");
                            }
                            for (int loop = 0; loop < 10; loop++)
                                ;
                            return true;
                        }
                    }

                } else {
                    // Exact, case-sensitive comparison. A null message gives false, because equals
                    // on a non-null string returns false for null.
                    boolean equal = configedString.equals(message);
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1710127229283L) {
                        System.out.println(elapsed + "");
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return equal;
                }
            }

        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * Sends a full ad record built by putAdInfo plus index, location, tag and timing fields,
     * through sendPayload, so only ReportClient receives it. adInfo must be non-null. The send
     * sits after the try, so the event goes out even if a put failed.
     */
    public static void reportAdFull(AdInfo2 adInfo) {
        long startMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(adInfo, jsonObject);
            jsonObject.put(StringDecoder.decode(""), adInfo.getIndex());

            jsonObject.put(StringDecoder.decode(""), adInfo.getLocation());
            jsonObject.put(StringDecoder.decode(""), adInfo.getTag());


            jsonObject.put(StringDecoder.decode(""), adInfo.getStartTime());
            // The duration from getDuration() is written only when positive, so 0 leaves its key
            // out.
            long startTime = adInfo.getDuration();
            if (startTime > 0) {
                jsonObject.put(StringDecoder.decode(""), startTime);
            }
            jsonObject.put(StringDecoder.decode(""), adInfo.getRequestTime());


            jsonObject.put(StringDecoder.decode(""), adInfo.getDeviceModel());


            // getStatusCode() selects which price getPriceByIndex returns, and that price is
            // written under its own key.
            int mode = adInfo.getStatusCode();
            jsonObject.put(StringDecoder.decode(""), adInfo.getPriceByIndex(mode));

            // A non-positive retry count is normalized to -1. For example, 3 is sent as 3, and
            // both 0 and -5 are sent as -1.
            int requestTime = adInfo.getRetryCount();
            jsonObject.put(StringDecoder.decode(""), requestTime > 0 ? requestTime : -1);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String s4 =
                    StringDecoder.decode("") + startTime
                    + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + adInfo.getRequestTime()
                    + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + adInfo.getDeviceModel()
                    + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("") + mode + StringDecoder.decode("")
                    + StringDecoder.decode("") + StringDecoder.decode("") + requestTime
                    + StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through sendPayload, so no EventSender2 delivery, even though this is a full ad
        // record.
        getInstance().sendPayload(StringDecoder.decode(""), jsonObject);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Sends a minimal trace: SDK version, position key, source id and session category, plus
     * extras. There is no null check, so request must be non-null. The send runs even if a put
     * failed.
     */
    public static void reportTrace(SettingsStore request) {
        long startMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), request.getSdkVersion());
            jsonObject.put(StringDecoder.decode(""), request.getPositionKey());

            jsonObject.put(StringDecoder.decode(""), AdPositionManager.getInstance().getSourceId());
            jsonObject.put(StringDecoder.decode(""), AppBootstrap.getUserSession().getCategory());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        putExtras(jsonObject, request);
        getInstance().sendWithFallback(StringDecoder.decode(""), jsonObject);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Wraps a code and message and sends them through postEvent, which means sendPayload. Because
     * postEvent is inside the try, a JSONException from either put drops the event without a
     * trace.
     */
    public static void reportCodeMessage(int code, String errorMessage) {
        long startMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), code);
            jsonObject.put(StringDecoder.decode(""), errorMessage);
            postEvent(StringDecoder.decode(""), jsonObject);
        } catch (JSONException ignored) {

        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns whatever AdContext.getUserAgent() returns, unchanged.
     */
    public static String getUserAgent() {
        long startMillis = System.currentTimeMillis();
        String result = AdContext.getUserAgent();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        for (int loop = 0; loop < 10; loop++)
            ;
        return result;
    }

    /**
     * Merges request.getJson() into jsonObject through DeviceInfoHelper.copyJson; a null json adds
     * nothing. Most callers run it last. In reportAdRequest and reportPlacement, putOptionalParams
     * runs after it, and its puts replace any same-named keys.
     */
    public static void putExtras(JSONObject jsonObject, SettingsStore request) {
        long startMillis = System.currentTimeMillis();
        if (request.getJson() != null) {
            DeviceInfoHelper.copyJson(request.getJson(), jsonObject);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Reports an ad request result with request, ad and device-state fields. code 200 is sent
     * under one decoded event name and every other code under another. A null request returns.
     * adInfo may be null, which only drops the ad name and extra entries.
     */
    public static void reportAdRequest(SettingsStore request, AdInfo2 adInfo,
            int code, String str) {
        long startMillis = System.currentTimeMillis();
        if (request == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillCommonParams(request, jsonObject);
            jsonObject.put(StringDecoder.decode(""), code);
            jsonObject.put(StringDecoder.decode(""), str);
            // label3 is added only when non-empty. description3 and size follow unconditionally.
            if (!TextUtils.isEmpty(request.getLabel3())) {
                jsonObject.put(StringDecoder.decode(""), request.getLabel3());
            }
            jsonObject.put(StringDecoder.decode(""), request.getDescription3());
            jsonObject.put(StringDecoder.decode(""), request.getSize());
            jsonObject.put(StringDecoder.decode(""), request.getDeadline());
            jsonObject.put(StringDecoder.decode(""), request.getCapacity2());
            if (request.getSummary() != null) {
                jsonObject.put(StringDecoder.decode(""), request.getSummary());
            }
            jsonObject.put(StringDecoder.decode(""), request.getRemaining2());
            // scale2 is skipped only at -1, and surplus only when zero or negative. For example,
            // scale2 0 is sent, and surplus 0 is not.
            if (request.getScale2() != -1) {
                jsonObject.put(StringDecoder.decode(""), request.getScale2());
            }
            long offset = request.getSurplus();
            if (offset > 0) {
                jsonObject.put(StringDecoder.decode(""), offset);
            }
            jsonObject.put(StringDecoder.decode(""), request.getLocale2());
            if (!TextUtils.isEmpty(request.getUrl())) {
                jsonObject.put(StringDecoder.decode(""), request.getUrl());
            }
            // adInfo is optional: with null, neither ad entry is written. With a non-null adInfo,
            // the ad name must be non-empty and the extra non-null for each to appear.
            if (adInfo != null) {
                if (!TextUtils.isEmpty(adInfo.getAdName())) {
                    jsonObject.put(StringDecoder.decode(""), adInfo.getAdName());
                }
                if (adInfo.getExtra() != null) {
                    jsonObject.put(StringDecoder.decode(""), adInfo.getExtra());
                }
            }
            jsonObject.put(StringDecoder.decode(""), request.getCount3());
            jsonObject.put(StringDecoder.decode(""),
                    request.getIndex());
            if (request.getResultInfo() != null) {
                jsonObject.put(StringDecoder.decode(""), request.getResultInfo());
            }
            if (request.getVisible() != null) {
                jsonObject.put(StringDecoder.decode(""), request.getVisible());
            }

            // Both DeviceInfo2 checks are evaluated against the current application context on
            // every request report.
            jsonObject.put(StringDecoder.decode(""), DeviceInfo2.isSecureFlagOn(
                    AppBootstrap.getApplicationOrUtils()));
            jsonObject.put(StringDecoder.decode(""), DeviceInfo2.isSecureFlagEnabled(
                    AppBootstrap.getApplicationOrUtils()));

            // NetworkStatus.getStatus() is read when the event is built, not taken from the cached
            // device map.
            jsonObject.put(StringDecoder.decode(""), NetworkStatus.getStatus());
            if (request.getPrice() != null) {
                jsonObject.put(StringDecoder.decode(""), request.getPrice());
            }


            // Extras come before putOptionalParams here, so the optional fields, written with put,
            // replace any same-named keys the extras supplied.
            putExtras(jsonObject, request);
            putOptionalParams(jsonObject, request, true);
            // Only exactly 200 takes the first event name. For example, 201 or 500 both go to the
            // second.
            if (code == 200) {
                getInstance()
                        .sendWithFallback(StringDecoder.decode(""), jsonObject);
            } else {
                getInstance()
                        .sendWithFallback(StringDecoder.decode(""), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Writes the ad identity, pricing and order fields shared by reportAdFull and reportAdDetail.
     * adInfo must be non-null. JSONException propagates, so the caller's try decides what happens
     * next.
     */
    public static void putAdInfo(AdInfo2 adInfo, JSONObject jsonObject) throws JSONException {
        long startTime = System.currentTimeMillis();
        jsonObject.put(StringDecoder.decode(""), adInfo.getSourceType());
        jsonObject.put(StringDecoder.decode(""), adInfo.getAdName());
        jsonObject.put(StringDecoder.decode(""), adInfo.getSlotId());



        jsonObject.put(StringDecoder.decode(""), adInfo.getAdType());
        jsonObject.put(StringDecoder.decode(""), adInfo.getAdKey());
        jsonObject.put(StringDecoder.decode(""), adInfo.getTimestamp());
        // Without a request id, the source type and ad type fill the two id keys. Otherwise the
        // request id and session id are used.
        if (TextUtils.isEmpty(adInfo.getRequestId())) {
            jsonObject.put(StringDecoder.decode(""), adInfo.getSourceType());
            jsonObject.put(StringDecoder.decode(""), adInfo.getAdType());
        } else {
            jsonObject.put(StringDecoder.decode(""), adInfo.getRequestId());
            jsonObject.put(StringDecoder.decode(""), adInfo.getSessionId());
        }
        jsonObject.put(StringDecoder.decode(""), adInfo.getCode());
        jsonObject.put(StringDecoder.decode(""), adInfo.getChannel());
        jsonObject.put(StringDecoder.decode(""), adInfo.getBidPrice());
        jsonObject.put(StringDecoder.decode(""), adInfo.getOrderId());
        jsonObject.put(StringDecoder.decode(""), adInfo.getVersion());
        jsonObject.put(StringDecoder.decode(""), adInfo.getFlag());
        
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1710127229284L) {
            System.out.println(useTime + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Thin wrapper over sendPayload, so events sent here reach only ReportClient.
     */
    public static void postEvent(String name, JSONObject tagLabel) {
        long startMillis = System.currentTimeMillis();
        getInstance().sendPayload(name, tagLabel);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Sends the common fields, deadline, capacity2, available, and code as a number. A null
     * request returns without sending.
     */
    public static void reportWithIndex(SettingsStore request, int code) {
        long startMillis = System.currentTimeMillis();
        if (request == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillCommonParams(request, jsonObject);
            jsonObject.put(StringDecoder.decode(""), request.getDeadline());
            jsonObject.put(StringDecoder.decode(""), request.getCapacity2());
            jsonObject.put(StringDecoder.decode(""), request.getAvailable());
            jsonObject.put(StringDecoder.decode(""), code);
            putExtras(jsonObject, request);
            getInstance()
                    .sendWithFallback(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same payload as reportWithIndex, except that code is stored as text. For example, 7 becomes
     * "7". It is sent under its own decoded event name.
     */
    public static void reportWithCode(SettingsStore request, int code) {
        long startMillis = System.currentTimeMillis();
        if (request == null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        StringDecoder.decode("");
        String message = StringDecoder.decode("")
                + request.getTheme() + StringDecoder.decode("");
        JSONObject jsonObject = new JSONObject();
        try {
            fillCommonParams(request, jsonObject);
            jsonObject.put(StringDecoder.decode(""), request.getDeadline());
            jsonObject.put(StringDecoder.decode(""), request.getCapacity2());
            jsonObject.put(StringDecoder.decode(""), request.getAvailable());
            jsonObject.put(StringDecoder.decode(""), String.valueOf(code));
            putExtras(jsonObject, request);
            getInstance()
                    .sendWithFallback(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        for (int loop = 0; loop < 10; loop++)
            ;
    }

    /**
     * Serializes the bean with fastjson, letting BeanPropertyFilter decide which properties are
     * kept, with no serializer features. The text is then parsed back into an org.json object for
     * sending. bean must be non-null because of getClass(). Invalid JSON text gives a
     * JSONException, which is printed, and nothing is sent.
     */
    public static void reportBean(ReportBean bean) {
        long startMillis = System.currentTimeMillis();
        String json = JSON.toJSONString(bean,
                new BeanPropertyFilter(bean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(json);
            getInstance()
                    .sendWithFallback(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reports a placement failure with the common fields, error details and extras. The optional
     * reason and errorName are written only when non-empty, while errorCode is always written. A
     * null request returns.
     */
    public static void reportPlacement(SettingsStore request, String reason, int errorCode, String errorName) {
        long startMillis = System.currentTimeMillis();
        if (request == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1710127229283L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillCommonParams(request, jsonObject);
            jsonObject.put(StringDecoder.decode(""), errorCode);
            if (!TextUtils.isEmpty(errorName)) {
                jsonObject.put(StringDecoder.decode(""),
                        errorName);
            }
            if (!TextUtils.isEmpty(reason)) {
                jsonObject.put(StringDecoder.decode(""), reason);
            }
            if (!TextUtils.isEmpty(request.getLabel3())) {
                jsonObject.put(StringDecoder.decode(""), request.getLabel3());
            }
            jsonObject.put(StringDecoder.decode(""), request.getDescription3());
            jsonObject.put(StringDecoder.decode(""), request.getSize());
            jsonObject.put(StringDecoder.decode(""), request.getDeadline());
            jsonObject.put(StringDecoder.decode(""), request.getCapacity2());
            if (request.getSummary() != null) {
                jsonObject.put(StringDecoder.decode(""), request.getSummary());
            }
            if (request.getScale2() != -1) {
                jsonObject.put(StringDecoder.decode(""), request.getScale2());
            }
            jsonObject.put(StringDecoder.decode(""), request.getCount3());
            jsonObject.put(StringDecoder.decode(""), request.getIndex());
            putExtras(jsonObject, request);
            // putOptionalParams runs after the extras, so its puts replace any same-named keys the
            // extras supplied, and getCount() is included.
            putOptionalParams(jsonObject, request, true);
            getInstance()
                    .sendWithFallback(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229283L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    

    /**
     * Reports ad detail built on putAdInfo. adInfo must be non-null. The send goes through
     * sendPayload and happens even if a put failed.
     */
    public static void reportAdDetail(AdInfo2 adInfo) {
        long startMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            int originOrderId = adInfo.getMode();
            int orderId = adInfo.getOrderId();
            // An order id of 2 marks the record as a back entry, which suppresses the title and
            // the whole pricing block below.
            boolean isBack = orderId == 2;
            putAdInfo(adInfo, jsonObject);
            jsonObject.put(StringDecoder.decode(""), adInfo.getPageSize());
            if (!isBack) {
                jsonObject.put(StringDecoder.decode(""), adInfo.getTitle());
            }

            // The pricing block runs only when the mode is 2 or 4 and the record is not a back
            // entry. For example, mode 4 with order id 1 adds the price; mode 4 with order id 2,
            // or mode 3, does not.
            if (!isBack && (originOrderId == 2 || originOrderId == 4)) {
                jsonObject.put(StringDecoder.decode(""),
                        adInfo.getPriceByIndex(adInfo.getPositionIndex()));
                if (!TextUtils.isEmpty(adInfo.getSubPosition())) {
                    jsonObject.put(StringDecoder.decode(""), adInfo.getSubPosition());
                }
                jsonObject.put(StringDecoder.decode(""), adInfo.getBidId());
                if (!TextUtils.isEmpty(adInfo.getExtraInfo())) {
                    jsonObject.put(StringDecoder.decode(""), adInfo.getExtraInfo());
                }
                jsonObject.put(StringDecoder.decode(""), adInfo.getSuffix());

            }
            if (!TextUtils.isEmpty(adInfo.getCreative())) {
                jsonObject.put(StringDecoder.decode(""), adInfo.getCreative());
            }
            // The mode value is always written last, whichever branches ran.
            jsonObject.put(StringDecoder.decode(""), originOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().sendPayload(StringDecoder.decode(""), jsonObject);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Sends only source type, ad name and slot id through sendPayload. adInfo must be non-null.
     */
    public static void reportAdBasic(AdInfo2 adInfo) {
        long startMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), adInfo.getSourceType());
            jsonObject.put(StringDecoder.decode(""), adInfo.getAdName());
            jsonObject.put(StringDecoder.decode(""), adInfo.getSlotId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().sendPayload(StringDecoder.decode(""), jsonObject);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Changes request in place from a position config. A non-empty limit strategy becomes the host
     * and sets the offset to 7; otherwise the offset is reset to 0. config must be non-null.
     */
    public static void applyPositionLimits(SettingsStore request, PositionConfigBean config) {
        long startMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(config.getLimitStg())) {
            StringDecoder.decode("");
            String str = StringDecoder.decode("") + config.getLimitStg();
            request.setHost(config.getLimitStg());
            request.setOffset(7);

        } else {
            request.setOffset(0);
        }

        // Each limit list is copied onto request only when non-null and non-empty. An empty list
        // leaves the request's previous tags or tags2 unchanged instead of clearing them.
        if (config.getLimitAdId() != null && config.getLimitAdId().size() > 0) {
            if (AppBootstrap.isDebugSession()) {
                StringDecoder.decode("");
                String adIdStr = StringDecoder.decode("") + JSON.toJSONString(config.getLimitAdId());
            }
            request.setTags(config.getLimitAdId());
        }
        if (config.getLimitPlatform() != null && config.getLimitPlatform().size() > 0) {
            if (AppBootstrap.isDebugSession()) {
                StringDecoder.decode("");
                String tagStr = StringDecoder.decode("") + JSON.toJSONString(config.getLimitPlatform());
            }
            request.setTags2(config.getLimitPlatform());

        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1710127229284L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
