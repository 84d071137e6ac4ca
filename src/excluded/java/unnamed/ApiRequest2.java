/*
 * Builds signed JSON requests and sends them through a Volley RequestQueue. A caller gets a
 * RequestBuilder from newBuilder, which already holds the queue returned by JsonConfig for the
 * context. The caller sets the url, method, params or a param array, the listeners and a retry
 * policy, then calls build, which checks the url and copies each builder field into a new
 * ApiRequest2. send then builds the signed device body, resolves the payload, wraps both in an
 * ApiRequest and adds it to the queue. Volley results come back through handleResponse or
 * handleError, which pass them to the stored listeners when those are set.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One configured call. Fields are public and hold the same object references the builder had, so
 * changing a builder's params object after build also changes what this request sends.
 */
public class ApiRequest2 {
    public static final String DECODED_VALUE = StringDecoder.decode("");
    public Context context;
    public RequestQueue requestQueue;
    /**
     * A Volley Request.Method constant; the builder defaults it to POST.
     */
    public int method;
    /**
     * build rejects a null url, but the constructor itself does not check, so a request made
     * directly from a builder can still carry null here.
     */
    @NonNull
    public String url;
    /**
     * The object payload, used only when paramArray is null or empty; build replaces a null value
     * with an empty JSONObject.
     */
    public JSONObject params;
    /**
     * Takes precedence over params in resolveParams when it holds at least one element.
     */
    public JSONArray paramArray;
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;
    /**
     * When null, createRequest uses a 10 second timeout with Volley's default retry count and
     * backoff.
     */
    public DefaultRetryPolicy retryPolicy;
    /**
     * Passed unchanged to the ApiRequest constructor; the builder starts it at 0.
     */
    public int flags;

    /**
     * Copies state through the builder's static getters rather than its fields; it does no
     * validation of its own, which is build's job.
     */
    public ApiRequest2(RequestBuilder builder) {
        params = RequestBuilder.getParams(builder);
        paramArray = RequestBuilder.getParamArray(builder);
        url = RequestBuilder.getUrl(builder);
        successListener = RequestBuilder.getSuccessListener(builder);
        errorListener = RequestBuilder.getErrorListener(builder);
        context = RequestBuilder.getContext(builder);
        retryPolicy = RequestBuilder.getRetryPolicy(builder);
        requestQueue = RequestBuilder.getRequestQueue(builder);
        method = RequestBuilder.getMethod(builder);
        flags = RequestBuilder.getFlags(builder);
    }
    //===============对外接口
    public static RequestBuilder newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        RequestQueue requestQueue = null;
        requestQueue = JsonConfig.getRequestQueue(context);
        RequestBuilder builder = RequestBuilder.create(context, requestQueue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229000L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return builder;
    }

