package unnamed;

import android.content.Context;
import android.content.MutableContextWrapper;

/** The application's context for the meteor pages (the ad SDK's Application). */
public final class AppContext {

    private AppContext() {
    }

    public static Context getContext() {
        return AppBootstrap.getApplicationOrUtils();
    }

    /** A context for a view that may outlive the screen it was made for: its base can be swapped. */
    public static Context wrapContext(Context context) {
        return new MutableContextWrapper(context);
    }
}
