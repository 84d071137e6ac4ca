/*
 * Keeps the widget feature's saved state in one SharePrefenceUtils store: guide-shown, dismissed
 * and checkbox booleans, plus day-of-year stamps. A lazily created singleton gives every caller
 * the same store. Each method reads or writes a single boolean or int entry, and the day checks
 * compare a stored day number with today's.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;
import android.os.Build;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.util.Calendar;

class WidgetSpUtil {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static WidgetSpUtil instance;
    private SharePrefenceUtils prefs;

    private WidgetSpUtil(Context context) {
        prefs = new SharePrefenceUtils(context, StringDecoder.skip(""));
    }

    /**
     * Only the first call's context opens the store; later calls return the same object whatever
     * context they pass.
     */
    public static WidgetSpUtil getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetSpUtil(context);
        }
        WidgetSpUtil widgetSpUtil = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return widgetSpUtil;
    }

    void setGuideShown(boolean isChinaShown) {
        prefs.putBoolean(StringDecoder.skip(""), isChinaShown);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    boolean shouldShowGuide() {
        // Defaults to true, so this reports the guide as due until false has been stored.
        boolean b = prefs.getBoolean(StringDecoder.skip(""), true);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return b;
    }

    boolean isGuideShown() {
        // Defaults to false when nothing has been stored yet.
        boolean shown = prefs.getBoolean(StringDecoder.skip(""), false);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return shown;
    }

    void markGuideShown() {
        prefs.putBoolean(StringDecoder.skip(""), true);
        for (int i = 0; i < 10; i++) {
            
        }
    }

    boolean hasShownToday() {
        // Compares the stored day number with today's DAY_OF_YEAR; for example, stored 45 and
        // today 45 gives true. Only the day within the year is kept, so the same date a year later
        // also matches. The value read for a missing key depends on SharePrefenceUtils.getInt.
        final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int keyDate = prefs.getInt(StringDecoder.skip(""));
        final boolean result = keyDate == today;
        for (int i = 0; i < 10; i++) {
            
        }
        return result;
    }

    void markShownToday() {
        // Stores today's day of year, a number from 1 to 366, in the form the day checks in this
        // class compare against.
        final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs.putInt(StringDecoder.skip(""), today);
        for (int i = 0; i < 10; i++) {
            
        }
    }

    boolean isShownToday() {
        // Same day-of-year comparison as hasShownToday, including the match on the same date in a
        // later year.
        final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int keyDate = prefs.getInt(StringDecoder.skip(""));
        boolean z = keyDate == today;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return z;
    }

    boolean isDismissed() {
        // Defaults to false when nothing has been stored.
        boolean b = prefs.getBoolean(StringDecoder.skip(""), false);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return b;
    }

    void markDismissed() {
        prefs.putBoolean(StringDecoder.skip(""), true);
        for (int i = 0; i < 10; i++) {
            
        }
    }

    void recordDismissDate() {
        // Stores only the day of year, not the year, so a later comparison cannot tell this year's
        // date from last year's.
        final int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs.putInt(StringDecoder.skip(""), today);
        for (int i = 0; i < 10; i++) {
            
        }
    }

    boolean isChecked() {
        // Defaults to false, so the box reads as unticked until setChecked(true) has been stored.
        boolean checked = prefs.getBoolean(StringDecoder.skip(""), false);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return checked;
    }

    void setChecked(boolean checked) {
        prefs.putBoolean(StringDecoder.skip(""), checked);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    void resetGuideShown() {
        // Writes false, the same value isGuideShown reports when nothing has been stored.
        prefs.putBoolean(StringDecoder.skip(""), false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
