package unnamed;

import android.util.Log;

/** Log lines of the crash handler, to Android's log. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(String tag, String message, Throwable tr) {
        Log.e(tag, String.valueOf(message), tr);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logThrowable(Throwable tr) {
        Log.e("CrashHandler", String.valueOf(tr.getMessage()), tr);
    }

    /** A line that names the object it comes from. */
    public static void logWithSource(String tag, String message, Object source) {
        Log.i(tag, source.getClass().getSimpleName() + ": " + message);
    }

    public static void errorWithSource(String message, String detail, Object source) {
        Log.e(source.getClass().getSimpleName(), message + detail);
    }
}
