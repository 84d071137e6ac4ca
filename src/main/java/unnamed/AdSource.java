package unnamed;

/** The state of the app's preloaded ad, as the interstitial pages ask it. */
public final class AdSource {

    private AdSource() {
    }

    /** A preloaded ad waits in the cache. */
    public static boolean isReady() {
        return AdManager.getState() == AdManager.CACHED;
    }

    /** No preload is running, so one may start. */
    public static boolean canLoad() {
        return AdManager.getState() == AdManager.IDLE;
    }
}
