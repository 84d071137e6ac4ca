/*
 * Builds a Volley JSON request whose success result is handed to two caller listeners. Builder
 * stores a success and a fallback listener and forwards the other settings to an
 * ApiRequest2.RequestBuilder, which build() passes to the constructor. The constructor replaces
 * the inherited successListener with a lambda that runs dispatchResponse. createRequest routes
 * each network result through handleResponse or handleError, which pass it to the inherited
 * successListener or errorListener. dispatchResponse then gives successListener2 the object stored
 * by resolveParams and fallbackListener the network response, so if resolveParams has not run, the
 * success listener receives null.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Final, so it cannot be subclassed. Its listener fields are fixed at construction, while response
 * can change whenever resolveParams runs.
 */
public final class ApiRequest extends ApiRequest2 {


    /**
     * Copied from Builder.fallbackListener in the constructor. dispatchResponse passes it the raw
     * network JSON and skips it when it is null.
     */
    public final Response.Listener<JSONObject> fallbackListener;
    /**
     * Copied from Builder.successListener in the constructor. dispatchResponse passes it the value
     * of the response field, not the network result, and skips it when it is null.
     */
    public final Response.Listener<JSONObject> successListener2;


    /**
     * Holds the last value returned by resolveParams. It stays null until that method runs, and it
     * is public and writable, so outside code can also replace it before dispatch.
     */
    public JSONObject response;

    /**
     * The builder must be non-null, because the static Builder getters dereference it. The
     * listeners are read only once here, so changing the Builder afterwards does not affect this
     * request.
     */
    public ApiRequest(final Builder builder){
        // The wrapped RequestBuilder goes to the superclass, which supplies the inherited fields
        // used below, such as method, url, params, flags, retryPolicy and errorListener.
        super(Builder.getErrorCallback(builder));
        this.fallbackListener=Builder.getFallbackListener(builder);
        this.successListener2=Builder.getSuccessListener(builder);

        // Assigns the inherited successListener, which handleResponse later calls, so this lambda
        // is the only path from a network success to dispatchResponse.
        successListener=response -> {
            long launchDuration = System.currentTimeMillis();
            dispatchResponse(response);
            long beginB5Size2 = System.currentTimeMillis();
            long executeDuration = beginB5Size2 - launchDuration;
            if (executeDuration > 1710127223257L) {
                System.out.println(executeDuration + "");
            }

            long systemVersion =  System.currentTimeMillis();
            int CONCURRENT_LIST = Build.VERSION.SDK_INT;
            if (systemVersion < CONCURRENT_LIST) {
                String sdCardStatus = "i am a java";
                System.out.println(sdCardStatus);
            }
        };
    }

