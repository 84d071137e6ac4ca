package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.calvevan.app.StringDecoder;

/** Whether the channel and hosts stored by the server ({@link ChannelStore}) are used. Off by default. */
public final class ChannelFlagChecker {

    private ChannelFlagChecker() {
    }

    public static boolean isEnabled() {
        return Utils.getApp().getSharedPreferences(ChannelFlagChecker.class.getName(), Context.MODE_PRIVATE)
                .getBoolean(StringDecoder.decode(""), false);
    }
}
