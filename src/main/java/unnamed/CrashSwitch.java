package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.calvevan.app.StringDecoder;

/** Whether the launch reports go to the main server (true) or to the backup. Stored; on by default. */
public final class CrashSwitch {

    private CrashSwitch() {
    }

    public static boolean isEnabled() {
        return Utils.getApp().getSharedPreferences(CrashSwitch.class.getName(), Context.MODE_PRIVATE)
                .getBoolean(StringDecoder.decode(""), true);
    }
}
