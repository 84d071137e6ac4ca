/*
 * Builds a JSON request on top of the NetRequest base and reports each successful reply to two
 * optional listeners. The nested builder puts the URL, method, body and error listener into a
 * NetRequest.NetRequestBuilder, holds a main and a fallback listener itself, and build() passes
 * all of it to the constructor. The constructor replaces the inherited mListener with a
 * dispatcher, transformJson keeps the body it produces, and createRequest connects the Volley
 * callbacks to that dispatcher and to mErrorListener. The fallback listener sees the body only if
 * transformJson ran before the reply arrived.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.StarbabaJsonObjectGzipRequest;

import org.json.JSONObject;

/**
 * On success the path runs from the Volley callback to the mListener dispatcher, then to the field
 * successListener with the stored body, then to the field cacheListener with the reply. Errors go
 * straight to mErrorListener.
 */
final public class StatCacheRequest extends NetRequest {

    /**
     * Despite its name, this holds the builder's fallback listener and is handed transformedJson,
     * not the reply.
     */
    private final Response.Listener<JSONObject> successListener;
    /**
     * Holds the listener given to setListener and is handed the server reply.
     */
    private final Response.Listener<JSONObject> cacheListener;
    /**
     * Written by transformJson and read by the dispatcher. It stays null until transformJson has
     * run, and in that case the fallback listener receives null.
     */
    private JSONObject transformedJson;

    protected StatCacheRequest(StatCacheRequestBuilder builder) {
        super(builder.requestBuilder);
        // The assignments cross over. builder.successListener (from setListener) lands in
        // cacheListener, and builder.cacheListener (from setFallbackListener) lands in
        // successListener, which produces the routing inside dispatchResponse.
        this.cacheListener = builder.successListener;
        this.successListener = builder.cacheListener;
        // Replaces whatever mListener the super constructor set, so replies forwarded by
        // createRequest reach this dispatcher.
        this.mListener = new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                dispatchResponse(response);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

            }

            public void dispatchResponse(JSONObject response) {
                // The fallback listener gets the request body that was sent, the other one the server response.
                if (successListener != null) {
                    // Runs first, so the fallback listener gets the body before the main listener
                    // gets the reply. Either listener may be null and is then skipped.
                    successListener.onResponse(transformedJson);
                }

                if (cacheListener != null) {
                    cacheListener.onResponse(response);
                }

                if (Build.BRAND.equals("")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }
        };
    }

    @Override
    protected JSONObject transformJson() {
        // super.transformJson() builds the body, and keeping it in the field lets dispatchResponse
        // hand it back later.
        transformedJson = super.transformJson();
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return transformedJson;
    }

    /**
     * Creates the Volley request from the stored method, URL, tag and success code with the given
     * json body, and routes both outcomes back into this object's listeners.
     */
    @Override
    protected Request<?> createRequest(String tag, JSONObject json) {
        Request<JSONObject> mRequest = new StarbabaJsonObjectGzipRequest(
                this.mMethod,
                this.mRequestUrl,
                json,
                tag,
                response -> {
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    if (mRequestData != null) {
                        mRequestData.toString();
                    }

                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    if (response != null) {
                        response.toString();
                    }
                    StringDecoder.skip("");
                    StringDecoder.skip("");
                    // Forwards to the dispatcher installed by the constructor. If mListener is
                    // null, the reply is dropped.
                    if (mListener != null) {
                        mListener.onResponse(response);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                }, error -> {
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            if (mRequestData != null) {
                mRequestData.toString();
            }
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            if (error != null) {
                error.getMessage();
            }
            StringDecoder.skip("");
            StringDecoder.skip("");
            // Failures bypass the dispatcher, so neither success listener runs when the request
            // fails.
            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(error);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }, mSuccessCode);

        // A retry policy already set on the base takes precedence, and the default below applies
        // only when none was set.
        if (mDefaultRetryPolicy != null) {
            mRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // A 30000 ms timeout with 0 retries means a single attempt that gives up after 30
            // seconds without a reply. The backoff multiplier only matters between retries, so it
            // has no effect here.
            mRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        StringDecoder.skip("");
        StringDecoder.skip("");
        StringDecoder.skip("");
        StringDecoder.skip("");
        StringDecoder.skip("");
        StringDecoder.skip("");
        StringDecoder.skip("");
        StringDecoder.skip("");

        if (mRequestArray != null) {
            StringDecoder.skip("");
            StringDecoder.skip("");
            mRequestArray.toString();
        } else {
            StringDecoder.skip("");
            StringDecoder.skip("");
            if (mRequestData != null) {
                mRequestData.toString();
            }
        }
        StringDecoder.skip("");
        StringDecoder.skip("");
        StringDecoder.skip("");
        StringDecoder.skip("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mRequest;
    }

    /**
     * Gathers settings in a NetRequestBuilder from NetRequest.requestBuilder(context), plus the
     * two listeners held locally. Each setter returns this so calls can be chained.
     */
    static public class StatCacheRequestBuilder {
        private final NetRequest.NetRequestBuilder requestBuilder;
        private Response.Listener<JSONObject> successListener;
        private Response.Listener<JSONObject> cacheListener;

        public StatCacheRequestBuilder(Context context) {
            requestBuilder = NetRequest.requestBuilder(context);
        }

        /**
         * The body data goes to the wrapped builder, not to a field of this builder.
         */
        public StatCacheRequestBuilder setJson(JSONObject data) {
            this.requestBuilder.Json(data);
            if (0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Each call creates a new request from the builder's current fields. It only constructs
         * the request and does not send it.
         */
        public StatCacheRequest build() {
            StatCacheRequest request = new StatCacheRequest(this);
            for (int index = 0; index < 10; ++index) {}
            return request;
        }

        /**
         * Stored here as successListener, but the constructor moves it into the request's
         * cacheListener, so it receives the server reply.
         */
        public StatCacheRequestBuilder setListener(Response.Listener<JSONObject> mListener) {
            this.successListener = mListener;
            if (0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public StatCacheRequestBuilder setUrl(String url) {
            this.requestBuilder.Url(url);
            for (int index = 0; index < 10; ++index) {}
            return this;
        }

        /**
         * The error listener is passed to the wrapped builder through Fail rather than kept in
         * this builder.
         */
        public StatCacheRequestBuilder setErrorListener(Response.ErrorListener mErrorListener) {
            this.requestBuilder.Fail(mErrorListener);
            if (0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public StatCacheRequestBuilder setMethod(int mMethod) {
            this.requestBuilder.Method(mMethod);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Package-private, so only code in this package can set the fallback listener. The value
         * ends up in the request's successListener and receives the sent body.
         */
        StatCacheRequestBuilder setFallbackListener(Response.Listener<JSONObject> successListener) {
            cacheListener = successListener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return this;
        }
    }

}
