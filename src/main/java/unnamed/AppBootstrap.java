package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;

/**
 * The ad SDK's start-up holder as the older ad classes see it: the Application and the debug switch
 * that {@link AdCoreConfig#init} received.
 */
public class AppBootstrap {

    public static Application getApplication() {
        return AdCoreConfig.getApplication();
    }

    /**
     * The SDK's Application, or utilcode's before the SDK has started.
     */
    public static Application getApplicationOrUtils() {
        Application application = AdCoreConfig.getApplication();
        return application != null ? application : Utils.getApp();
    }

    public static boolean isDebugSession() {
        return AdCoreConfig.isDebug();
    }

    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static String getChannel() {
        return AdCoreConfig.getChannel();
    }

    /** Reports a tap on a home tab that acts by its style (the tab has no page of its own). */
    public static void reportEvent(Context context, String style) {
        EventTracker2.trackEvent(StringDecoder.decode(""), style);
    }

    /** Hands a message (its name and JSON data) to the open web pages. */
    public static void sendMessage(String name, String data) {
        AdCoreConfig.sendEvent(name, data);
    }
}
