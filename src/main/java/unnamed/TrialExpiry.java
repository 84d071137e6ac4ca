/*
 * Records a per-key timestamp through Debugger and reports a key as expired once more than two
 * days have passed since that saved time.
 */
package unnamed;

public class TrialExpiry {
    public static boolean isExpired(String keyId) {
        long now = System.currentTimeMillis();
        long savedTime = loadTimestamp(keyId);
        // 2 * 24 * 60 * 60 * 1000 is 172,800,000 ms, which fits in an int before it is widened for
        // the long comparison.
        boolean expired = now - savedTime > 2 * 24 * 60 * 60 * 1000;
        return expired;
    }

    public static void saveTimestamp(String keyId) {
        long now = System.currentTimeMillis();
        Debugger.save(keyId, now);
    }

    public static long loadTimestamp(String keyId) {
        return Debugger.load(keyId);
    }
}
