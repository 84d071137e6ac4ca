package com.xm.ark.base.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs work on the UI thread or on the SDK's one global work thread.
 */
public final class ThreadUtils {

    private static final Handler sUIHandler = new Handler(Looper.getMainLooper());

    private static Handler sGlobalWorkHandler;

    private ThreadUtils() {
    }

    private static synchronized Handler globalWorkHandler() {
        if (sGlobalWorkHandler == null) {
            HandlerThread thread = new HandlerThread("global-work-thread");
            thread.start();
            sGlobalWorkHandler = new Handler(thread.getLooper());
        }
        return sGlobalWorkHandler;
    }

    public static void runInUIThread(Runnable runnable) {
        sUIHandler.post(runnable);
    }

    /**
     * @param runNowOnUIThread run at once when called on the UI thread, instead of posting
     */
    public static void runInUIThread(Runnable runnable, boolean runNowOnUIThread) {
        if (runNowOnUIThread && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sUIHandler.post(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        sUIHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeFromUiThread(Runnable runnable) {
        sUIHandler.removeCallbacks(runnable);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        globalWorkHandler().post(runnable);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delayMillis) {
        globalWorkHandler().postDelayed(runnable, delayMillis);
    }
}
