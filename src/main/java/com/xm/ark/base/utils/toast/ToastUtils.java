/*
 * Builds toasts, hooking them through Api25Toast on API level 25, and shows messages through one
 * shared Toast so repeated calls reuse it and only change its text. The shared instance is created
 * lazily on the UI thread from the application context. Its duration is fixed by whichever
 * showSingleToast call creates it first.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.xm.ark.base.utils.thread.ThreadUtils;

public class ToastUtils {
    /**
     * Shared by both showSingleToast overloads, and created once under the class lock by
     * double-checked creation. It is never reset.
     */
    private static Toast sIns;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast ts = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == 25) {
            Api25Toast.hook(ts);
        }
        return ts;
    }

    public static void showSingleToast(final Context context, final String text) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (sIns == null) {
                    synchronized (ToastUtils.class) {
                        try {
                            if (sIns == null) {
                                // It starts with an empty text that the setText below replaces.
                                // LENGTH_LONG set here stays for all later calls, including calls
                                // through the isLong overload.
                                sIns = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);

                                if (Build.VERSION.SDK_INT == 25) {
                                    Api25Toast.hook(sIns);
                                }
                            }
                        } finally {
                        }
                    }
                }

                sIns.setText(text);
                sIns.show();
            }
        }, false);
    }

    public static void showSingleToast(final Context context, final String text, final boolean isLong) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (sIns == null) {
                    synchronized (ToastUtils.class) {
                        try {
                            if (sIns == null) {
                                // isLong only matters on the call that creates sIns. For example,
                                // a first call with false makes every later toast short, even when
                                // true is passed.
                                sIns = Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

                                if (Build.VERSION.SDK_INT == 25) {
                                    Api25Toast.hook(sIns);
                                }
                            }
                        } finally {
                        }
                    }
                }

                sIns.setText(text);
                sIns.show();
            }
        }, false);
    }

    /**
     * Resolves the string resource, then goes through the CharSequence overload so the API 25 hook
     * still applies.
     */
    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        Toast ts = makeText(context, context.getResources().getText(resId), duration);
        return ts;
    }

}
