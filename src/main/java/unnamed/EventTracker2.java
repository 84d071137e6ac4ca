package unnamed;

import com.calvevan.app.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/** Tracks the steps of the launch as SensorsData events. */
public final class EventTracker2 {

    private EventTracker2() {
    }

    public static void trackEvent(String event, String detail) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsAnalyticsHelper.trackEvent2(event, properties);
    }

    public static void logEvent(String event, boolean result) {
        trackEvent(event, String.valueOf(result));
    }

    /** Tracks where the app was opened from. */
    public static void track(String referrer) {
        trackEvent(StringDecoder.decode(""), referrer);
    }
}
