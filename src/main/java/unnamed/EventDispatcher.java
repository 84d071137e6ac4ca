package unnamed;

import android.content.Context;

import com.calvevan.app.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the SDK's named events (name and parameters) to its event server through {@link EventReporter}. */
public class EventDispatcher {

    private static volatile EventDispatcher instance;

    private final Context context;

    private EventDispatcher(Context context) {
        this.context = context.getApplicationContext();
    }

    public static EventDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher(context);
                }
            }
        }
        return instance;
    }

    public void dispatch(String name, JSONObject params) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(""), name);
            event.put(StringDecoder.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new EventReporter(context).uploadEvent(event, null, null);
    }
}
