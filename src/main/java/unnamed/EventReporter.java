/*
 * Sends analytics events through the SDK's network controller. report packs a value and a device
 * id into a JSONObject, and sendEvent hands it with the event name to the EventDispatcher for this
 * controller's context. uploadEvent takes another path: it wraps the data in an outer JSON object
 * and posts it as a Volley request to a URL built by getUrl, with one retry. The listeners the
 * caller passes to uploadEvent receive the response or the error.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter extends BaseNetController {

    public final String tag = StringDecoder.decode("");

    public EventReporter(Context context) {
        super(context);
    }

    /**
     * Builds a new reporter from AdCoreConfig's context on every call; no instance is kept or
     * shared.
     */
    public static EventReporter getInstance() {
        return new EventReporter(AdCoreConfig.getContext());
    }

    /**
     * 上报一个事件：事件名、它的值与设备 id。
     */
    public void report(String event, String value, String deviceId) {
        JSONObject param = new JSONObject();
        // A JSONException here is only printed. sendEvent still runs with whatever keys were added
        // before the failure.
        try {
            param.put(StringDecoder.decode(""), value);
            param.put(StringDecoder.decode(""), deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(event, param);
    }

    public void uploadEvent(JSONObject data, Response.Listener<JSONObject> success, Response.ErrorListener errorListener) {
        var flag_of_PastTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(""));
        JSONObject json = new JSONObject();
        // The put and the request share one try block, so if the put throws, nothing is sent and
        // neither listener is called.
        try {
            json.put(StringDecoder.decode(""), data);
            // With a retry count of 1, Volley makes at most one retry after the first attempt,
            // using its default timeout and backoff multiplier.
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(errorListener)
                    .retryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                    .build()
                    .request();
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
    public String getFunName() {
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
        // Dispatch goes through the EventDispatcher that getInstance returns for mContext, the
        // controller's own context.
        EventDispatcher.getInstance(mContext).dispatch(message, param);
        var duration = System.currentTimeMillis() - flag_of_PastTime;
        if (duration > 1710127229221L) {
            System.out.println(duration + "");
        }
        for (int i = 0; i < 20 / 2; i++) {
        }
    }
}
