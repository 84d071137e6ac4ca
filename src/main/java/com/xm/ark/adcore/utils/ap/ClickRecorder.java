package com.xm.ark.adcore.utils.ap;

import android.os.SystemClock;

/**
 * 最近一次广告点击的时刻与当时 SDK 的状态位。
 */
public class ClickRecorder {

    private static volatile long lastClickTime;
    private static volatile int lastFlags;

    public static void record(int stateFlags) {
        lastClickTime = SystemClock.elapsedRealtime();
        lastFlags = stateFlags;
    }
}
