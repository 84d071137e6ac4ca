package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs a dialog's dismiss task on the main thread after a delay, or drops it. */
public final class DismissScheduler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private DismissScheduler() {
    }

    public static void schedule(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        MAIN.removeCallbacks(task);
    }
}
