/*
 * Gathers device and app identity values and packs them into JSON objects. getAdService looks up
 * the scene-ad service through ServiceLocator, and each resolve method starts from it to pick one
 * decoded constant according to the service's getNetMode value. getDeviceId and buildDeviceJson
 * look the service up directly: getDeviceId prefers the service's mid-info device id and falls
 * back to DeviceInfo2, and buildDeviceJson combines encrypted identifiers with SDK, app, channel,
 * user and Build fields. wrapJsonObject, wrapJsonArray and getNestedJson nest a payload under a
 * decoded key or read one back, and concatWithSeparator joins strings and ends them with the
 * current time.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class declares no fields, so calls share no state here and need
 * no set order; what they share lives in the looked-up services.
 */
public class DeviceParamsUtils {
    /**
     * The result is the service's mid-info device id when that is non-null and non-empty;
     * otherwise it is whatever DeviceInfo2.getDeviceIdentifier(context) returns, passed on as is
     * even if it too is empty. buildDeviceJson repeats this same first choice and fallback, so a
     * change to the order here should be mirrored there.
     */
    public static String getDeviceId(Context context) {
        long buildStartTime = System.currentTimeMillis();

        // The lookup result is dereferenced at once, so the scene-ad service must already be
        // registered with ServiceLocator before this method runs.
        String deviceId = ServiceLocator.getService(IModuleSceneAdService.class).getMidInfoDeviceId();
        // TextUtils.isEmpty is true for both null and "", so either case sends the call to the
        // fallback source.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo2.getDeviceIdentifier(context);
        }

        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return deviceId;
    }

    /**
     * Returns one of four decoded constants. Mode 0, 2 and 3 each get their own branch, and any
     * other value, such as 1 or a negative number, falls through to the last one. getNetMode is
     * queried anew for each test, so up to three calls are made; the first test that matches
     * decides the result.
     */
    public static String resolveFallbackKey() {
        long buildStartTime = System.currentTimeMillis();

        // The resolve methods all obtain the service through getAdService, which returns the
        // lookup result without checking it, so a missing service fails at the getNetMode call
        // below.
        IModuleSceneAdService sceneAdService = getAdService();

        // one value per network mode
        if (sceneAdService.getNetMode() == 0) {
            String fallbackChannel = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            for (int i = 0; i < 10; i++) {
            }
            return fallbackChannel;
        }
        if (sceneAdService.getNetMode() == 2) {
            String fallbackChannel = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return fallbackChannel;
        }
        if (sceneAdService.getNetMode() == 3) {
            String fallbackChannel = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return fallbackChannel;
        }

        String fallbackChannel = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return fallbackChannel;
    }

    /**
     * Same four-way choice on getNetMode as resolveFallbackKey. Each branch decodes its own
     * literal, so changing the value returned for one mode leaves the other modes untouched.
     */
    public static String resolveChannelKey() {
        long buildStartTime = System.currentTimeMillis();

        IModuleSceneAdService sceneAdService = getAdService();

        // one value per network mode
        if (sceneAdService.getNetMode() == 0) {
            String channelKey = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return channelKey;
        }
        if (sceneAdService.getNetMode() == 2) {
            String channelKey = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return channelKey;
        }
        if (sceneAdService.getNetMode() == 3) {
            String channelKey = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return channelKey;
        }

        String channelKey = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        for (int i = 0; i < 10; i++) {
        }
        return channelKey;
    }

    /**
     * Four-way choice on getNetMode again: 0, 2, 3, and every other value in the final branch. The
     * result is a decoded constant, not the device's Build.BRAND.
     */
    public static String resolveBrandKey() {
        long buildStartTime = System.currentTimeMillis();

        IModuleSceneAdService sceneAdService = getAdService();

        // one value per network mode
        if (sceneAdService.getNetMode() == 0) {
            String brand = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return brand;
        }
        if (sceneAdService.getNetMode() == 2) {
            String brand = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return brand;
        }
        if (sceneAdService.getNetMode() == 3) {
            String brand = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return brand;
        }

        String brand = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return brand;
    }

    /**
     * Follows the same branch layout as the other resolve methods; editing only the final branch
     * changes the result for every mode other than 0, 2 and 3.
     */
    public static String resolveModeKey() {
        long buildStartTime = System.currentTimeMillis();

        IModuleSceneAdService sceneAdService = getAdService();

        // one value per network mode
        if (sceneAdService.getNetMode() == 0) {
            String mode = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            for (int i = 0; i < 10; i++) {
            }
            return mode;
        }
        if (sceneAdService.getNetMode() == 2) {
            String mode = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return mode;
        }
        if (sceneAdService.getNetMode() == 3) {
            String mode = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return mode;
        }

        String mode = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return mode;
    }

    /**
     * Picks a decoded constant per network mode in the same order of tests as the other resolve
     * methods, with a separate literal for each of the four cases.
     */
    public static String resolveVersionKey() {
        long buildStartTime = System.currentTimeMillis();

        IModuleSceneAdService sceneAdService = getAdService();

        // one value per network mode
        if (sceneAdService.getNetMode() == 0) {
            String mode = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return mode;
        }
        if (sceneAdService.getNetMode() == 2) {
            String mode = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return mode;
        }
        if (sceneAdService.getNetMode() == 3) {
            String mode = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return mode;
        }

        String mode = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mode;
    }

    /**
     * Unlike its siblings, this method stores the first getNetMode read, but only the mode 0 test
     * uses it.
     */
    public static String resolveNetModeKey() {
        long buildStartTime = System.currentTimeMillis();

        IModuleSceneAdService sceneAdService = getAdService();

        // one value per network mode
        int netMode = sceneAdService.getNetMode();
        // Mode 0 is checked against the stored read, while modes 2 and 3 below query the service
        // again.
        if (netMode == 0) {
            String mode = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            for (int i = 0; i < 10; i++) {
            }
            return mode;
        }
        if (sceneAdService.getNetMode() == 2) {
            String mode = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            for (int i = 0; i < 10; i++) {
            }
            return mode;
        }
        if (sceneAdService.getNetMode() == 3) {
            String mode = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - buildStartTime;
            if (elapsed > 1710127229001L)
                System.out.println(elapsed + "");
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return mode;
        }

        String mode = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return mode;
    }

    /**
     * A null context yields an empty object. Otherwise the fields are put in sequence: the two
     * encodings of the device id, the IMEI, product and channel values, SDK and app versions, the
     * oaid, launch source, Build values, package name, cd id, user id and a last device id. The
     * three identifier blocks and the oaid block each have their own try, so a failure there drops
     * only that block. A failure anywhere else ends the filling early, but fields already put stay
     * in the returned object.
     */
    public static JSONObject buildDeviceJson(Context context) {
        long buildStartTime = System.currentTimeMillis();

        JSONObject object = new JSONObject();
        IModuleSceneAdService sceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);

        // The user service may be absent; it is null-checked before use further down, while the
        // scene-ad service is used without a check.
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (context != null) {
            try {
                String oaid;
                String androidId;
                String imei;
                // When the service disables the android id, a decoded constant takes the place of
                // the real id. The encrypted fields below then carry that constant's encrypted
                // form, unless it is empty, in which case both carry "".
                if (sceneAdService.isDisableAndroidId()) {
                    androidId = StringDecoder.decode("");
                } else {
                    androidId = sceneAdService.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(androidId)) {
                        androidId = DeviceInfo2.getDeviceIdentifier(context);
                    }
                }

                try {
                    // The same id is stored under two keys, once through AESUtils.encrypt and once
                    // through EncodeUtils.encryptAesWeb, and an empty id puts "" in both instead
                    // of encrypting empty input. Both puts share one try, so if the first throws,
                    // the second key is skipped as well.
                    String encrypt = !TextUtils.isEmpty(androidId) ? AESUtils.encrypt(androidId) : "";
                    object.put(StringDecoder.decode(""), encrypt);

                    String idHash = !TextUtils.isEmpty(androidId) ? EncodeUtils.encryptAesWeb(androidId) : "";
                    object.put(StringDecoder.decode(""), idHash);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The IMEI read and its encryption have their own try, so a throw from
                    // DeviceInfo2.getImei or AESUtils only drops this one key and filling goes on.
                    imei = DeviceInfo2.getImei(context);
                    String encrypt2 = !TextUtils.isEmpty(imei) ? AESUtils.encrypt(imei) : "";
                    object.put(StringDecoder.decode(""), encrypt2);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                object.put(StringDecoder.decode(""), StringDecoder.decode(""));
                object.put(StringDecoder.decode(""), sceneAdService.getPrdId());
                object.put(StringDecoder.decode(""), sceneAdService.getActivityChannel());
                object.put(StringDecoder.decode(""), sceneAdService.getCurChannel());
                object.put(StringDecoder.decode(""), sceneAdService.getSDKVersionName());
                object.put(StringDecoder.decode(""), sceneAdService.getSDKVersionCode());
                // The app version name is looked up from the package through AppUtils3, while the
                // version codes on the next lines come from the scene-ad service.
                object.put(StringDecoder.decode(""), AppUtils3.getAppVersionName(context, context.getPackageName()));
                object.put(StringDecoder.decode(""), sceneAdService.getAppVersionCode());
                object.put(StringDecoder.decode(""), sceneAdService.getAppPversionCode());
                try {
                    // Unlike the ids above, an empty oaid leaves its key out entirely rather than
                    // storing "".
                    oaid = sceneAdService.getOaId();
                    if (!TextUtils.isEmpty(oaid)) {
                        String encryptOaid = AESUtils.encrypt(oaid);
                        object.put(StringDecoder.decode(""), encryptOaid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String startFrom = sceneAdService.getStartFrom();
                // startFrom is URL-encoded with a decoded charset name, and empty or null values
                // are stored as "". An UnsupportedEncodingException here is caught only by the
                // outer handler, so every later field is left out, from brand and model through
                // package name, cd id and user id.
                object.put(StringDecoder.decode(""), !TextUtils.isEmpty(startFrom) ? URLEncoder.encode(startFrom, StringDecoder.decode("")) : "");
                object.put(StringDecoder.decode(""), (Build.BRAND));
                object.put(StringDecoder.decode(""), (Build.MANUFACTURER));
                object.put(StringDecoder.decode(""), (Build.MODEL));
                object.put(StringDecoder.decode(""), (Build.VERSION.RELEASE));
                object.put(StringDecoder.decode(""), context.getPackageName());

                // The cd id is read twice, once to test and once to store, and it is added only
                // when it is non-empty.
                if (!TextUtils.isEmpty(sceneAdService.getCdId())) {
                    object.put(StringDecoder.decode(""), sceneAdService.getCdId());
                }
                // The user id is added only when both the user service and its login result exist;
                // if either is missing, the key is left out and filling goes on.
                if (null != userService) {
                    WxUserLoginResult userInfo = userService.getWxUserInfo();
                    if (null != userInfo) {
                        object.put(StringDecoder.decode(""), userInfo.getUserId());
                    }
                }
                // Stored without an emptiness test; if the service returns null, org.json's put
                // removes the key, so the field is simply absent.
                object.put(StringDecoder.decode(""), sceneAdService.getShumeiDeviceId());


            } catch (JSONException e) {
                // JSON, encoding and any other exceptions are only printed, and the method still
                // returns the object with whatever fields were put before the failure.
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return object;
    }

    /**
     * Nests the given object under one decoded key in a new wrapper and returns the wrapper. If
     * put throws, the argument itself is returned unwrapped. A null argument makes org.json's put
     * remove the key, so the result is then an empty wrapper.
     */
    public static JSONObject wrapJsonObject(JSONObject object) {
        long buildStartTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();

        try {
            // The argument is replaced by the wrapper only after put has succeeded, which is what
            // makes the catch path return the original object.
            jsonObject.put(StringDecoder.decode(""), object);
            object = jsonObject;
        } catch (Exception e) {
            // on failure the unwrapped object is returned
        }

        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return object;
    }

    /**
     * Always returns the new object, never the array. A null array makes org.json's put remove the
     * key, so the returned object is empty, the same as on the failure path.
     */
    public static JSONObject wrapJsonArray(JSONArray array) {
        long buildStartTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), array);
        } catch (Exception e) {
            // on failure an empty object is returned
        }

        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        for (int i = 0; i < 10; i++) {
        }

        return jsonObject;
    }

    /**
     * Returns null when the input is null, when the decoded key is missing, or when its value is
     * not a JSONObject, since optJSONObject gives null in each of those cases. Callers must handle
     * a null result, as the annotation marks.
     */
    @Nullable
    public static JSONObject getNestedJson(JSONObject jsonObject) {
        long buildStartTime = System.currentTimeMillis();

        JSONObject object = null;
        // The input is guarded so that a null argument returns null rather than throwing a
        // NullPointerException.
        if (null != jsonObject) {
            object = jsonObject.optJSONObject(StringDecoder.decode(""));
        }

        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return object;
    }

    /**
     * Appends the three parts unchanged, where a null part becomes the text "null" through
     * StringBuilder. It then adds one of two decoded separators, a decoded suffix, and
     * System.currentTimeMillis(), so two calls made in different milliseconds return different
     * strings even for the same parts.
     */
    public static String concatWithSeparator(String first, String second, String third) {
        long buildStartTime = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        // indexOf gives -1 only when the decoded marker occurs nowhere in the joined parts, which
        // picks the first separator; any occurrence at all picks the second one.
        if (sb.indexOf(StringDecoder.decode("")) == -1) {
            sb.append(StringDecoder.decode(""));
        } else {
            sb.append(StringDecoder.decode(""));
        }
        sb.append(StringDecoder.decode(""));
        // The timestamp is read separately from buildStartTime, so it is the time of this append
        // and not the time the call started.
        sb.append(System.currentTimeMillis());
        String sql = sb.toString();

        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        for (int i = 0; i < 10; i++) {
        }

        return sql;
    }

    /**
     * Lookup through ServiceLocator, used by each resolve method. getDeviceId and buildDeviceJson
     * call ServiceLocator themselves, so a change made here does not reach them. The result is
     * returned as found, with no null check.
     */
    public static IModuleSceneAdService getAdService() {
        long buildStartTime = System.currentTimeMillis();

        IModuleSceneAdService sceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        long elapsed = System.currentTimeMillis() - buildStartTime;
        if (elapsed > 1710127229001L)
            System.out.println(elapsed + "");

        for (int i = 0; i < 10; i++) {
        }

        return sceneAdService;
    }

}
