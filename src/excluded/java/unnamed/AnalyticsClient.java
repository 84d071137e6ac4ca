/*
 * Sends analytics data as JSON POST requests through the request builder inherited from
 * BaseRequest. Each post method gets a URL from buildUrl and puts its arguments into a new
 * JSONObject. It then chains the URL, body, listeners and POST method onto newRequest(), builds
 * the request and sends it, so results reach the caller only through the given listeners. Field
 * keys and paths come from StringDecoder.decode.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class AnalyticsClient extends BaseRequest {
	public static final String ENDPOINT_PRIMARY = StringDecoder.decode("");
	public static final String ENDPOINT_SECONDARY = StringDecoder.decode("");
	
    public AnalyticsClient(Context context) {
        super(context);
    }
    
    /**
     * Returns the decoded string, and the timing lines around it do not change what is returned.
     */
    @Override
    public String getName() {
    	long startTime = System.currentTimeMillis();
        String repeat = StringDecoder.decode("");
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127227958L) {
            System.out.println(elapsed + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return repeat;
    }

    /**
     * Wraps the single event string in a one-field JSON body and posts it. An exception thrown
     * while filling the body or building and sending the request is caught and dropped without a
     * trace, so this method calls neither listener for it.
     */
    public void postEvent(String event, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    	long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), event);
            newRequest().setUrl(url).setBody(obj).onSuccess(listener)
                    .onError(errorListener).setMethod(Request.Method.POST).build().send();
        } catch (Exception ignored) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127227958L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    
    /**
     * Posts priority, milliseconds and cw as three fields of one JSON body to ENDPOINT_SECONDARY.
     * Unlike postEvent, an exception here is printed with its stack trace, but this method still
     * passes nothing about it to the listeners.
     */
    public void postTimedEvent(long milliseconds, int priority, int cw, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    	long startTime = System.currentTimeMillis();
        String url = buildUrl(ENDPOINT_SECONDARY);
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode(""), priority);
            obj.put(StringDecoder.decode(""), milliseconds);
            obj.put(StringDecoder.decode(""), cw);
            newRequest().setUrl(url).setBody(obj).onSuccess(listener)
                    .onError(errorListener).setMethod(Request.Method.POST).build().send();
        } catch(Exception e) {
        	e.printStackTrace();
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127227958L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
