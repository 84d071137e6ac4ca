/*
 * Millisecond time helpers: unit constants, zero padding, "time ago" text and a three-part
 * countdown text. Each format pattern and fixed message is obtained through skip.
 */
package com.xm.ark.support.functions.utils;

import static com.calvevan.app.StringDecoder.skip;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {
    /**
     * ONE_MIN is 60,000 ms, ONE_HOUR is 3,600,000 ms and ONE_DAY is 86,400,000 ms.
     */
    public static final long ONE_MIN = 60 * 1000;
    public static final long ONE_HOUR = 60 * ONE_MIN;
    public static final long ONE_DAY = 24 * ONE_HOUR;

    public static String addZeroSymbol(int time) {
        // Values below 10, including negatives, go through the format pattern. Larger values are
        // printed unchanged.
        return time < 10 ? String.format(skip(""), time) : Integer.toString(time);
    }

    public static String distanceTime(long timeMills) {
        // A future timestamp gives a negative distance, which falls into the under-a-minute
        // branch.
        long distance = System.currentTimeMillis() - timeMills;
        if (distance < ONE_MIN) {
            return skip("");
        }
        if (distance < ONE_HOUR) {
            // Integer division truncates. For example, 150,000 ms becomes 150 s and then 2
            // minutes.
            int min = (int) ((distance / 1000) / 60);
            return String.format(skip(""), min);
        }
        if (distance < ONE_DAY) {
            int hour = (int) (((distance / 1000) / 60) / 60);
            return String.format(skip(""), hour);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(skip(""));
            return simpleDateFormat.format(timeMills);
        }
    }

    public static String getRemainTimeText(long time) {
        if (time <= 0) {
            return skip("");
        }
        // Example: time=3,725,000 gives hour=1, min=125,000/60,000=2 and second=5,000/1,000=5.
        // Hours are not capped at 24.
        int hour = (int) (time / ONE_HOUR);
        int min = (int) (time % ONE_HOUR / ONE_MIN);
        int second = (int) (time % ONE_MIN / 1000);
        return String.format(Locale.CHINA, skip(""), TimeUtils.addZeroSymbol(hour), TimeUtils.addZeroSymbol(min), TimeUtils.addZeroSymbol(second));
    }
}
