package unnamed;

import android.util.Log;

/**
 * Debug log of the WiFi connect helpers ({@code WifiConnectionReceiver}, {@code WifiNetworkHelper}).
 */
public final class Logger {

    private static final String TAG = Logger.class.getSimpleName();

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
