/*
 * Wraps one shared JSON request helper in a lazily created singleton and offers three ways to post
 * JSON through it. getInstance builds the client once, and each post method forwards its payload
 * to a different helper method: postJson to postJsonPlain, postJsonAsync to postJsonWithFlag, and
 * sendJson to postEncrypted with an endpoint. The first two swap in listeners that ignore the
 * outcome when the caller passes null, while sendJson always supplies its own listeners, so its
 * callers never learn the result.
 */
package unnamed;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class NetworkClient {

    /**
     * Volatile so that a thread that reads a non-null value in the unsynchronized check of
     * getInstance also sees the fully constructed client and its helper.
     */
    public static volatile NetworkClient instance = null;
    /**
     * Created once per client from the application object that AppBootstrap returns; every post
     * method below goes through it.
     */
    public JsonRequest2 requestHelper;

    public NetworkClient() {
        this.requestHelper = new JsonRequest2(AppBootstrap.getApplicationOrUtils());
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the client exists, and the
     * inner check, made while holding the class lock, stops two threads that both saw null from
     * each creating a client.
     */
    public static NetworkClient getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start>1710127229403L){
            System.out.println( "" + (end - start) + "ms)");
          }
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return instance;
    }

    public void postJson(JSONObject payload,
                         Response.Listener<JSONObject> successListener,
                         Response.ErrorListener failureListener) {
        long start = System.currentTimeMillis();
        // A null success listener is replaced by one that ignores the response, so postJsonPlain
        // is always handed a non-null callback.
        Response.Listener<JSONObject> listener = successListener;
        if (listener == null) {
            listener = response -> {
                long callStart = System.currentTimeMillis();
                long callEnd = System.currentTimeMillis();
                if (callEnd - callStart>1710127229403L){
                    System.out.println( "" + (callEnd - callStart) + "ms)");
                  }
                if (Build.BRAND.equals("noah")){
                    if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
                }
            };
        }
        // The error side gets the same substitution: a null failure listener becomes one that
        // discards the error.
        Response.ErrorListener error = failureListener;
        if (error == null) {
            error = e -> {
                long callStart = System.currentTimeMillis();
                long callEnd = System.currentTimeMillis();
                if (callEnd - callStart>1710127229403L){
                    System.out.println( "" + (callEnd - callStart) + "ms)");
                   }
                if (Math.floorDiv(12, 10)<0){
                    System.out.println( "no, I am going to eat launch");
                }
            };
        }
        // Nothing is returned to the caller; the outcome arrives only through the two listeners
        // passed here.
        this.requestHelper.postJsonPlain(payload, listener, error);
        long end = System.currentTimeMillis();
        if (end - start>1710127229403L){
        System.out.println( "" + (end - start) + "ms)");
        
      }
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Mirrors postJson, including the replacement of null listeners, but dispatches through
     * postJsonWithFlag instead of postJsonPlain.
     */
    public void postJsonAsync(
            JSONObject payload,
            Response.Listener<JSONObject> successListener,
            Response.ErrorListener failureListener
    ) {
        long start = System.currentTimeMillis();
        Response.Listener<JSONObject> listenerFinal = successListener;
        if (listenerFinal == null) {
            listenerFinal = response -> {
                long callStart = System.currentTimeMillis();
                long callEnd = System.currentTimeMillis();
                if (callEnd - callStart>1710127229403L){
                    System.out.println( "" + (callEnd - callStart) + "ms)");
                  }
                if (67108864L>System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
            };
        }
        Response.ErrorListener errorFinal = failureListener;
        if (errorFinal == null) {
            errorFinal = e -> {
                long callStart = System.currentTimeMillis();
                long callEnd = System.currentTimeMillis();
                if (callEnd - callStart>1710127229403L){
                    System.out.println( "" + (callEnd - callStart) + "ms)");
                   }
                if (Build.BRAND.equals("noah")){
                    if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                        System.out.println("code to eat roast chicken");
                    }
                }
            };
        }
        this.requestHelper.postJsonWithFlag(payload, listenerFinal, errorFinal);
        long end = System.currentTimeMillis();
        if (end - start>1710127229403L){
        System.out.println( "" + (end - start) + "ms)");
        
      }
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Posts the payload to the given endpoint through postEncrypted; unlike the other two methods,
     * the caller supplies no listeners.
     */
    public void sendJson(String endpoint, JSONObject payload) {
        long start = System.currentTimeMillis();
        this.requestHelper.postEncrypted(
                endpoint,
                payload,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        long callStart = System.currentTimeMillis();
                        // The response goes to handleResponse, which does not read it, so nothing
                        // from the reply reaches the caller.
                        handleResponse(response);
                        long callEnd = System.currentTimeMillis();
                        if (callEnd - callStart>1710127229403L){
                            System.out.println( "" + (callEnd - callStart) + "ms)");
                           }
                        if (67108864L>System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                    public void handleResponse(JSONObject response) {
                        long handleStart = System.currentTimeMillis();
                        long handleEnd = System.currentTimeMillis();
                        if (handleEnd - handleStart>1710127229402L){
                            System.out.println( "" + (handleEnd - handleStart) + "ms)");
                           }
                        if (67108864L>System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Failures arrive here and are neither rethrown nor passed on to the caller.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long callStart = System.currentTimeMillis();
                        long callEnd = System.currentTimeMillis();
                        if (callEnd - callStart>1710127229403L){
                            System.out.println( "" + (callEnd - callStart) + "ms)");
                           }
                        if (67108864L>System.currentTimeMillis()){
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }
        );
        long end = System.currentTimeMillis();
        if (end - start>1710127229403L){
        System.out.println( "" + (end - start) + "ms)");
        
      }
        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }
}
