package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;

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

    /** Style of the SDK's privacy dialogs (0 default, else green), as the app's start parameters give it. */
    public int getType() {
        SceneAdParams params = AdCoreConfig.getParams();
        return params != null ? params.getPrivacyDialogStyle() : 0;
    }

    public int getStyleType() {
        return getType();
    }

    public String getDeviceId() {
        return AdCoreConfig.getDeviceId();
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

    private static SharedPreferences prefs() {
        Context context = AdCoreConfig.getContext();
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }
}
