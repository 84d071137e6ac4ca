package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** A small store of numbers kept between starts (times of the launch steps). */
public final class Debugger {

    private Debugger() {
    }

    public static void save(String key, long value) {
        Utils.getApp().getSharedPreferences(Debugger.class.getName(), Context.MODE_PRIVATE)
                .edit().putLong(key, value).apply();
    }

    public static long load(String key) {
        return Utils.getApp().getSharedPreferences(Debugger.class.getName(), Context.MODE_PRIVATE)
                .getLong(key, 0L);
    }
}
