package unnamed;

import android.content.Context;
import android.content.MutableContextWrapper;

import com.blankj.utilcode.util.Utils;

/** The application's context for the meteor pages. */
public final class AppContext {

    private AppContext() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    /** A context for a view that may outlive the screen it was made for: its base can be swapped. */
    public static Context wrapContext(Context context) {
        return new MutableContextWrapper(context);
    }
}
