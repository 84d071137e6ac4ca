/*
 * Caches, at construction, an ActivityManager, the current process id and a method found by
 * reflection on a class looked up by name. The static hideKeyboard works on its own. It hides the
 * soft keyboard for an activity's window, then clears a field of InputMethodManager through
 * reflection.
 */
package com.calvevan.major.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.calvevan.app.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryUtil {

    /**
     * Reflective handle set in the constructor; it stays null if any lookup step before or at it
     * throws.
     */
    private Method pidsMethod = null;

    private ActivityManager activityManager = null;

    /**
     * Holds only the current process id, in the int[] shape the cached method takes as its
     * argument.
     */
    private int[] pids = null;


    public MemoryUtil(Context context) {
        // Failures are swallowed, so each field keeps whatever was assigned before the step that
        // threw.
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.skip(""));
            pids = new int[]{android.os.Process.myPid()};
            Class<?> aClass = Class.forName(StringDecoder.skip(""));
            pidsMethod = aClass.getDeclaredMethod(StringDecoder.skip(""), int[].class);
        } catch (Exception e) {
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;

        InputMethodManager imm;
        Method meth;
        // Up to four attempts; each failure is logged and the next attempt follows.
        int i = 0;
        // Attempts end early only through the return after the field is cleared. If all four fail,
        // the method returns with only the printed traces to show for it.
        while (++i != 5) {
            try {
                imm = (InputMethodManager) activity.getSystemService(StringDecoder.skip(""));
                if (imm != null) {
                    meth = InputMethodManager.class.getMethod(StringDecoder.skip(""), IBinder.class);
                    if (meth != null) {
                        // The token comes from the decor view, so it is null while the window is
                        // not attached.
                        meth.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field inputField = InputMethodManager.class.getDeclaredField(StringDecoder.skip(""));
                    if (inputField != null) {
                        // getDeclaredField can reach a non-public field, so setAccessible(true) is
                        // needed before the field is overwritten with null.
                        inputField.setAccessible(true);
                        inputField.set(imm, null);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
