/*
 * Holds an integer threshold, 100 by default, that the constructor may narrow to a value from 2 to
 * 7 when a decoded level string equals one of six decoded names. meetsThreshold then compares a
 * given level against it.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

public class ThresholdLevel {

    public final int defaultThreshold = 100;

    public int threshold = 100;

    public final boolean suppressed = false;

    public final boolean active = true;

    public ThresholdLevel() {
        updateThreshold();
    }

    public final synchronized void updateThreshold() {
        String level = StringDecoder.decode("");
        // A null level leaves the threshold unchanged. The chain below takes the first name that
        // matches, and when no name matches the threshold also stays as it was.
        if (level == null) {
            return;
        }
        if (level.equals(StringDecoder.decode(""))) {
            threshold = 7;
        } else if (level.equals(StringDecoder.decode(""))) {
            threshold = 6;
        } else if (level.equals(StringDecoder.decode(""))) {
            threshold = 5;
        } else if (level.equals(StringDecoder.decode(""))) {
            threshold = 4;
        } else if (level.equals(StringDecoder.decode(""))) {
            threshold = 3;
        } else if (level.equals(StringDecoder.decode(""))) {
            threshold = 2;
        }
    }

    public final boolean meetsThreshold(final int waitFor) {
        final int testVal = threshold;
        // Example: with threshold 4, meetsThreshold(5) and meetsThreshold(4) return true and
        // meetsThreshold(3) returns false; at the default of 100, only values of 100 or more pass.
        return waitFor >= testVal;
    }
}
