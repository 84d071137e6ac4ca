package unnamed;

import android.content.SharedPreferences;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The channel id and name and the hosts that the server handed the app, kept between starts. */
public final class ChannelStore {

    private ChannelStore() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(ChannelStore.class.getName(), Context.MODE_PRIVATE);
    }

    public static String getStoredId() {
        return prefs().getString("channel_id", "");
    }

    public static String getStoredName() {
        return prefs().getString("channel_name", "");
    }

    public static String getBaseUrl() {
        return prefs().getString("base_url", "");
    }

    public static String getCustomParam() {
        return prefs().getString("custom_param", "");
    }
}
