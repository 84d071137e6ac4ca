package unnamed;

import android.content.Context;

import com.calvevan.app.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Sends the SDK's named events (name and parameters) to its event server through {@link EventReporter}. */
public class EventDispatcher {

    private static volatile EventDispatcher instance;

    private final Context context;

    private final List<StartupResult> pending = new CopyOnWriteArrayList<>();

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

    /** Keeps an event until {@link #flush()}. */
    public void add(StartupResult result) {
        pending.add(result);
    }

    /** Sends the events kept so far. */
    public void flush() {
        for (StartupResult result : pending) {
            pending.remove(result);
            dispatch(result.name, result.params);
        }
    }
}
