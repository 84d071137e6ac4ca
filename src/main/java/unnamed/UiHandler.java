package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class UiHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiHandler() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
