/*
 * Implements TimeSource with two static helpers taking a clock; each helper's body throws
 * NullPointerException.
 */
package unnamed;

public final class ElapsedClock implements TimeSource {
    public static final long elapsedNow(ElapsedClock clock) {
        throw null;
    }

    public static final long markNow(ElapsedClock clock) {
        throw null;
    }
}
