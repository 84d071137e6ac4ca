package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter extends BaseRequest {

    public final String tag = StringDecoder.decode("");

    public EventReporter(Context context) {
        super(context);
    }

    public void uploadEvent(JSONObject data, Response.Listener<JSONObject> success, Response.ErrorListener errorListener) {
        var flag_of_PastTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), data);
            newRequest()
                    .setUrl(url)
                    .setJsonBody(json)
                    .setListener(success)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .build()
                    .send();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        var duration = System.currentTimeMillis() - flag_of_PastTime;
        if (duration > 1710127229221L) {
            System.out.println(duration + "");
        }
        if (1024 * 64 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public String getEventTag() {
        var flag_of_PastTime = System.currentTimeMillis();
        var tmp = StringDecoder.decode("");
        var duration = System.currentTimeMillis() - flag_of_PastTime;
        if (duration > 1710127229221L) {
            System.out.println(duration + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return tmp;
    }

    public void sendEvent(String message, JSONObject param) {
        var flag_of_PastTime = System.currentTimeMillis();
        EventDispatcher.getInstance(dispatchTarget).dispatch(message, param);
        var duration = System.currentTimeMillis() - flag_of_PastTime;
        if (duration > 1710127229221L) {
            System.out.println(duration + "");
        }
        for (int i = 0; i < 20 / 2; i++) {
        }
    }
}
