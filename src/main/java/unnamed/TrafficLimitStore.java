package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The monthly mobile-data plan the user sets on the traffic page: its limit and what is used of
 * it (bytes; 0 when not set).
 */
public final class TrafficLimitStore {

    private static final String FILE = "traffic_limit";
    private static final String KEY_LIMIT = "limit";
    private static final String KEY_USED = "used";

    private TrafficLimitStore() {
    }

    public static void setLimit(Context context, long limit) {
        prefs(context).edit().putLong(KEY_LIMIT, limit).apply();
    }

    public static long getLimit(Context context) {
        return prefs(context).getLong(KEY_LIMIT, 0L);
    }

    public static void setUsed(Context context, long used) {
        prefs(context).edit().putLong(KEY_USED, used).apply();
    }

    public static long getUsed(Context context) {
        return prefs(context).getLong(KEY_USED, 0L);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
