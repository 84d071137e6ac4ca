package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs page work on the main thread after a delay.
 */
public final class TaskExecutor2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
