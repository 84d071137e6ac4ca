package com.xm.ark.adcore.ad.loader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 广告展示次数：按广告位类型的当天与累计次数，以及按键（{@code recordShowCountKey}）的展示次数。
 */
public class ImpressionManager {

    private static final ImpressionManager INSTANCE = new ImpressionManager();

    private final Map<Integer, Integer> today = new HashMap<>();
    private final Map<Integer, Integer> total = new HashMap<>();
    private final Map<String, Integer> showCounts = new HashMap<>();
    private long day = currentDay();

    public static ImpressionManager getInstance() {
        return INSTANCE;
    }

    private static long currentDay() {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() + java.util.TimeZone.getDefault()
                .getOffset(System.currentTimeMillis()));
    }

    private void rollDay() {
        long now = currentDay();
        if (now != day) {
            day = now;
            today.clear();
        }
    }

    public synchronized void recordImpression(AdLoader loader) {
        rollDay();
        int type = loader.getPositionType();
        today.put(type, getTodayImpTimes(type) + 1);
        total.put(type, getTotalImpTimes(type) + 1);
    }

    public synchronized int getTodayImpTimes(int positionType) {
        rollDay();
        Integer count = today.get(positionType);
        return count != null ? count : 0;
    }

    public synchronized int getTotalImpTimes(int positionType) {
        Integer count = total.get(positionType);
        return count != null ? count : 0;
    }

    public synchronized void incrementShowCount(String key) {
        Integer count = showCounts.get(key);
        showCounts.put(key, count != null ? count + 1 : 1);
    }
}
