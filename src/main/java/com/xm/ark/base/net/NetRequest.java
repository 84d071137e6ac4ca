/*
 * Builds and sends one Volley JSON request from settings collected by the nested builder. The
 * static entry point creates a builder bound to the shared queue from NetWorker. The caller sets
 * the URL, a JSON object or array body, callbacks, the method, a success code and a retry policy,
 * and build() freezes these into a NetRequest. request() or requestOpen() then builds an encoded
 * header string and a wrapped parameter body, wraps the caller's callbacks in a
 * StarbabaJsonObjectRequest and adds it to the queue. The two send methods differ only in how the
 * header is encoded.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetRequest {

    protected static final String TAG = StringDecoder.skip("");

    /**
     * Never null once built, because build() puts an empty JSONObject in its place; it is sent
     * only when mRequestArray is null or empty.
     */
    protected JSONObject mRequestData;
    /**
     * Takes precedence over mRequestData in transformJson() whenever it holds at least one
     * element.
     */
    protected JSONArray mRequestArray;
    @NonNull
    protected String mRequestUrl;
    protected Response.Listener<JSONObject> mListener;
    protected Response.ErrorListener mErrorListener;
    protected RequestQueue mRequestQueue;
    /**
     * A Volley Request.Method constant, which defaults to POST in the builder.
     */
    protected int mMethod;
    /**
     * Passed unchanged to StarbabaJsonObjectRequest; the builder's default is 0.
     */
    protected int mSuccessCode;

    protected Context mContext;

    /**
     * When null, createRequest() falls back to a 10 s timeout with one retry.
     */
    protected DefaultRetryPolicy mDefaultRetryPolicy;

    /**
     * 通过网络请求创建器构建一个请求对象，示例：
     * <pre>
     * {@code
     * NetRequest.requestBuilder(context)
     *     .Url(url)
     *     .Success(new Response.Listener<JSONObject>() {
     *         <@Override>
     *         public void onResponse(JSONObject response) {
     *             //Do Sth
     *         }
     *     })
     *     .Fail(new Response.ErrorListener() {
     *         <@Override>
     *         public void onErrorResponse(VolleyError error) {
     *              //Do Sth
     *         }
     *     })
     *     .Json(null)
     *     .build()
     *     .request();
     * }
     * </pre>
     */
    public static NetRequestBuilder requestBuilder(Context context) {
        // Every builder made here shares the one queue that NetWorker returns for this context.
        NetRequestBuilder builder = NetRequestBuilder.createBuilder(context, NetWorker.getRequestQueue(context));
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return builder;
    }


    /**
     * Copies the builder's fields by reference, so builder setters called after build() do not
     * change this request.
     */
    protected NetRequest(NetRequestBuilder builder) {
        mRequestData = builder.mRequestData;
        mRequestArray = builder.mRequestArray;
        mRequestUrl = builder.mRequestUrl;
        mListener = builder.mListener;
        mErrorListener = builder.mErrorListener;
        mContext = builder.mContext;
        mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        mRequestQueue = builder.mRequestQueue;
        mMethod = builder.mMethod;
        mSuccessCode = builder.mSuccessCode;
    }

    /**
     * 创建一个Request对象
     *
     * @param paramsJson 后台请求json数据
     * @return 一个Volley请求对象
     */
    protected Request<?> createRequest(final String header, JSONObject paramsJson) {

        // The caller's listeners are wrapped rather than passed directly; each wrapper checks for
        // null, so omitting Success or Fail is allowed.
        final Request<JSONObject> request = new StarbabaJsonObjectRequest(mMethod,
                mRequestUrl, paramsJson, header, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                StringDecoder.skip("");
                StringDecoder.skip("");
                String methodLog = StringDecoder.skip("") + NetRequest.this.mMethod;
                String urlLog = StringDecoder.skip("") + NetRequest.this.mRequestUrl;
                StringBuilder dataLog = new StringBuilder().append(StringDecoder.skip(""));
                JSONObject requestData = NetRequest.this.mRequestData;
                dataLog.append(requestData != null ? requestData.toString() : "").toString();
                String headerLog = StringDecoder.skip("") + header;
                new StringBuilder()
                        .append(StringDecoder.skip(""))
                        .append(response != null ? response.toString() : "").toString();
                StringDecoder.skip("");
                Response.Listener<JSONObject> listener = NetRequest.this.mListener;
                if (listener != null) {
                    listener.onResponse(response);
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                StringDecoder.skip("");
                StringDecoder.skip("");
                String methodLog = StringDecoder.skip("") + NetRequest.this.mMethod;
                String urlLog = StringDecoder.skip("") + NetRequest.this.mRequestUrl;
                StringBuilder dataLog = new StringBuilder().append(StringDecoder.skip(""));
                JSONObject requestData = NetRequest.this.mRequestData;
                dataLog.append(requestData != null ? requestData.toString() : "").toString();
                String headerLog = StringDecoder.skip("") + header;
                new StringBuilder()
                        .append(StringDecoder.skip(""))
                        .append(error != null ? error.getMessage() : "").toString();
                StringDecoder.skip("");
                Response.ErrorListener errorListener = NetRequest.this.mErrorListener;
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }

            }
        },mSuccessCode);

        // A retry policy set on the builder is used as given; otherwise the default below applies.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // The arguments are a 10000 ms timeout, one retry and a backoff multiplier of 1;
            // Volley adds timeout × multiplier on each retry, so the second attempt waits up to
            // 20000 ms.
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 1, 1f);
            request.setRetryPolicy(retryPolicy);
        }

        String url;
        StringDecoder.skip("");
        StringDecoder.skip("");
        url = StringDecoder.skip("");
        url = url + this.mMethod;
        url = StringDecoder.skip("") + this.mRequestUrl;
        if (mRequestArray != null) {
            url = StringDecoder.skip("") + this.mRequestArray.toString();
        } else {
            url = StringDecoder.skip("");
            if (mRequestData != null) {
                url = url + mRequestData.toString();
            }
        }
        url = StringDecoder.skip("") + header;
        StringDecoder.skip("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return request;
    }

    /**
     * 通过创建的request请求对象发起一个独立请求
     */
    public final void request() {

        try {
            // Passing false selects EncodeUtils.encodePhead for the header. If building the header
            // throws JSONException, the stack trace is printed and nothing is queued, so neither
            // callback runs.
            Request<?> startActivityRequest = createRequest(transformHearer(false), transformJson());
            mRequestQueue.add(startActivityRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same as request(), except that the header is encoded with EncodeUtils.encodeOpenPhead.
     */
    public final void requestOpen() {

        try {
            Request<?> startActivityRequest = createRequest(transformHearer(true), transformJson());
            mRequestQueue.add(startActivityRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Header build order: it takes the base JSON from NetSeverUtils, stamps the current time,
     * encodes the whole object including that timestamp, stores the encoded string back into the
     * same object, passes it to SecureVerifier and returns its string form. The timestamp must be
     * put in before encoding so that the encoded value covers it.
     */
    protected String transformHearer(boolean open) throws JSONException {
        JSONObject headerJson = NetSeverUtils.getPheadJson(mContext);
        headerJson.put(StringDecoder.skip(""), System.currentTimeMillis());
        String pheadJson;
        // open is true only when called from requestOpen().
        if (open) {
            pheadJson = EncodeUtils.encodeOpenPhead(headerJson);
        } else {
            pheadJson = EncodeUtils.encodePhead(headerJson);
        }
        headerJson.put(StringDecoder.skip(""), pheadJson);
        // Runs after the encoded value is added, so SecureVerifier receives the complete header
        // object.
        SecureVerifier.SecureVerifyAdHead(headerJson);

        String tmp = headerJson.toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return tmp;
    }

    protected JSONObject transformJson() {
        JSONObject paramsJson;
        // An empty array falls through to mRequestData. For example, JsonArray(new JSONArray())
        // with no Json(...) call sends the empty object that build() put in.
        if (mRequestArray != null && mRequestArray.length() > 0) {
            paramsJson = NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            paramsJson = NetSeverUtils.getParamJsonObject(mRequestData);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return paramsJson;
    }

    /**
     * 网络请求创建器，通过它可以创建一个网络请求
     */
    public static class NetRequestBuilder {
        private JSONObject mRequestData;
        private JSONArray mRequestArray;
        private String mRequestUrl;
        private Response.Listener<JSONObject> mListener;
        private Response.ErrorListener mErrorListener;
        private Context mContext;
        private RequestQueue mRequestQueue;
        private DefaultRetryPolicy mDefaultRetryPolicy;
        /**
         * POST unless Method(...) is called.
         */
        private int mMethod = Request.Method.POST;
        private int mSuccessCode = 0;

        private NetRequestBuilder(Context context) {
            mContext = context;
        }

        /**
         * Package-private and the only way to get a builder, because the constructor is private;
         * requestBuilder() supplies the queue.
         */
        static NetRequestBuilder createBuilder(Context context, RequestQueue queue) {
            NetRequestBuilder builder = new NetRequestBuilder(context);
            builder.mRequestQueue = queue;
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return builder;
        }

        public NetRequestBuilder SuccessCode(int SuccessCode){
            mSuccessCode = SuccessCode;
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public NetRequestBuilder Method(int method) {
            this.mMethod = method;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public NetRequestBuilder retryPolicy(DefaultRetryPolicy defaultRetryPolicy) {
            mDefaultRetryPolicy = defaultRetryPolicy;
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * 设置网络请求的参数
         */
        public NetRequestBuilder Json(JSONObject json) {
            this.mRequestData = json;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * 设置网络请求的数组参数
         */
        public NetRequestBuilder JsonArray(JSONArray array) {
            this.mRequestArray = array;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * 设置请求成功后的回调
         */
        public NetRequestBuilder Success(Response.Listener<JSONObject> listener) {
            this.mListener = listener;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * 设置请求失败后的回调
         */
        public NetRequestBuilder Fail(Response.ErrorListener listener) {
            this.mErrorListener = listener;
            if (Math.floorDiv(12,10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * 设置网络请求的URL地址
         */
        public NetRequestBuilder Url(String fullUrl) {
            this.mRequestUrl = fullUrl;
            for (int i = 0; i < 10; i++) {
            }
            return this;
        }

        /**
         * 构建一个网络请求
         */
        public NetRequest build() {
            // Substitutes an empty object so that later code can always call toString() on the
            // request data and send a body.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            // A URL is the only required setting; build() rejects a missing one here, before any
            // request is created.
            if (mRequestUrl == null) {
                IllegalArgumentException url_is_null = new IllegalArgumentException(StringDecoder.skip(""));
                if (android.os.Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                throw url_is_null;
            }

            NetRequest request = new NetRequest(this);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return request;
        }
    }

}
