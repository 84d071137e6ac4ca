package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.app.StringDecoder;

/**
 * Opens the app's own pages that the tool pages link to (about, privacy and security, feedback),
 * through their ARouter routes (hidden names).
 */
public final class NavigationRouter {

    private NavigationRouter() {
    }

    public static void openAbout() {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }

    public static void openPrivacySecurity(Context context) {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation(context);
    }

    public static void openFeedback(Context context, String from) {
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), from)
                .navigation(context);
    }
}