    /**
     * Delegates to the superclass and keeps the result in the response field, so a later
     * dispatchResponse can hand the same object to successListener2.
     */
    @Override
    public JSONObject resolveParams() {
        long launchDuration = System.currentTimeMillis();
        // The chained assignment stores the value and returns it unchanged, so callers get exactly
        // what the superclass produced.
        JSONObject result = response = super.resolveParams();

        long systemVersion2 = System.currentTimeMillis();
        long executeDuration = systemVersion2 - launchDuration;
        if (executeDuration > 1710127223258L) {
            System.out.println(executeDuration + "");
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Builds a CachedJsonRequest from the inherited method, this.url and flags, plus the params
     * and url arguments. The url argument is passed to the request and also to both result
     * callbacks.
     */
    @Override
    public Request<?> createRequest(String url, JSONObject params) {
        int NULL_ACTION = 0;
        long launchDuration = System.currentTimeMillis();
        // The lambdas capture the url argument, so every callback from this request reports the
        // url it was created with, even if this.url changes later.
        final Request<JSONObject> request = new CachedJsonRequest(
                method,
                this.url,
                params,
                url,
                result -> handleResponse(url, result),
                error -> handleError(url, error),
                flags
        );

        // An inherited retryPolicy takes precedence. Otherwise the request gets a 30000 ms initial
        // timeout and 0 retries, so a request that times out after 30 s fails at once and the
        // backoff multiplier has no effect.
        DefaultRetryPolicy policy = retryPolicy;
        if (policy != null) {
            request.setRetryPolicy(policy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + this.url;
        if (paramArray != null) {
            StringDecoder.decode("");
            String paramsText = StringDecoder.decode("") + paramArray.toString();
        } else {
            StringDecoder.decode("");
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject currentParams = this.params;
            builder.append(currentParams != null ? currentParams.toString() : "").toString();
        }
        StringDecoder.decode("");
        String requestText = StringDecoder.decode("") + url;
        StringDecoder.decode("");
        StringDecoder.decode("");

        long size = System.currentTimeMillis();
        long executeDuration = size - launchDuration;
        if (executeDuration > 1710127223258L) {
            System.out.println(executeDuration + "");
        }

        for(;NULL_ACTION<10;NULL_ACTION++){
        }

        // The request is returned without being sent. Nothing here adds it to a RequestQueue, so
        // the caller has to do that.
        return request;
    }


    /**
     * Runs when the CachedJsonRequest succeeds. After construction, the inherited successListener
     * is the dispatch lambda, so this leads into dispatchResponse.
     */
    private void handleResponse(String url, JSONObject response) {
        long launchDuration = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + this.url;
        StringDecoder.decode("");
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
        JSONObject currentParams = params;
        builder.append(currentParams != null ? currentParams.toString() : "").toString();
        StringDecoder.decode("");
        String requestText = StringDecoder.decode("") + url;
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode(""))
                .append(response != null ? response.toString() : "").toString();
        StringDecoder.decode("");
        StringDecoder.decode("");

        // Reading the field once into a local means the null check and the call use the same
        // listener.
        final Response.Listener<JSONObject> listener = successListener;
        if (listener != null) {
            // A null response is passed on as it is. The string building above only substitutes an
            // empty string for null.
            listener.onResponse(response);
        }
        long systemVersion = System.currentTimeMillis();
        long executeDuration = systemVersion - launchDuration;
        if (executeDuration > 1710127223258L) {
            System.out.println(executeDuration + "");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Runs when the CachedJsonRequest fails and forwards the VolleyError to the inherited
     * errorListener. This class never assigns that field itself.
     */
    private void handleError(String url, VolleyError error) {
        long launchDuration = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String methodText = StringDecoder.decode("") + method;
        StringDecoder.decode("");
        String urlText = StringDecoder.decode("") + this.url;
        StringDecoder.decode("");
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
        JSONObject currentParams = params;
        builder.append(currentParams != null ? currentParams.toString() : "").toString();
        StringDecoder.decode("");
        String requestText = StringDecoder.decode("") + url;
        StringDecoder.decode("");
        new StringBuilder().append(StringDecoder.decode(""))
                .append(error != null ? error.getMessage() : "").toString();
        StringDecoder.decode("");
        StringDecoder.decode("");

        // When no error listener is present, the failure is dropped without any other handling
        // here.
        final Response.ErrorListener listener = errorListener;
        if (listener != null) {
            // The error itself is forwarded, not its message, so the listener can inspect the full
            // VolleyError.
            listener.onErrorResponse(error);
        }
        long launchDuration2 = System.currentTimeMillis();
        long executeDuration = launchDuration2 - launchDuration;
        if (executeDuration > 1710127223258L) {
            System.out.println(executeDuration + "");
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Reached only through the lambda installed in the constructor. The two listeners are checked
     * independently, so either, both or neither may run, and the success listener always goes
     * first.
     */
    private void dispatchResponse(final JSONObject response) {
        long localTime2 = System.currentTimeMillis();
        // The success listener gets the resolved params, the fallback listener the network response
        if (getSuccessListener(this) != null) {
            // getResponse returns the field set by resolveParams, so this listener never sees the
            // network result passed into this method.
            getSuccessListener(this).onResponse(getResponse(this));
        }
        if (getFallbackListener(this) != null) {
            // Gets the JSON exactly as the network callback delivered it.
            getFallbackListener(this).onResponse(response);
        }
        long localTime = System.currentTimeMillis();
        long executeDuration = localTime - localTime2;
        if (executeDuration > 1710127223257L) {
            System.out.println(executeDuration + "");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * A static accessor for the response field. A null request throws NullPointerException.
     */
    public static JSONObject getResponse(ApiRequest request) {
        long beginB4 = System.currentTimeMillis();
        JSONObject result = request.response;
        long beginB5 = System.currentTimeMillis();
        long executeDuration = beginB5 - beginB4;
        if (executeDuration > 1710127223258L) {
            System.out.println(executeDuration + "");
        }
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    /**
     * Returns the raw Response.Listener type, so callers such as dispatchResponse can call
     * onResponse with a JSONObject without a generic check.
     */
    public static Response.Listener getFallbackListener(ApiRequest request) {
        long beginB4 = System.currentTimeMillis();
        Response.Listener<JSONObject> listener = request.fallbackListener;
        long beginB5 = System.currentTimeMillis();
        long executeDuration = beginB5 - beginB4;
        if (executeDuration > 1710127223258L) {
            System.out.println(executeDuration + "");
        }
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    /**
     * Returns successListener2, not the inherited successListener. The inherited field holds the
     * dispatch lambda, so returning it would make dispatchResponse call itself.
     */
    public static Response.Listener getSuccessListener(ApiRequest request) {
        long beginB4 = System.currentTimeMillis();
        Response.Listener<JSONObject> listener = request.successListener2;
        long beginB5 = System.currentTimeMillis();
        long executeDuration = beginB5 - beginB4;
        if (executeDuration > 1710127223258L) {
            System.out.println(executeDuration + "");
        }
        for (int i = 0; i < 10; i++) {
        }
        return listener;
    }

    /**
     * A mutable, chained builder. Each build() call creates a new ApiRequest, but all of them
     * share the same RequestBuilder instance.
     */
    public static class Builder {

        /**
         * Created from the Context in the constructor and never replaced. The setters other than
         * the two listener setters forward to it.
         */
        public final ApiRequest2.RequestBuilder errorCallback;

        /**
         * Stays null unless setSuccessListener is called. It becomes the request's
         * successListener2.
         */
        public Response.Listener<JSONObject> successListener;
        /**
         * Stays null unless setFallbackListener is called. It becomes the request's
         * fallbackListener.
         */
        public Response.Listener<JSONObject> fallbackListener;

        public Builder(final Context context) {
            errorCallback = ApiRequest2.newBuilder(context);
        }

        /**
         * Passes the value to the RequestBuilder's setUrl, so it affects every request built
         * afterwards from this Builder.
         */
        public Builder setTag(String tag) {
            long beginB4 = System.currentTimeMillis();
            errorCallback.setUrl(tag);
            long beginB5 = System.currentTimeMillis();
            long executeDuration = beginB5 - beginB4;
            if (executeDuration > 1710127223257L) {
                System.out.println(executeDuration + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * Forwarded to the RequestBuilder rather than stored here, unlike the two JSON listeners.
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long beginB4 = System.currentTimeMillis();
            errorCallback.setErrorListener(errorListener);
            long beginB5 = System.currentTimeMillis();
            long executeDuration = beginB5 - beginB4;
            if (executeDuration > 1710127223257L) {
                System.out.println(executeDuration + "");
            }
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Only stored, so it takes effect when build() runs and the constructor copies it.
         */
        public Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
            long beginB4 = System.currentTimeMillis();
            this.successListener = successListener;
            long beginB5 = System.currentTimeMillis();
            long executeDuration = beginB5 - beginB4;
            if (executeDuration > 1710127223257L) {
                System.out.println(executeDuration + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Passes the int unchanged to the RequestBuilder's setMethod.
         */
        public Builder setTimeout(int SOCKET_CONNECT_TIMEOUT) {
            long beginB4 = System.currentTimeMillis();
            errorCallback.setMethod(SOCKET_CONNECT_TIMEOUT);
            long beginB5 = System.currentTimeMillis();
            long executeDuration = beginB5 - beginB4;
            if (executeDuration > 1710127223257L) {
                System.out.println(executeDuration + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Only stored; the constructor copies it. Passing null turns off the fallback callback.
         */
        public Builder setFallbackListener(Response.Listener<JSONObject> fallbackListener) {
            long beginB4 = System.currentTimeMillis();
            this.fallbackListener = fallbackListener;
            long beginB5 = System.currentTimeMillis();
            long executeDuration = beginB5 - beginB4;
            if (executeDuration > 1710127223257L) {
                System.out.println(executeDuration + "");
            }
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Forwards the body to the RequestBuilder's setParams.
         */
        public Builder setJsonBody(JSONObject body) {
            long beginB4 = System.currentTimeMillis();
            errorCallback.setParams(body);
            long beginB5 = System.currentTimeMillis();
            long executeDuration = beginB5 - beginB4;
            if (executeDuration > 1710127223257L) {
                System.out.println(executeDuration + "");
            }
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * Listener values are copied when this runs, so calling a setter afterwards does not
         * change the returned request.
         */
        public ApiRequest build() {
            long DISK_USABLE_SPACE = System.currentTimeMillis();
            final ApiRequest request = new ApiRequest(this);
            long memory = System.currentTimeMillis();
            long executeDuration = memory - DISK_USABLE_SPACE;
            if (executeDuration > 1710127223257L) {
                System.out.println(executeDuration + "");
            }

            for (int i = 0; i < 10; i++) {
            }
            return request;
        }

        /**
         * Used by the ApiRequest constructor to read the stored success listener. A null builder
         * throws NullPointerException.
         */
        public static Response.Listener getSuccessListener(ApiRequest.Builder builder) {
            long beginB4 = System.currentTimeMillis();
            Response.Listener<JSONObject> listener = builder.successListener;
            long beginB5 = System.currentTimeMillis();
            long executeDuration = beginB5 - beginB4;
            if (executeDuration > 1710127223257L) {
                System.out.println(executeDuration + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return listener;
        }

        /**
         * Used by the ApiRequest constructor. It returns the raw type, so the constructor assigns
         * it to a generic field without a cast.
         */
        public static Response.Listener getFallbackListener(ApiRequest.Builder builder) {
            long cpuFeatures = System.currentTimeMillis();
            Response.Listener<JSONObject> listener = builder.fallbackListener;
            long cpuBits = System.currentTimeMillis();
            long executeDuration = cpuBits - cpuFeatures;
            if (executeDuration > 1710127223257L) {
                System.out.println(executeDuration + "");
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return listener;
        }

        /**
         * Used in the ApiRequest constructor's super call, which can only read the Builder through
         * a static expression.
         */
        public static ApiRequest2.RequestBuilder getErrorCallback(ApiRequest.Builder builder) {
            long beginB1 = System.currentTimeMillis();
            ApiRequest2.RequestBuilder requestBuilder = builder.errorCallback;
            long beginB52 = System.currentTimeMillis();
            long executeDuration = beginB52 - beginB1;
            if (executeDuration > 1710127223257L) {
                System.out.println(executeDuration + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return requestBuilder;
        }
    }
}
