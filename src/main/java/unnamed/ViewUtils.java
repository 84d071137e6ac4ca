/*
 * Static view helpers that pass full-screen mode, view removal and status-bar height lookups on to
 * WindowHelper, plus a method that empties a container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static void setFullScreen(Activity act) {
        if ("noah".equals(Build.BRAND) && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
        WindowHelper.setFullScreen(act);
    }


    public static void removeView(Context context, View view) {
        if ("noah".equals(Build.BRAND) && Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }
        WindowHelper.removeView(context, view);
    }

    /**
     * Returns whatever height WindowHelper computes from the given Resources; nothing is cached,
     * so each call repeats the lookup.
     */
    public static int getStatusBarHeight(Resources res) {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return  WindowHelper.getStatusBarHeight(res);
    }

    /** Empties a container before an ad is put into it. */
    public static void clear(ViewGroup container) {
        // A null container throws NullPointerException here; otherwise every child is detached in
        // one call.
        container.removeAllViews();
    }
}
