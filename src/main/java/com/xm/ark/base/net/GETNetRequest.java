/*
 * Builds Volley GET requests that return the response body as a String and pass it, or any
 * failure, to the listeners the request holds. Callers get a builder from requestBuilder, set at
 * least the URL and call build, which refuses to build without a URL. createRequest wraps the URL
 * in a StringRequest whose two callbacks optionally assemble log text, then forward the result to
 * mListener or mErrorListener when those are set.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {

    /**
     * Called from GETNetBuilder.build_2 once the URL is known to be non-null.
     */
    protected GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder) {
        super(requestBuilder);
    }

    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        // Binds the builder to the request queue that NetWorker returns for this context.
        GETNetBuilder builder = new GETNetBuilder(context, NetWorker.getRequestQueue(context));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return builder;
    }

    @Override
    protected Request<?> createRequest(String url, JSONObject data) {
        // On success, optionally assembles log text from the method, URL, request data and the url
        // argument, turning null data or a null response into empty text, then passes the response
        // string on.
        Response.Listener<String> listener = response -> {
            if (LogUtils.isLogEnable()) {
                // the log lines are built here but not printed
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String methodLine = StringDecoder.decode("") + mMethod;
                StringDecoder.decode("");
                String urlLine = StringDecoder.decode("") + mRequestUrl;
                StringDecoder.decode("");
                String dataLine = StringDecoder.decode("")
                        + (mRequestData != null ? mRequestData.toString() : "");
                StringDecoder.decode("");
                String keyLine = StringDecoder.decode("") + url;
                StringDecoder.decode("");
                String responseLine = StringDecoder.decode("")
                        + (response != null ? response : "");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            // The listener is optional; with none set, the response goes nowhere.
            if (mListener != null) {
                mListener.onResponse(response);
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        };

        // Mirrors the success path for failures; error may be null, in which case the message part
        // is empty.
        Response.ErrorListener errorListener = error -> {

            if (LogUtils.isLogEnable()) {
                // the log lines are built here but not printed
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String methodLine = StringDecoder.decode("") + mMethod;
                StringDecoder.decode("");
                String urlLine = StringDecoder.decode("") + mRequestUrl;
                StringDecoder.decode("");
                String dataLine = StringDecoder.decode("")
                        + (mRequestData != null ? mRequestData.toString() : "");
                StringDecoder.decode("");
                String keyLine = StringDecoder.decode("") + url;
                StringDecoder.decode("");
                String errorLine = StringDecoder.decode("")
                        + (error != null ? error.getMessage() : "");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            // Without an error listener, the failure is not reported to the caller.
            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(error);
            }

            for (int i = 0; i < 10; i++) {
            }
        };

        // The request is only created here, not added to a queue; it carries the GET method and
        // mRequestUrl, the field rather than the url argument.
        StringRequest request = new StringRequest(Request.Method.GET, mRequestUrl, listener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }


    /**
     * Declared with the raw builder type, so requestBuilder returns it through an unchecked
     * conversion to the typed builder.
     */
    private static class GETNetBuilder extends AbstractNetRequestBuilder {

        protected GETNetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Delegates to build_2 so the URL check runs before any request object exists.
         */
        @Override
        public AbstractNetRequest build() {
            GETNetRequest getNetRequest = build_2();

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return getNetRequest;
        }

        public GETNetRequest build_2() {
            // A missing URL fails fast with IllegalArgumentException instead of producing a
            // request with no URL.
            if (mRequestUrl == null) {

                // The local named mRequestUrl shadows the builder's field only inside this block.
                IllegalArgumentException mRequestUrl = new IllegalArgumentException(StringDecoder.decode(""));

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                throw mRequestUrl;
            }
            GETNetRequest getNetRequest = new GETNetRequest(this);

            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return getNetRequest;
        }
    }
}
