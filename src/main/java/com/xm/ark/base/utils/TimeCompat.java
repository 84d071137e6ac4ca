package com.xm.ark.base.utils;

import java.util.Calendar;

/**
 * Time helpers: days are compared in the device's calendar. Login answers hand on the server's time,
 * which nothing in the app reads, so none is kept.
 */
public final class TimeCompat {

    private TimeCompat() {
    }

    /**
     * Takes the server's current time (ms) from a login answer; nothing reads it.
     */
    public static void updateCurrentTime(long serverTimeMillis) {
    }

    public static boolean isSameDay(long timeMillis1, long timeMillis2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(timeMillis1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(timeMillis2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
