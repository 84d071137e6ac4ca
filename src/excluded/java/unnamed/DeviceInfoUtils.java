/*
 * Builds device-description data for requests. It maps network types to numeric codes and
 * assembles a sign string from the user id, oaid, a region flag and the current time. It also
 * checks a location provider switch and fills a JSON report with build, hardware, screen and
 * network fields plus a second signature value. buildDeviceInfo reads a timestamp from the object
 * returned by ReportParamsBuilder.buildParams before adding its own fields, and getSafeId supplies
 * the id that goes into that signature.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.calvevan.major.base.utils.CommonApp;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUtils {

    /**
     * Codes run from 0 for ethernet to 7 for no network, and cellular generations count down, so
     * 5G is 2 and 2G is 5. NETWORK_NO and any other constant not listed fall through to 7.
     */
    public static int networkTypeToCode(NetworkUtils.NetworkType type) {
        switch (type) {
            case NETWORK_ETHERNET:
                return 0;
            case NETWORK_WIFI:
                return 1;
            case NETWORK_2G:
                return 5;
            case NETWORK_3G:
                return 4;
            case NETWORK_4G:
                return 3;
            case NETWORK_5G:
                return 2;
            case NETWORK_UNKNOWN:
                return 6;
            case NETWORK_NO:
            default:
                return 7;
        }
    }

    /**
     * userId and oaid are joined with nothing between them. Fixed pieces then separate the region
     * flag (0 when abroad, 1 otherwise), a literal "0" and the millisecond clock, so the result
     * changes from call to call.
     */
    public static String buildSign(String oaid, String userId, boolean isAbroad) {
        StringBuilder builder = new StringBuilder();
        builder.append(userId);
        builder.append(oaid);
        builder.append(EncodedStrings.decode(""));
        builder.append(isAbroad ? 0 : 1);
        builder.append(EncodedStrings.decode(""));
        builder.append("0");
        builder.append(EncodedStrings.decode(""));
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }

    /**
     * 获取定位服务开关状态
     */
    public static boolean isLocationProviderEnabled() {
        LocationManager manager = (LocationManager) CommonApp.getInstance().getContext()
                .getSystemService(EncodedStrings.decode(""));

        return manager.isProviderEnabled(EncodedStrings.decode(""));
    }


    public static JSONObject buildDeviceInfo(Context context) {
        // The base params are the starting object, and each put below adds a key to it or
        // overwrites one already there.
        JSONObject jsonObject = ReportParamsBuilder.buildParams(context);

        // When context is null, the base params are returned with no extra fields and no
        // signatures.
        if (context != null) {
            try {
                // optLong yields 0 if the base params lack this key or it is not numeric, and that
                // 0 then ends up in the second signature.
                long timestamp = jsonObject.optLong(EncodedStrings.decode(""));
                jsonObject.put(EncodedStrings.decode(""),
                        ApiClient.getInstance().sign(AppUtils2.getDeviceId(context),
                                EncodedStrings.decode(""),
                                EncodedStrings.decode(""),
                                EncodedStrings.decode("")));

                jsonObject.put(EncodedStrings.decode(""), AppState.getMode());

                //应用版本号
                jsonObject.put(EncodedStrings.decode(""), AppUtils.getAppVersionCode());

                //手机型号
                jsonObject.put(EncodedStrings.decode(""), Build.MODEL);
                jsonObject.put(EncodedStrings.decode(""), AppState.getBrand());
                //手机系统版本
                jsonObject.put(EncodedStrings.decode(""), DeviceIdProvider.getOsInfo(context));
                //手机系统版本号
                jsonObject.put(EncodedStrings.decode(""), Build.VERSION.SDK_INT);
                // Four fields are always sent as the constant -1.
                jsonObject.put(EncodedStrings.decode(""), -1);
                jsonObject.put(EncodedStrings.decode(""), -1);
                jsonObject.put(EncodedStrings.decode(""), -1);
                jsonObject.put(EncodedStrings.decode(""), -1);

                jsonObject.put(EncodedStrings.decode(""), DeviceIdProvider.getCpuInfo());
                jsonObject.put(EncodedStrings.decode(""), DeviceIdProvider.getMemoryInfo());
                jsonObject.put(EncodedStrings.decode(""), DeviceInfo2.getScreenSize(context));
                jsonObject.put(EncodedStrings.decode(""), DeviceInfo2.getNetworkType(context));
                //硬件厂商
                jsonObject.put(EncodedStrings.decode(""), Build.MANUFACTURER);


                jsonObject.put(EncodedStrings.decode(""), "");
                jsonObject.put(EncodedStrings.decode(""), ScreenInfoFactory.getInstance().getScreenInfo(CommonApp.getInstance().getContext().getResources()));
                // The signature input is the package id, the safe id and the timestamp, separated
                // by fixed pieces. It goes through StringDecoder.decode and is lowercased, so the
                // sent value is case-normalized.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(EncodedStrings.decode(""));
                stringBuilder.append(AppInfo.getInstance().getContext().getPackageId());
                stringBuilder.append(EncodedStrings.decode(""));
                stringBuilder.append(getSafeId(context));
                stringBuilder.append(EncodedStrings.decode(""));
                stringBuilder.append(timestamp);
                stringBuilder.append(EncodedStrings.decode(""));

                String signStr= StringDecoder.decode(stringBuilder.toString()).toLowerCase();
                jsonObject.put(EncodedStrings.decode(""), signStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    public static String getSafeId(Context context) {
        // The device id is returned only when the channel flag is on or boot code is not yet
        // ready. Otherwise the result is an empty string, which then adds nothing to the signature
        // input.
        if (ChannelFlagChecker.isEnabled() || !AppBootstrap.isCodeReady()) {
            return DeviceIdProvider.getDeviceId(context);
        }
        return "";
    }

    /**
     * The data is nested under a single key; if put fails, the error is printed and an empty
     * object is returned.
     */
    public static JSONObject wrapData(JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put(EncodedStrings.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
