package com.xm.ark.base.utils;

import java.util.Calendar;

/**
 * Time as the server tells it: the gap between the server's clock and the device's is kept
 * from the last answer, and days are compared in the device's calendar.
 */
public final class TimeCompat {

    private static volatile long sServerTimeOffset;

    private TimeCompat() {
    }

    /**
     * Takes the server's current time (ms) from an answer; 0 means the answer had none.
     */
    public static void updateCurrentTime(long serverTimeMillis) {
        if (serverTimeMillis > 0) {
            sServerTimeOffset = serverTimeMillis - System.currentTimeMillis();
        }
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
