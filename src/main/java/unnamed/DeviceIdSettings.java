package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCoreConfig;

/**
 * Which device ids the SDK may read and send: the Android id and the IMEI can be turned off
 * (kept on the device); a logout turns both back on.
 */
public class DeviceIdSettings {

    private static final DeviceIdSettings INSTANCE = new DeviceIdSettings();

    private static final String PREFS = "scenesdk_device_id_settings";
    private static final String KEY_DISABLE_ANDROID_ID = "disable_android_id";
    private static final String KEY_DISABLE_IMEI = "disable_imei";

    private DeviceIdSettings() {
    }

    public static DeviceIdSettings getInstance() {
        return INSTANCE;
    }

    public void updateState(boolean disableAndroidId, boolean disableImei) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(KEY_DISABLE_ANDROID_ID, disableAndroidId).putBoolean(KEY_DISABLE_IMEI, disableImei).apply();
        }
    }

    public boolean isDisableAndroidId() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(KEY_DISABLE_ANDROID_ID, false);
    }

    public boolean isDisableImei() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(KEY_DISABLE_IMEI, false);
    }

    /**
     * The SDK privacy dialog's kind (0 the default agreement dialog, else the short green one): the start
     * parameters' privacy mode.
     */
    public int getType() {
        return AdCoreConfig.getParams() != null ? AdCoreConfig.getParams().getPrivacyMode() : 0;
    }

    /**
     * The style of the "asked again" dialog (0 default colours, else green): the start parameters' dialog style.
     */
    public int getStyleType() {
        return AdCoreConfig.getParams() != null ? AdCoreConfig.getParams().getPrivacyDialogStyle() : 0;
    }

    /** The device id the SDK reports (empty while the Android id is turned off). */
    public String getDeviceId() {
        return AdCoreConfig.getDeviceId();
    }

    private static SharedPreferences prefs() {
        Context context = AdCoreConfig.getContext();
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }
}
