/*
 * Converts between density-independent pixels and physical pixels using the system display density
 * read once at class load, rounding each result to the nearest whole number.
 */
package com.xm.ark.utils;

import android.content.res.Resources;
import android.os.Build;

public class PxUtils {

    private static float density = 1;

    static {
        // If system resources are unavailable, density stays 1, so the conversions just round
        // their input.
        Resources s = Resources.getSystem();
        if (s != null) {
            density = s.getDisplayMetrics().density;
        }
    }

    public static int dip2px(float dipValue) {
        final float scale = density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px.
        int a =  (int) (dipValue * scale + 0.5f);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return a;
    }

    public static int px2dip(float pxValue) {
        final float scale = density;
        int a =  (int) (pxValue / scale + 0.5f);
        if (System.currentTimeMillis() < 67108864L) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return a;
    }
}
