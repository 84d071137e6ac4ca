package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's key-value settings (utilcode's SPUtils file). A value stored under the same key with
 * another type reads as the default.
 */
public final class Prefs {

    public static long getLong(String key, long defaultValue) {
        try {
            return SPUtils.getInstance().getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putLong(String key, long value) {
        SPUtils.getInstance().put(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            return SPUtils.getInstance().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void putBoolean(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }
}
