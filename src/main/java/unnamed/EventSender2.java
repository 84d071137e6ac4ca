package unnamed;

import android.content.Context;

import com.xm.ark.statistics.Statistics;

import org.json.JSONObject;

/** Hands an ad or app event, with its properties, to the statistics SDK (SensorsData, {@link Statistics}). */
public class EventSender2 {

    private static final EventSender2 INSTANCE = new EventSender2();

    public static EventSender2 getInstance() {
        return INSTANCE;
    }

    public void send(Context context, String event, JSONObject properties) {
        Statistics.getInstance(context).track(event, properties);
    }
}
