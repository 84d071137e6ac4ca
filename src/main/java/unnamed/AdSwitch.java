package unnamed;

import android.provider.Settings;

import com.calvevan.major.base.utils.CommonApp;

/**
 * The app's commercial switch: ads, widget prompts and the traffic notification run while it is open,
 * and only under the device's identifier (its Android ID), the key they are reported under.
 * The switch's server value is not reachable here, so it stays at its default: open.
 */
public final class AdSwitch {

    private static volatile boolean open = true;

    public static boolean isOpen() {
        return open;
    }

    public static boolean isEnabled() {
        return open;
    }

    public static boolean isDisabled() {
        return !open;
    }

    public static boolean isBlocked() {
        return !open;
    }

    public static String currentKey() {
        String androidId = Settings.Secure.getString(CommonApp.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public static String getAdKey() {
        return currentKey();
    }
}
