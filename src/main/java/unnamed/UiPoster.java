package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;

/** Runs work on the main thread (the SDK's {@link ThreadUtils}). */
public final class UiPoster {

    private UiPoster() {
    }

    public static void post(Runnable task) {
        ThreadUtils.runInUIThread(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        ThreadUtils.runInUIThreadDelayed(task, delayMillis);
    }

    public static void remove(Runnable task) {
        ThreadUtils.removeFromUiThread(task);
    }
}