    /**
     * Picks the payload and wraps it with DeviceParamsUtils. For example, an array of length 0
     * counts as absent, so params is wrapped instead; an array with one element wins even when
     * params also has entries.
     */
    public JSONObject resolveParams() {
        long startTime = System.currentTimeMillis();
        JSONObject result;
        //参数列表
        if (paramArray != null && paramArray.length() > 0) {
            result = DeviceParamsUtils.wrapJsonArray(paramArray);
        } else {
            result = DeviceParamsUtils.wrapJsonObject(params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229000L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {}
        return result;
    }
    /**
     * The order matters. The signed body is built first, and a JSONException thrown there is
     * printed and stops the method before anything is queued, so neither listener hears about that
     * failure.
     */
    public final void send() {
        long startTime = System.currentTimeMillis();
        try {
            // false selects generateSign rather than generateOpenSign; the resulting body string
            // becomes the request tag and later the key given to both handlers.
            String txt = buildSignedBody(false);
            JSONObject newParams = resolveParams();
            // The tag and the resolved payload are separate values: the signed device body travels
            // as the tag, the wrapped params as the JSON body.
            Request<?> request = createRequest(txt, newParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229000L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Creates an ApiRequest whose success and error callbacks go back through this object's
     * handlers, so listener null checks and any per-call work stay here rather than in ApiRequest.
     */
    public Request<?> createRequest(String tag, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        Request<JSONObject> requestN = null;

        // The lambdas capture tag, so each queued request reports its own signed body as the key
        // even when several requests share one ApiRequest2.
        requestN = new ApiRequest(method, url, jsonObject, tag, response -> {
            handleResponse(tag, response);

        }, error -> {
            handleError(tag, error);

        }, flags);
        // A builder policy is applied as given; otherwise the fallback below is used.
        if (retryPolicy != null) {
            requestN.setRetryPolicy(retryPolicy);
        } else {
            // 10000 ms is the initial socket timeout, four times Volley's 2500 ms default, while
            // the retry count and backoff multiplier keep Volley's defaults.
            requestN.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        String a = StringDecoder.decode("");
        String b = StringDecoder.decode("");
        a+=method;
        b+=url;
        if(paramArray!=null){ b+=StringDecoder.decode("") + paramArray.toString(); }
        else{ b+= StringDecoder.decode("") + ((params != null) ? params.toString() : ""); }

        String c = StringDecoder.decode("");
        c+=tag;
        StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229000L) {
            System.out.println(elapsed + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return requestN;
    }
    /**
     * Runs on the thread Volley delivers responses on; a null successListener means the response
     * is dropped with no other effect.
     */
    private void handleResponse(String key,JSONObject response) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        String a = StringDecoder.decode("");
        String b = StringDecoder.decode("");
        a+=method;
        b+=url;
        b+= StringDecoder.decode("") + ((params != null) ? params.toString() : "");
        String c = StringDecoder.decode("");
        c+=key;
        b+= StringDecoder.decode("") + ((response != null) ? response.toString() : "");
        StringDecoder.decode("");
        // The check lets callers that only care about errors omit the success listener.
        if (successListener != null) {
            successListener.onResponse(response);

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229000L) {
            System.out.println(elapsed + "");
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    /**
     * Mirrors handleResponse for failures; error may carry a null message, which the code guards
     * against when reading it.
     */
    private void handleError(String key,VolleyError error) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        StringDecoder.decode("");
        String a = StringDecoder.decode("");
        String b = StringDecoder.decode("");
        a+=method;
        b+=url;
        b+= StringDecoder.decode("") + ((params != null) ? params.toString() : "");
        String c = StringDecoder.decode("");
        c+=key;
        b+= StringDecoder.decode("") + ((error != null) ? error.getMessage() : "");
        StringDecoder.decode("");
        // Without an error listener, a network or server failure is not reported anywhere.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229000L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Builds the device JSON, adds the current time, signs the object, stores the signature, lets
     * AdRequestSigner add its own signing data, and serialises the result.
     */
    public String buildSignedBody(boolean useOpenSign) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObj = DeviceParamsUtils.buildDeviceJson(context);
        // Because this is the current time in milliseconds, two calls a millisecond apart produce
        // different bodies.
        long mId = System.currentTimeMillis();
        // The timestamp is inserted before signing, so it is part of the object that generateSign
        // or generateOpenSign receives.
        jsonObj.put(StringDecoder.decode(""), mId);


        // 签名
        String sign;
        // true selects the open signing variant; send always passes false.
        if (useOpenSign) {
            sign = EncodeUtils.generateOpenSign(jsonObj);
        } else {
            sign = EncodeUtils.generateSign(jsonObj);
        }
        // The signature is stored after it is computed, so it is not part of its own input.
        jsonObj.put(StringDecoder.decode(""), sign);
        // Runs after the sign field is added, so whatever attachSign writes is not covered by the
        // signature computed above.
        AdRequestSigner.attachSign(jsonObj);
        String body = jsonObj.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229000L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return body;
    }
    //===================构造JsonRequest===================
    public static class RequestBuilder {

        /**
         * Set only by the constructor; there is no setter for it.
         */
        public Context context;
        /**
         * Null after the public constructor alone; only create fills it.
         */
        public RequestQueue requestQueue;

        /**
         * Default method, kept when setMethod is never called.
         */
        public int method=Request.Method.POST;

        public String url;
        public JSONObject params;
        public JSONArray paramArray;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener errorListener;
        public DefaultRetryPolicy retryPolicy;
        public int flags=0;

        /**
         * Static so that the outer constructor can read each field through a call on the builder
         * it was given; the other getters below follow the same pattern.
         */
        public static int getMethod(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            int value = builder.method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }
        public static DefaultRetryPolicy getRetryPolicy(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            DefaultRetryPolicy value = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }
        public static String getUrl(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            String value = builder.url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        }
        public static Response.ErrorListener getErrorListener(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Response.ErrorListener value = builder.errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return value;
        }
        public static Context getContext(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Context value = builder.context;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        }
        /**
         * Declared with the raw Listener type, so the outer constructor's assignment to a Listener
         * of JSONObject compiles with only an unchecked warning.
         */
        public static Response.Listener getSuccessListener(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> value = builder.successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }
        /**
         * Returns the flags field, which stays at its initial 0 because no setter for it is shown.
         */
        public static int getFlags(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            int value = builder.flags;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
            return value;
        }
        public static RequestQueue getRequestQueue(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue value = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }
        public static JSONObject getParams(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject value = builder.params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        }
        public static JSONArray getParamArray(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray value = builder.paramArray;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        }

        /**
         * Sets only the context; method and flags keep their field defaults, and every other field
         * stays null.
         */
        public RequestBuilder(Context context) {
            this.context = context;
        }
        /**
         * The path newBuilder uses: it fills the queue field that the public constructor leaves
         * null.
         */
        public static RequestBuilder create(Context context, RequestQueue requestQueue) {
            long startTime = System.currentTimeMillis();
            RequestBuilder builder = new RequestBuilder(context);
            builder.requestQueue = requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return builder;
        }

        /**
         * Accepts any value, including null; a missing url is reported only when build runs.
         */
        public RequestBuilder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }


        /**
         * Expects one of the Request.Method constants; the value is not checked here and goes
         * straight to ApiRequest.
         */
        public RequestBuilder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            for (int i = 0; i < 10; i++) {}
            return this;
        }


        /**
         * Passing null restores the 10 second fallback chosen in createRequest.
         */
        public RequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }
        /**
         * build an ApiRequest2
         */
        public ApiRequest2 build() {
            long startTime = System.currentTimeMillis();
            // Ensures params is never null for resolveParams, which falls back to it whenever the
            // array is empty. The builder itself is modified, so it keeps the empty object for
            // later builds.
            if (params == null) {
                params = new JSONObject();
            }
            // The url is the only required field; the exception is thrown only after params has
            // been defaulted.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127229000L) {
                    System.out.println(elapsed + "");
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                throw e;
            }

            // The builder can be reused afterwards; each build makes a new ApiRequest2 that refers
            // to the same params, array and listener objects.
            ApiRequest2 request = new ApiRequest2(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return request;
        }
        /**
         * set success listener handle  response
         */
        public RequestBuilder setSuccessListener(Response.Listener<JSONObject> mSuccessListener) {
            long startTime = System.currentTimeMillis();
            this.successListener = mSuccessListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * A null value is allowed here and becomes an empty JSONObject at build time.
         */
        public RequestBuilder setParams(JSONObject mparams) {
            long startTime = System.currentTimeMillis();
            this.params = mparams;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * set param array
         */
        public RequestBuilder setParamArray(JSONArray mparamArray) {
            long startTime = System.currentTimeMillis();
            this.paramArray = mparamArray;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * set error listener for error Response
         */
        public RequestBuilder setErrorListener(Response.ErrorListener mErrorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = mErrorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229000L) {
                System.out.println(elapsed + "");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

    }

}
