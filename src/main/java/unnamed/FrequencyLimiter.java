package unnamed;

/** Interstitials show at most once in {@link #MIN_INTERVAL_MS}. */
public final class FrequencyLimiter {

    static final long MIN_INTERVAL_MS = 3 * 60 * 1000L;
    private static final String LAST_SHOWN = "interstitial_last_shown";

    private FrequencyLimiter() {
    }

    public static boolean canShow() {
        return System.currentTimeMillis() - Prefs.getLong(LAST_SHOWN, 0L) >= MIN_INTERVAL_MS;
    }

    static void markShown() {
        Prefs.putLong(LAST_SHOWN, System.currentTimeMillis());
    }
}
