package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * Times the play of a video ad (RewardVideoLoader2): {@link #report} starts it for the position that shows it,
 * {@link #finish} ends it, keeping how long the last play of that position took.
 */
public final class AdReporter {

    private static AdReporter sInstance;

    private String position;
    private long startedAt;
    private long lastPlayTime;

    private AdReporter() {
    }

    public static synchronized AdReporter forAd(Context context) {
        if (sInstance == null) {
            sInstance = new AdReporter();
        }
        return sInstance;
    }

    public synchronized void report(String position) {
        this.position = position;
        this.startedAt = SystemClock.elapsedRealtime();
    }

    public synchronized void finish() {
        if (position != null) {
            lastPlayTime = SystemClock.elapsedRealtime() - startedAt;
            position = null;
        }
    }
}
