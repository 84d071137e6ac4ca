package unnamed;

import android.os.Build;

/**
 * Android version checks of the WiFi connect code.
 */
public final class WifiStateChecker {

    public static boolean isAndroid10OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
