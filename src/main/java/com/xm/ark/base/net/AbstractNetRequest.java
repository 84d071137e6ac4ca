package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request to the SDK's server, built by its {@link AbstractNetRequestBuilder}: the subclass makes
 * the Volley request from the signed header and the wrapped parameters, and {@link #request()}
 * sends it on the queue.
 *
 * @param <R> the request type that the builder builds
 * @param <T> the type of the answer handed to the success listener
 */
public abstract class AbstractNetRequest<R extends AbstractNetRequest, T> {

    protected JSONObject mRequestData;
    protected JSONArray mRequestArray;
    protected String mRequestUrl;
    protected Response.Listener<T> mListener;
    protected Response.ErrorListener mErrorListener;
    protected RequestQueue mRequestQueue;
    protected int mMethod;
    protected int mSuccessCode;
    protected Context mContext;
    protected DefaultRetryPolicy mDefaultRetryPolicy;
    protected boolean needDecryptResponse;

    protected AbstractNetRequest(AbstractNetRequestBuilder<R, T> builder) {
        mRequestData = builder.mRequestData;
        mRequestArray = builder.mRequestArray;
        mRequestUrl = builder.mRequestUrl;
        mListener = builder.mListener;
        mErrorListener = builder.mErrorListener;
        mContext = builder.mContext;
        mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        mRequestQueue = builder.mRequestQueue;
        mMethod = builder.mMethod;
    }

    /**
     * Makes the Volley request.
     *
     * @param header      the request's header, as JSON text
     * @param requestData the parameters to send
     */
    protected abstract Request<?> createRequest(String header, JSONObject requestData);

    /**
     * Sends the request.
     */
    public final void request() {
        try {
            mRequestQueue.add(createRequest(transformHearer(), transformJson()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected String transformHearer() throws JSONException {
        JSONObject headerJson = NetSeverUtils.getPheadJson(mContext);
        headerJson.put(StringDecoder.skip(""), System.currentTimeMillis());
        headerJson.put(StringDecoder.skip(""), EncodeUtils.encodePhead(headerJson));
        SecureVerifier.SecureVerifyAdHead(headerJson);
        return headerJson.toString();
    }

    protected JSONObject transformJson() {
        if (mRequestArray != null && mRequestArray.length() > 0) {
            return NetSeverUtils.getParamJsonArray(mRequestArray);
        }
        return NetSeverUtils.getParamJsonObject(mRequestData);
    }

    /**
     * Collects a request's URL, parameters, listeners and method.
     */
    public abstract static class AbstractNetRequestBuilder<R extends AbstractNetRequest, T> {
        protected JSONObject mRequestData;
        protected JSONArray mRequestArray;
        protected String mRequestUrl;
        protected Response.Listener<T> mListener;
        protected Response.ErrorListener mErrorListener;
        protected Context mContext;
        protected RequestQueue mRequestQueue;
        protected DefaultRetryPolicy mDefaultRetryPolicy;
        protected int mMethod = Request.Method.POST;

        protected AbstractNetRequestBuilder(Context context, RequestQueue requestQueue) {
            mContext = context;
            mRequestQueue = requestQueue;
        }

        public AbstractNetRequestBuilder<R, T> Url(String fullUrl) {
            mRequestUrl = fullUrl;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Json(JSONObject json) {
            mRequestData = json;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Success(Response.Listener<T> listener) {
            mListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Fail(Response.ErrorListener listener) {
            mErrorListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Method(int method) {
            mMethod = method;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> retryPolicy(DefaultRetryPolicy defaultRetryPolicy) {
            mDefaultRetryPolicy = defaultRetryPolicy;
            return this;
        }

        public abstract R build();
    }
}
