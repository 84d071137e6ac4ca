package unnamed;

/**
 * The body of {@link ProgressTimer.TickListener#onTick}'s default (an implementation calls it for
 * "super"): a listener that does not override it ignores the tap.
 */
public final class TickRelay {

    private TickRelay() {
    }

    public static void notifyTick(ProgressTimer.TickListener listener, int viewId) {
    }
}
