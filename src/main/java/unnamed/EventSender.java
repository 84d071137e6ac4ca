package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Sends one of {@link UroiReporter}'s events at once, through the SDK's event dispatcher. */
public class EventSender {

    private final Context context;

    public EventSender(Context context) {
        this.context = context;
    }

    public void send(String key, JSONObject payload) {
        EventDispatcher.getInstance(context).dispatch(key, payload);
    }
}
