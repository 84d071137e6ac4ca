/*
 * Sends Volley requests whose JSON body is encrypted with EncodeUtils and whose reply may be
 * decrypted, then unwraps a status envelope before handing the payload on. requestBuilder returns
 * a SecurityBuilder on the queue from NetWorker. Its build applies defaults and checks, then
 * constructs SecurityNetRequest. createRequest wraps the caller's listeners and creates a
 * SecurityJsonObjectRequest. Volley runs parseNetworkResponse on a worker thread to turn the bytes
 * into a string, then deliverResponse checks the status against mSuccessCode and either passes a
 * payload string on, parsed into a JSONObject, or delivers a StarbabaServerError or ParseError.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc  : 使用json解析变成明文的请求
 * </pre>
 */
public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {

    /**
     * Runs after super(builder), so any success code set there is replaced: status 0 always means
     * success for this request type.
     */
    protected SecurityNetRequest(final AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        mSuccessCode = SecurityJsonObjectRequest.STATUS_SUCCESS;
    }

    /**
     * Each call makes a new SecurityBuilder bound to the shared RequestQueue that NetWorker keeps
     * for this context.
     */
    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> abstractNetRequestBuilder = new SecurityBuilder(context, NetWorker.getRequestQueue(context));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return abstractNetRequestBuilder;
    }

    /**
     * requestData is what gets encrypted and sent. mRequestData only feeds the log text.
     * requestData must be non-null, because the inner request calls toString on it. requestName
     * doubles as the header string of the inner request.
     */
    @Override
    protected Request<?> createRequest(final String requestName, JSONObject requestData) {
        Response.Listener<JSONObject> realListener = response -> {
            if (LogUtils.isLogEnable()) {
                // 仅在日志开启时拼装请求信息
                StringDecoder.skip("");
                StringDecoder.skip("");
                StringDecoder.skip("");
                StringDecoder.skip("");
                StringDecoder.skip("");
                String methodLine = StringDecoder.skip("") + mMethod;
                StringDecoder.skip("");
                String urlLine = StringDecoder.skip("") + mRequestUrl;
                StringDecoder.skip("");
                String dataLine = StringDecoder.skip("") + (mRequestData != null ? mRequestData.toString() : "");
                StringDecoder.skip("");
                String nameLine = StringDecoder.skip("") + requestName;
                StringDecoder.skip("");
                String responseLine = StringDecoder.skip("") + (response != null ? response.toString() : "");
                StringDecoder.skip("");
                StringDecoder.skip("");
            }
            // If no listener was registered, a successful response is dropped without notice.
            if (mListener != null) {
                mListener.onResponse(response);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        };

        Response.ErrorListener realErrorListener = error -> {
            if (LogUtils.isLogEnable()) {
                // 仅在日志开启时拼装请求信息
                StringDecoder.skip("");
                StringDecoder.skip("");
                StringDecoder.skip("");
                StringDecoder.skip("");
                StringDecoder.skip("");
                String methodLine = StringDecoder.skip("") + mMethod;
                StringDecoder.skip("");
                String urlLine = StringDecoder.skip("") + mRequestUrl;
                StringDecoder.skip("");
                String dataLine = StringDecoder.skip("") + (mRequestData != null ? mRequestData.toString() : "");
                StringDecoder.skip("");
                String nameLine = StringDecoder.skip("") + requestName;
                StringDecoder.skip("");
                String errorLine = StringDecoder.skip("") + (error != null ? error.getMessage() : "");
                StringDecoder.skip("");
                StringDecoder.skip("");
            }
            // As with success, a null mErrorListener means failures go unreported.
            if (mErrorListener != null) {
                mErrorListener.onErrorResponse(error);
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        };

        // 使用封装的 SecurityJsonObjectRequest
        Request<String> objectRequest = new SecurityJsonObjectRequest(
                mMethod, mRequestUrl, requestData, requestName,
                needDecryptResponse, realListener, realErrorListener, mSuccessCode);

        // A retry policy set on the builder wins. Otherwise Volley's DefaultRetryPolicy grows the
        // timeout by the backoff on each retry: with a multiplier of 1, the second attempt waits
        // 10000 + 10000 × 1 = 20000 ms.
        if (mDefaultRetryPolicy != null) {
            objectRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // 设置超时时间10秒钟，重试1次，退避倍数为1
            objectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        if (LogUtils.isLogEnable()) {
            // 仅在日志开启时拼装请求信息
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            StringDecoder.skip("");
            String methodLine = StringDecoder.skip("") + mMethod;
            StringDecoder.skip("");
            String urlLine = StringDecoder.skip("") + mRequestUrl;
            if (mRequestArray != null) {
                StringDecoder.skip("");
                String arrayLine = StringDecoder.skip("") + mRequestArray.toString();
            } else {
                StringDecoder.skip("");
                String dataLine = StringDecoder.skip("") + (mRequestData != null ? mRequestData.toString() : "");
            }
            StringDecoder.skip("");
            String nameLine = StringDecoder.skip("") + requestName;
            StringDecoder.skip("");
            StringDecoder.skip("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return objectRequest;
    }

    /**
     * 自定义 JsonObjectRequest，将请求返回的data数据失败统一解析
     */
    private static class SecurityJsonObjectRequest extends JsonRequest {

        /**
         * 成功的返回值
         */
        public static final int STATUS_SUCCESS = 0;

        /**
         * 请求头内容
         */
        private String mHeaderStr;

        /**
         * 请求成功逻辑返回码
         */
        private int mSuccessCode = 0;

        /**
         * 是否需要解密返回数据的标志
         */
        private boolean needDecryptResponse;


        /**
         * The body handed to JsonRequest is the encrypted text of jsonRequest, so a null
         * jsonRequest fails here. The listener given to super turns the string from
         * deliverResponse into a JSONObject. Malformed text is reported to errorListener as a
         * VolleyError wrapping the JSONException. When listener is null, nothing is delivered on
         * success.
         */
        public SecurityJsonObjectRequest(int method, String url, JSONObject jsonRequest,
                                  String headerStr,
                                  boolean activeDecrypt,
                                  Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errorListener,
                                  int successCode) {
            super(method, url, EncodeUtils.encrypt(jsonRequest.toString()),
                    (Response.Listener<String>) bodyStr -> {
                        if (null != listener) {
                            try {
                                listener.onResponse(new JSONObject(bodyStr));
                            } catch (JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }, errorListener);
            // Read later by parseNetworkResponse to choose between decrypting and using the raw
            // bytes.
            this.needDecryptResponse = activeDecrypt;
            if (LogUtils.isLogEnable()) {
                StringDecoder.skip("");
                String bodyLine = StringDecoder.skip("") + EncodeUtils.encrypt(jsonRequest.toString());
            }
            this.mSuccessCode = successCode;
            // If headerStr parses as a JSON object holding a key from StringDecoder, that key is
            // stripped and the object re-serialized. If it is not JSON, the JSONException is
            // swallowed and the string is kept verbatim.
            mHeaderStr = headerStr;
            try {
                JSONObject headerJson = new JSONObject(headerStr);
                if (headerJson.has(StringDecoder.skip(""))){
                    headerJson.remove(StringDecoder.skip(""));
                    mHeaderStr = headerJson.toString();
                }

            } catch (JSONException e) {
                // ignore
            }


        }

        /**
         * Receives the string built by parseNetworkResponse. A null response delivers a fixed
         * string from StringDecoder instead of being parsed.
         */
        protected void deliverResponse(String response) {
            StringDecoder.skip("");
            String responseLine = StringDecoder.skip("") + response;
            if (response == null) {
                super.deliverResponse(StringDecoder.skip(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt yields 0 when the field is missing. With the default success code of 0, a
                // reply that has no status field is treated as success.
                int status = jsonObject.optInt(StringDecoder.skip(""));
                if (status == mSuccessCode) {
                    // optString returns an empty string rather than null for a missing field. The
                    // payload field is forwarded only when it differs from the comparison string.
                    // Otherwise a fixed fallback string is delivered, which the constructor's
                    // listener then parses into a JSONObject.
                    if (jsonObject.optString(StringDecoder.skip("")) != null && !StringDecoder.skip("").equals(jsonObject.optString(StringDecoder.skip("")))){
                        super.deliverResponse(jsonObject.optString(StringDecoder.skip("")));
                    }else{
                        super.deliverResponse(StringDecoder.skip(""));
                    }

                } else {
                    // For a non-success status, the server message and code travel in a
                    // StarbabaServerError through deliverError, so only the error listener fires.
                    String message = jsonObject.optString(StringDecoder.skip(""));
                    StarbabaServerError error = new StarbabaServerError();
                    error.setErrorCode(status);
                    error.setMessage(message);
                    deliverError(error);
                }
            } catch (final Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                // Copying the stack trace makes the ParseError point at where the original
                // exception was thrown.
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Because the class extends the raw JsonRequest, Volley calls this Object overload. It
         * casts to String and routes to the typed overload. The cast holds because
         * parseNetworkResponse only builds String results.
         */
        @Override
        protected void deliverResponse(Object response) {
            deliverResponse((String) response);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        /**
         * 请求体的数据格式
         */
        @Override
        public String getBodyContentType() {
            // The content type comes from StringDecoder instead of JsonRequest's JSON default,
            // matching the encrypted body produced in the constructor.
            String EncryptTxt = StringDecoder.skip("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return EncryptTxt;
        }

        /**
         * passing some request headers.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty header string yields a fresh map holding only that one header, so
            // headers from the superclass are not merged in. TextUtils.isEmpty also treats null as
            // empty, which falls through to super.getHeaders().
            if (!TextUtils.isEmpty(mHeaderStr)) {
                //如果有非空
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.skip(""), mHeaderStr);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return headers;
            }
            Map<String, String> mapHead = super.getHeaders();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return mapHead;
        }

        /**
         * Decrypts only when needDecryptResponse is set. new String uses the platform default
         * charset, which is UTF-8 on Android. Cache headers are parsed so Volley's cache follows
         * the server's headers.
         */
        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            //根据标志决定是否解密返回数据
            String realData = "";
            Response<String> jsonStr;
            try {
                if (needDecryptResponse) {
                    realData = EncodeUtils.decrypt(new String(response.data));
                } else {
                    realData = new String(response.data);
                }
                jsonStr = Response.success(realData, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception pe) {
                //因为json解析采用了json自带的方式，所以这里会产生未检测的RuntimeException
                ParseError error = new ParseError(pe);
                // Returning an error Response makes Volley skip deliverResponse and call the error
                // listener with this ParseError.
                Response<String> realResponse = Response.error(error);
                for (int i = 0; i < 10; i++) {
                    // 什么都不写
                }
                return realResponse;
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return jsonStr;

        }
    }


    /**
     * Extends the raw builder type, so build can return SecurityNetRequest through the generic
     * AbstractNetRequest signature.
     */
    private static class SecurityBuilder extends AbstractNetRequestBuilder {
        protected SecurityBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * A missing request body becomes an empty JSONObject before the URL check. A null URL then
         * throws IllegalArgumentException before any request object is created.
         */
        public SecurityNetRequest build_2() {
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            if (mRequestUrl == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.skip(""));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                throw exception;
            }
            SecurityNetRequest securityNetRequest = new SecurityNetRequest(this);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return securityNetRequest;
        }

        /**
         * Delegates to build_2, so callers of the abstract builder get the same default body and
         * URL check.
         */
        @Override
        public AbstractNetRequest build() {
            AbstractNetRequest securityNetRequest = build_2();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return securityNetRequest;
        }
    }
}
