package unnamed;

/**
 * Stutter detection of the meteor video pages: over a window of at least
 * {@link #MIN_DETECTION_DURATION}, the real time that passed is compared with the video time that passed.
 */
public final class StutterConfig {

    /** Shortest window of progress samples that is judged. */
    public static final long MIN_DETECTION_DURATION = 3000L;
    /** A lag this long counts as one stutter. */
    public static final long MIN_STEP_DURATION = 1000L;
    /** A lag this long means the video stalls: the page stops it. */
    public static final long MIN_PAUSE_DURATION = 2500L;

    private StutterConfig() {
    }
}
