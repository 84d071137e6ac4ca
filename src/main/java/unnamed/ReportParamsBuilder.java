/*
 * Builds the base URLs and JSON request bodies that are sent to a remote reporting service. The
 * host and URL helpers pick either a stored override or one of the config's hosts, based on a
 * channel flag and the config's net mode. The two param builders fill a JSONObject with product
 * and app identifiers, app version data, device identifiers, network and ROM details, config keys,
 * and a timestamp-based MD5 signature from signParams. A process-wide customParam, set through
 * setCustomParam, is written into both bodies, so it has to be set before a body is built for it
 * to appear.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportParamsBuilder {

    /**
     * Shared static value with no synchronization. It is read through getCustomParam, which turns
     * null or empty into "".
     */
    public static String customParam;

    /**
     * The host and path are joined with plain concatenation and no separator, so the host's ending
     * and the path's start must already fit together.
     */
    public static String prependHost(String path) {
        // The channel flag is read on every call, so a change to it affects the next URL built
        // without any caching here.
        return getBaseHost(ChannelFlagChecker.isEnabled()) + path;
    }

    // A host stored in ChannelStore wins; otherwise the config's host is picked by net mode.
    public static String getBaseHost(boolean channelMode) {
        if (channelMode) {
            String customHost = ChannelStore.getCustomParam();
            // isEmpty is called straight on the stored value, so ChannelStore.getCustomParam must
            // not return null; a null would throw here.
            if (!customHost.isEmpty()) {
                return customHost;
            }
            // Net mode 0 selects getHostNormal, and any other value, such as 1 or -1, selects
            // getHostSecure.
            return AdServiceHolder.getInstance().getConfig().getNetMode() == 0
                    ? AdServiceHolder.getInstance().getConfig().getHostNormal()
                    : AdServiceHolder.getInstance().getConfig().getHostSecure();
        }
        // With channel mode off, both the stored host and the net mode are ignored and the secure
        // host is always used.
        return AdServiceHolder.getInstance().getConfig().getHostSecure();
    }

    /**
     * Returns an empty object for a null context. If any step throws, the puts already made stay
     * in place and the partly filled object is returned.
     */
    public static JSONObject buildParams(Context context) {
        JSONObject params = new JSONObject();
        if (context == null) {
            return params;
        }

        try {
            // The timestamp is read once and used both as its own field and inside signParams, so
            // the two match and the signature can be recomputed from the sent fields.
            long timestamp = System.currentTimeMillis();
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getPrdId());
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getPrdId());
            params.put(StringDecoder.decode(""), ApiClient.getInstance().encrypt(AppUtils2.getSignature(context), StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), timestamp);
            // signParams returns null if encoding fails. With org.json, putting a null value
            // removes the key, so the signature field would then be missing.
            params.put(StringDecoder.decode(""), signParams(AdServiceHolder.getInstance().getConfig().getPrdId(), AppUtils2.getSignature(context), timestamp, StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getAppId());
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getChannelCode());
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            params.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            // Several fields repeat the same value under separate puts. If two decoded key names
            // were equal, the later put would replace the earlier one.
            params.put(StringDecoder.decode(""), DeviceIdProvider.getImei());
            params.put(StringDecoder.decode(""), DeviceIdProvider.getImei());
            params.put(StringDecoder.decode(""), DeviceIdProvider.getAndroidId());
            params.put(StringDecoder.decode(""), DeviceIdProvider.getMacAddress());
            params.put(StringDecoder.decode(""), AppState.getAppKey());
            params.put(StringDecoder.decode(""), ChannelIdReader.getChannelName(context));
            params.put(StringDecoder.decode(""), ChannelIdReader.getChannelName(context));
            params.put(StringDecoder.decode(""), DeviceIdProvider.getAndroidId());
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), getCustomParam());
            params.put(StringDecoder.decode(""), getCustomParam());
            // This encrypts the OAID stored in the config. The OAID read from DeviceIdProvider
            // below is encrypted separately and added only when present.
            params.put(StringDecoder.decode(""), ApiClient.getInstance().encrypt(AdServiceHolder.getInstance().getConfig().getOaid(), StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), ConnectionInfo.getConnectionType(context));
            // The ROM field is the ROM name, a decoded separator, and the ROM version joined into
            // one string.
            params.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() + StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
            params.put(StringDecoder.decode(""), context.getPackageName());
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getAppKey());
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getSecretKey());
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getSdkKey());
            params.put(StringDecoder.decode(""), ChannelIdReader.getChannelId(context));
            String oaidValue = DeviceIdProvider.getOaidValue(context);
            // When the provider gives a null or empty OAID, the key is left out rather than sent
            // empty.
            if (!TextUtils.isEmpty(oaidValue)) {
                params.put(StringDecoder.decode(""), ApiClient.getInstance().encrypt(oaidValue, StringDecoder.decode("")));
            }
            params.put(StringDecoder.decode(""), DeviceIdProvider.getDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return params;
    }

    /**
     * Never returns null, so callers can put the result into JSON without a check.
     */
    public static String getCustomParam() {
        if (TextUtils.isEmpty(customParam)) {
            return "";
        }
        return customParam;
    }

    /**
     * Follows the same selection as getBaseHost but uses different getters. A stored base URL wins
     * when the flag is on; otherwise net mode 0 gives getHttpsHost and any other mode gives
     * getHostDefault. With the flag off, getHostDefault is always used.
     */
    public static String getFullUrl(String path) {
        boolean isChannelFlagSet = ChannelFlagChecker.isEnabled();
        if (isChannelFlagSet) {
            // As in getBaseHost, the stored value must be non-null for isEmpty to work.
            String customUrl = ChannelStore.getBaseUrl();
            if (!customUrl.isEmpty()) {
                return customUrl + path;
            }
            return AdServiceHolder.getInstance().getConfig().getNetMode() == 0
                    ? AdServiceHolder.getInstance().getConfig().getHttpsHost() + path
                    : AdServiceHolder.getInstance().getConfig().getHostDefault() + path;
        } else {
            return AdServiceHolder.getInstance().getConfig().getHostDefault() + path;
        }
    }

    /**
     * No validation is done, so null or empty is stored as given and later read back as "".
     */
    public static void setCustomParam(String param) {
        customParam = param;
    }

    /**
     * Fills much the same fields as buildParams, with the same null-context and exception
     * behaviour. It adds an ApiClient.sign value, AppState.getStatus and the config's stored
     * param, and leaves out the ChannelIdReader.getChannelId field.
     */
    public static JSONObject buildExtendedParams(Context context) {
        JSONObject params = new JSONObject();
        if (context == null) {
            return params;
        }

        try {
            long timestamp = System.currentTimeMillis();
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getPrdId());
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getPrdId());
            params.put(StringDecoder.decode(""), ApiClient.getInstance().encrypt(AppUtils2.getSignature(context), StringDecoder.decode("")));
            // The app signature is fetched again here rather than reused. The value comes from
            // ApiClient.sign over that signature and three decoded arguments.
            params.put(StringDecoder.decode(""), ApiClient.getInstance().sign(
                AppUtils2.getSignature(context),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ));
            params.put(StringDecoder.decode(""), timestamp);
            // Uses the same single timestamp as the field above, so the signature and timestamp
            // stay consistent within one body.
            params.put(StringDecoder.decode(""), signParams(AdServiceHolder.getInstance().getConfig().getPrdId(), AppUtils2.getSignature(context), timestamp, StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getAppId());
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getChannelCode());
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            params.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            params.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
            params.put(StringDecoder.decode(""), DeviceIdProvider.getImei());
            params.put(StringDecoder.decode(""), DeviceIdProvider.getImei());
            params.put(StringDecoder.decode(""), DeviceIdProvider.getAndroidId());
            params.put(StringDecoder.decode(""), DeviceIdProvider.getMacAddress());
            params.put(StringDecoder.decode(""), AppState.getAppKey());
            params.put(StringDecoder.decode(""), ChannelIdReader.getChannelName(context));
            params.put(StringDecoder.decode(""), ChannelIdReader.getChannelName(context));
            params.put(StringDecoder.decode(""), DeviceIdProvider.getAndroidId());
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), getCustomParam());
            params.put(StringDecoder.decode(""), getCustomParam());
            params.put(StringDecoder.decode(""), ApiClient.getInstance().encrypt(AdServiceHolder.getInstance().getConfig().getOaid(), StringDecoder.decode("")));
            params.put(StringDecoder.decode(""), ConnectionInfo.getConnectionType(context));
            params.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() + StringDecoder.decode("") + RomUtils.getRomInfo().getVersion());
            // As in buildParams, the provider's OAID is added encrypted only when it is non-empty.
            String oaidValue = DeviceIdProvider.getOaidValue(context);
            if (!TextUtils.isEmpty(oaidValue)) {
                params.put(StringDecoder.decode(""), ApiClient.getInstance().encrypt(oaidValue, StringDecoder.decode("")));
            }
            params.put(StringDecoder.decode(""), context.getPackageName());
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getAppKey());
            params.put(StringDecoder.decode(""), AppState.getStatus());
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getSecretKey());
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getSdkKey());
            params.put(StringDecoder.decode(""), AdServiceHolder.getInstance().getConfig().getStoredParam());
            params.put(StringDecoder.decode(""), DeviceIdProvider.getDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return params;
    }

    // MD5 of the URL-encoded concatenation of the given values.
    public static String signParams(String productId, String signature, long timestamp, String sdkSignature) {
        try {
            String encodedContent = URLEncoder.encode(StringDecoder.decode("")
                    + productId + StringDecoder.decode("") + signature
                    + StringDecoder.decode("") + timestamp
                    + StringDecoder.decode("") + sdkSignature, StringDecoder.decode(""));
            return Md5Utils.md5(encodedContent);
        } catch (UnsupportedEncodingException e) {
            StringBuilder m = new StringBuilder();
            String temp = StringDecoder.decode("");
            m.append(temp);
            m.append(e);
            return null;
        }
    }

}
