package unnamed;

import android.util.Log;

/**
 * Reports a caught error that the app carries on after (to the error log).
 */
public final class CrashReport {

    public static void reportError(String tag, String message) {
        Log.e(CrashReport.class.getSimpleName(), tag + ": " + message);
    }
}
