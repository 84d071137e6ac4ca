package unnamed;

/**
 * The bodies of {@link ViewCallback}'s default methods (an implementation calls them for "super"):
 * a callback that does not override an event ignores it.
 */
public final class CallbackDispatcher {

    private CallbackDispatcher() {
    }

    public static void dispatchStatus(ViewCallback callback, int what, String message) {
    }

    public static void dispatchStart(ViewCallback callback) {
    }

    public static void dispatchProgress(ViewCallback callback, boolean restart, boolean ended, long current, long total) {
    }

    public static void dispatchClose(ViewCallback callback) {
    }

    public static void dispatchResume(ViewCallback callback) {
    }

    public static void dispatchPause(ViewCallback callback) {
    }
}
