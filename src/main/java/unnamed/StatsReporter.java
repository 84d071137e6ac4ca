package unnamed;

import android.os.Bundle;

/**
 * Reports what happens on a meteor ad page to the ad's {@link InteractionListener}, with the page's
 * figures (played time, stutter, end state, the clicked view) in a Bundle.
 */
public final class StatsReporter {

    /** Gives the page's figures at the moment of the report. */
    public interface ExtraProvider {
        Bundle getExtraInfo();
    }

    private StatsReporter() {
    }

    /** A page event (1000 shown, 1001 end card). */
    public static void report(int event, InteractionListener listener, ExtraProvider extras) {
        if (listener != null) {
            listener.onReport(event, extrasOf(extras));
        }
    }

    /** A click on the ad shown at {@code position}. */
    public static void report(InteractionListener listener, MediaSource ad, String position, ExtraProvider extras) {
        if (listener != null) {
            listener.onAdClick(ad, position, extrasOf(extras));
        }
    }

    public static BundleBuilder builder() {
        return new BundleBuilder();
    }

    private static Bundle extrasOf(ExtraProvider extras) {
        Bundle bundle = extras != null ? extras.getExtraInfo() : null;
        return bundle != null ? bundle : new Bundle();
    }
}
