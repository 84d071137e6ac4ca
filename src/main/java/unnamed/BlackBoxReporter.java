package unnamed;

import com.calvevan.app.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Statistics of the device fingerprint (black box): whether a caller got one, how (1 sync, 0 async, -1 cache or
 * wait) and how long it took; and how the fingerprint SDK started.
 */
public final class BlackBoxReporter {

    private BlackBoxReporter() {
    }

    public static void report(boolean success, int type, long costMillis) {
        send(StringDecoder.decode(""), success, type, costMillis);
    }

    public static void reportStart(boolean success, long costMillis, int type) {
        send(StringDecoder.decode(""), success, type, costMillis);
    }

    private static void send(String event, boolean success, int type, long costMillis) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), success);
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), costMillis);
            StatisticsReporter.trackEvent(event, json);
        } catch (JSONException ignored) {
        }
    }
}
