package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * Runs page work on the main thread (now or after a delay) or on a background thread (the SDK's
 * {@link ThreadUtils}).
 */
public final class TaskExecutor2 {

    /** Runs the task on the main thread: at once when called there, else posted. */
    public static void execute(Runnable task) {
        ThreadUtils.runInUIThread(task, true);
    }

    /** Runs the task on a background thread when async, else on the main thread. */
    public static void execute(Runnable task, boolean async) {
        if (async) {
            executeAsync(task);
        } else {
            execute(task);
        }
    }

    public static void executeAsync(Runnable task) {
        ThreadUtils.runInGlobalWorkThread(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        ThreadUtils.runInUIThreadDelayed(task, delayMillis);
    }
}
