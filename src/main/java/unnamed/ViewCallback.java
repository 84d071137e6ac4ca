package unnamed;

/** What a {@code MeteorVideoView} tells the ad that holds it; each event is optional. */
public interface ViewCallback {

    default void onError(int what, String message) {
        CallbackDispatcher.dispatchStatus(this, what, message);
    }

    /** Playback stalls. */
    default void onStutter() {
        CallbackDispatcher.dispatchStart(this);
    }

    default void onProgress(boolean restart, boolean ended, long current, long total) {
        CallbackDispatcher.dispatchProgress(this, restart, ended, current, total);
    }

    default void onClose() {
        CallbackDispatcher.dispatchClose(this);
    }

    default void onResume() {
        CallbackDispatcher.dispatchResume(this);
    }

    default void onPause() {
        CallbackDispatcher.dispatchPause(this);
    }
}
