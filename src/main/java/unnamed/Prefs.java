package unnamed;

/**
 * The app's key-value settings: the same store as {@link SpUtils}.
 */
public final class Prefs {

    public static long getLong(String key, long defaultValue) {
        return SpUtils.getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        SpUtils.putLong(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SpUtils.getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SpUtils.putBoolean(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return SpUtils.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        SpUtils.putInt(key, value);
    }
}
