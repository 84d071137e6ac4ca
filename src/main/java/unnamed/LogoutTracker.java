package unnamed;

/** Tracks the steps of the account logout. */
public final class LogoutTracker {

    private LogoutTracker() {
    }

    public static void track(String event) {
        SensorsTrackKt.trackEvent(event);
    }
}
