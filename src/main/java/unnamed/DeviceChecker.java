package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the device can use the app's mobile-data tools: it has mobile telephony.
 */
public class DeviceChecker {

    public static boolean isSupportedDevice(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
