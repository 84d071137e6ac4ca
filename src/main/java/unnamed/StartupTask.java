package unnamed;

import android.os.Process;
import android.os.SystemClock;

import com.calvevan.app.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/** The time from the start of the app's process to the moment it is made ({@link StartupTimer#measure()}). */
public class StartupTask extends StartupResult {

    public StartupTask(JSONObject extra) {
        super(StringDecoder.decode(""), build(extra));
    }

    private static JSONObject build(JSONObject extra) {
        JSONObject params = new JSONObject();
        try {
            if (extra != null) {
                params = new JSONObject(extra.toString());
            }
            params.put(StringDecoder.decode(""), SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
