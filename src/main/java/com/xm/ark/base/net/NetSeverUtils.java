/*
 * Builds the pieces of outgoing HTTP requests: server hosts, full URLs and JSON request bodies.
 * Most host getters read the net mode from the IModuleSceneAdService returned by ModuleService.
 * They pick one of four host strings for mode 0, 2, 3 or any other value. The request body is made
 * by getRequsetJson, which adds a device and app header from getPheadJson to the caller's object
 * and then nests the whole object under one key with getParamJsonObject. All members are static
 * and keep no state between calls.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetSeverUtils {
    @Deprecated
    static final int HANDLE = 0;
    static final int SHANDLE = 0;

    public NetSeverUtils() {
    }

    /**
     * Returns the device id held by the ad service, or the value from Machine.getAndroidId when
     * that id is null or empty. Unlike getPheadJson, this method does not check
     * isDisableAndroidId.
     */
    public static String getAndroidId(Context context) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        String deviceId = service.getMidInfoDeviceId();
        deviceId = TextUtils.isEmpty(deviceId) ? Machine.getAndroidId(context) : deviceId;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return deviceId;
    }

    /**
     * Calls getNetMode again for each comparison until one matches. Modes 0, 2 and 3 each map to
     * their own host, and every other value, including 1 and negatives, falls through to the final
     * branch.
     */
    public static String getBaseHost() {
        IModuleSceneAdService service = getService();
        String host;
        if (service.getNetMode() == 0) {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else if (service.getNetMode() == 2) {
            host = StringDecoder.skip("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return host;
        } else if (service.getNetMode() == 3) {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else {
            host = StringDecoder.skip("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return host;
        }
    }

    /**
     * Uses the same mode-to-host mapping as getBaseHost (0, 2, 3, anything else), with its own set
     * of host strings.
     */
    public static String getHost2() {
        IModuleSceneAdService service = getService();
        String host;
        if (service.getNetMode() == 0) {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else if (service.getNetMode() == 2) {
            host = StringDecoder.skip("");

            for (int i = 0; i < 10; i++) {
            }

            return host;
        } else if (service.getNetMode() == 3) {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else {
            host = StringDecoder.skip("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return host;
        }
    }

    /**
     * Follows the getBaseHost pattern: four hosts selected by net mode 0, 2, 3 or any other value.
     */
    public static String getHost3() {
        IModuleSceneAdService service = getService();
        String host;
        if (service.getNetMode() == 0) {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else if (service.getNetMode() == 2) {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else if (service.getNetMode() == 3) {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else {
            host = StringDecoder.skip("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        }
    }

    /**
     * Selects one of four hosts by net mode, in the same way as getBaseHost.
     */
    public static String getHostCommerceNew() {
        IModuleSceneAdService service = getService();
        String host;
        if (service.getNetMode() == 0) {
            host = StringDecoder.skip("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else if (service.getNetMode() == 2) {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else if (service.getNetMode() == 3) {
            host = StringDecoder.skip("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        }
    }

    /**
     * After the mode-0 check, the mode is read once into netMode for the mode-2 test. The mode-3
     * test calls getNetMode again rather than reusing that local.
     */
    public static String getHostSdkYingzhong() {
        IModuleSceneAdService service = getService();
        String host;
        if (service.getNetMode() == 0) {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        }
        int netMode = service.getNetMode();
        int i = 0;
        if (netMode == 2) {
            host = StringDecoder.skip("");

            for (; i < 10; i++) {
            }

            return host;
        } else if (service.getNetMode() == 3) {
            host = StringDecoder.skip("");

            for (; i < 10; i++) {
            }

            return host;
        } else {
            host = StringDecoder.skip("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return host;
        }
    }

    /**
     * Follows the four-way net mode pattern of getBaseHost.
     */
    public static String getHostXmsensors() {
        IModuleSceneAdService service = getService();
        String host;
        if (service.getNetMode() == 0) {
            host = StringDecoder.skip("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else if (service.getNetMode() == 2) {
            host = StringDecoder.skip("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else if (service.getNetMode() == 3) {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else {
            host = StringDecoder.skip("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return host;
        }
    }

    /**
     * Only two hosts exist here: one for net mode 0 and one shared by every other mode, including
     * 2 and 3.
     */
    public static String getHuSanHost() {
        IModuleSceneAdService service = getService();
        String host;
        if (service.getNetMode() == 0) {
            host = StringDecoder.skip("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return host;
        } else {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        }
    }

    /**
     * Follows the four-way net mode pattern of getBaseHost.
     */
    public static String getJPush() {
        IModuleSceneAdService service = getService();
        String host;
        if (service.getNetMode() == 0) {
            host = StringDecoder.skip("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else if (service.getNetMode() == 2) {
            host = StringDecoder.skip("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else if (service.getNetMode() == 3) {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else {
            host = StringDecoder.skip("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        }
    }

    /**
     * Returns a new object holding the array under a single key. If put throws, the exception is
     * swallowed and the empty wrapper is returned.
     */
    public static JSONObject getParamJsonArray(JSONArray array) {
        JSONObject wrapper = new JSONObject();

        try {
            wrapper.put(StringDecoder.skip(""), array);
        } catch (Exception e) {
            ;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return wrapper;
    }

    /**
     * Nests object under one key of a new wrapper and returns the wrapper. The argument itself is
     * not modified.
     */
    public static JSONObject getParamJsonObject(JSONObject object) {
        JSONObject wrapper = new JSONObject();

        try {
            wrapper.put(StringDecoder.skip(""), object);
            // This reassignment runs only after put succeeds, so on failure the caller gets back
            // its own unwrapped object.
            object = wrapper;
        } catch (Exception e) {
            ;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return object;
    }

    /**
     * Collects device, app and user fields into a fresh header object. A null context skips all
     * collection and returns an empty object.
     */
    public static JSONObject getPheadJson(Context context) {
        String emptyValue = "";
        JSONObject phead = new JSONObject();
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        IUserService userService = ModuleService.getService(IUserService.class);
        // One outer try covers every put below. The first JSONException or encoding failure stops
        // collection, and the fields added before it stay in the returned object.
        if (context != null) {
            try {
                String androidId;
                // When the service disables the Android id, a fixed string is used instead of a
                // real id. Otherwise the mid-info id is used, falling back to
                // Machine.getAndroidId, as in getAndroidId.
                if (service.isDisableAndroidId()) {
                    androidId = StringDecoder.skip("");
                } else {
                    androidId = service.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(androidId)) {
                        androidId = Machine.getAndroidId(context);
                    }
                }

                try {
                    // The id is stored twice, once AES-encrypted and once through EncodeUtils, and
                    // an empty id yields empty strings for both. Both puts share this inner try,
                    // so if encryption throws, neither field is written and collection continues
                    // with the IMEI.
                    String value = TextUtils.isEmpty(androidId) ? "" : AESUtils.encrypt(androidId);
                    phead.put(StringDecoder.skip(""), value);
                    value = TextUtils.isEmpty(androidId) ? "" : EncodeUtils.encode(androidId);
                    phead.put(StringDecoder.skip(""), value);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The IMEI gets its own try, so a failure to read or encrypt it costs only
                    // this one field.
                    String imei = Machine.getIMEI(context);
                    String value = TextUtils.isEmpty(imei) ? "" : AESUtils.encrypt(imei);
                    phead.put(StringDecoder.skip(""), value);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Writes a constant key-value pair, then the service's product, channel, SDK and
                // app version values in a fixed order.
                phead.put(StringDecoder.skip(""), StringDecoder.skip(""));
                phead.put(StringDecoder.skip(""), service.getPrdId());
                phead.put(StringDecoder.skip(""), service.getActivityChannel());
                phead.put(StringDecoder.skip(""), service.getCurChannel());
                phead.put(StringDecoder.skip(""), service.getSDKVersionName());
                phead.put(StringDecoder.skip(""), service.getSDKVersionCode());
                phead.put(StringDecoder.skip(""), AppUtils.getAppVersionName(context, context.getPackageName()));
                phead.put(StringDecoder.skip(""), service.getAppVersionCode());
                phead.put(StringDecoder.skip(""), service.getAppPversionCode());

                try {
                    String oaId = service.getOaId();
                    // The OAID field is left out entirely when the OAID is empty, instead of being
                    // written as an empty string.
                    if (!TextUtils.isEmpty(oaId)) {
                        String value = AESUtils.encrypt(oaId);
                        phead.put(StringDecoder.skip(""), value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String startFrom = service.getStartFrom();
                // startFrom is URL-encoded with the charset name from StringDecoder. An
                // UnsupportedEncodingException goes to the outer catch, so the device model and
                // later fields would be missing.
                phead.put(StringDecoder.skip(""), TextUtils.isEmpty(startFrom) ? emptyValue : URLEncoder.encode(startFrom, StringDecoder.skip("")));
                // Raw Build fields and the package name are written without encryption.
                phead.put(StringDecoder.skip(""), Build.BRAND);
                phead.put(StringDecoder.skip(""), Build.MANUFACTURER);
                phead.put(StringDecoder.skip(""), Build.MODEL);
                phead.put(StringDecoder.skip(""), Build.VERSION.RELEASE);
                phead.put(StringDecoder.skip(""), context.getPackageName());

                // The CD id is added only when it is non-empty, and getCdId is called twice.
                if (!TextUtils.isEmpty(service.getCdId())) {
                    phead.put(StringDecoder.skip(""), service.getCdId());
                }

                // The user id is included only when the user service is registered and has a
                // WeChat login result.
                if (userService != null) {
                    WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                    if (wxUserInfo != null) {
                        phead.put(StringDecoder.skip(""), wxUserInfo.getUserId());
                    }
                }

                // The device id from getShumeiDeviceId is put last. Any exception above skips it.
                phead.put(StringDecoder.skip(""), service.getShumeiDeviceId());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return phead;
    }

    /**
     * Mutates the caller's object by adding the header from getPheadJson, then returns a new
     * wrapper containing it. The caller's reference therefore also gains the header field but is
     * not wrapped. A null object would throw NullPointerException from put, which is not caught.
     */
    static JSONObject getRequsetJson(JSONObject object, Context context) {
        try {
            object.put(StringDecoder.skip(""), getPheadJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Wrapping happens even when adding the header failed, so the body is still nested under
        // the wrapper key, just without the header.
        object = getParamJsonObject(object);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return object;
    }

    /**
     * Shared lookup used by the host getters. It fetches the service on each call rather than
     * caching it.
     */
    private static IModuleSceneAdService getService() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return service;
    }

    /**
     * Plain concatenation of host, path and query, with no separators inserted between them.
     */
    public static String getUrl(String host, String path, String query) {
        String url = (new StringBuilder()).append(host).append(path).append(query).toString();
        // Checks whether the URL already contains a marker substring and appends one of two
        // suffixes depending on the result. This lets the same method handle URLs with and without
        // existing query parameters.
        if (url.indexOf(StringDecoder.skip("")) == -1) {
            url = (new StringBuilder()).append(url).append(StringDecoder.skip("")).toString();
        } else {
            url = (new StringBuilder()).append(url).append(StringDecoder.skip("")).toString();
        }

        // Appends a further suffix followed by the current time in milliseconds. Two calls made in
        // different milliseconds with the same arguments therefore yield different URLs.
        url = (new StringBuilder()).append(url).append(StringDecoder.skip("")).append(System.currentTimeMillis()).toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return url;
    }

    /**
     * Follows the four-way net mode pattern of getBaseHost, and its result is used by getWebUrl.
     */
    public static String getWebHost() {
        IModuleSceneAdService service = getService();
        String host;
        if (service.getNetMode() == 0) {
            host = StringDecoder.skip("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else if (service.getNetMode() == 2) {
            host = StringDecoder.skip("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else if (service.getNetMode() == 3) {
            host = StringDecoder.skip("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else {
            host = StringDecoder.skip("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return host;
        }
    }

    /**
     * Joins the web host and path directly, so path must already carry any separator the host
     * lacks. For a host "h" and path "p", the result is "hp".
     */
    public static String getWebUrl(String path) {
        String url = getWebHost() + path;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return url;
    }

    /**
     * Reads the nested object stored under a single key. It returns null when the input is null,
     * the key is absent, or the value there is not a JSONObject, because optJSONObject returns
     * null in those cases.
     */
    @Nullable
    public static JSONObject parseParamJsonObject(JSONObject object) {
        JSONObject inner = null;
        if (object != null) {
            inner = object.optJSONObject(StringDecoder.skip(""));
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return inner;
    }
}
