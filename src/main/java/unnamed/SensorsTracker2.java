/*
 * Wraps event reporting. Each helper builds a JSONObject of properties and passes it either to
 * sendTrack or to track2. sendTrack forwards to the Sensors Analytics shared instance, while
 * track2 can route through UroiReporter instead. trackValue, trackEvent, trackAction, trackClick
 * and trackPair catch any Exception, including JSONException from put, and print the stack trace,
 * so a failed report never reaches their caller.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker2 {
    /**
     * This is the only helper that calls track2 with autoReport true, so its event goes to
     * UroiReporter rather than straight to SensorsDataAPI.
     */
    public static void trackValue(String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), value);

            track2(StringDecoder.decode(""), properties, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty event name drops the event silently. Null properties are replaced with an
     * empty object, so both downstream paths always receive a non-null JSONObject.
     */
    public static void track2(String eventName, JSONObject properties, boolean autoReport) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (properties == null) {
            properties = new JSONObject();
        }
        // When autoReport is true, the event goes to the UroiReporter obtained for the application
        // from Utils.getApp(). When false, it takes the same route as the other helpers.
        if (autoReport) {
            UroiReporter.getInstance(Utils.getApp()).dispatch(eventName, properties);
        } else {
            sendTrack(eventName, properties);
        }
    }

    public static void trackEvent(String adUnitId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), adUnitId);

            sendTrack(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackAction(String action) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), action);

            sendTrack(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackClick(String desc) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), desc);

            sendTrack(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPair(String action, String value) {
        try {
            JSONObject properties = new JSONObject();
            // JSONObject.put replaces an existing key, so both properties survive only if their
            // names differ.
            properties.put(StringDecoder.decode(""), action);
            properties.put(StringDecoder.decode(""), value);

            sendTrack(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This repeats track2's guards because the helpers call it directly. It is the one place this
     * class reaches SensorsDataAPI.
     */
    public static void sendTrack(String eventName, JSONObject properties) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (properties == null) {
            properties = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public static void trackWithExtras(String eventName, String extras) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), eventName);
            properties.put(StringDecoder.decode(""), extras);
            properties.put(StringDecoder.decode(""), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only JSONException from the puts is caught. If one put fails, the later ones are
        // skipped, but the event is still sent with the properties added so far.
        sendTrack(StringDecoder.decode(""), properties);
    }
}
