/*
 * Sends a protobuf message through Volley and turns the reply into a caller-chosen protobuf type.
 * A builder collects a response prototype, an outgoing message and a custom-response flag, and
 * build() creates the request. createRequest wraps the caller's listeners and creates the inner
 * ProtobufRequest, which sends the serialized message as its body and the secret as a header. The
 * inner request keeps the raw reply bytes from the network step. When the reply is delivered, it
 * either parses the bytes straight into the prototype's type or first unwraps a
 * NetProtobuf.Response envelope, whose code chooses between success and a server error.
 */
package com.xm.ark.base.net.proto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.AbstractNetRequest;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.net.StarbabaServerError;
import com.xm.ark.base.net.proto.bean.NetProtobuf;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the reply type; mT is an instance of it, used only as a prototype to get a builder for each
 * parsed reply.
 */
public class ProtobufNetRequest<T extends Message> extends AbstractNetRequest<ProtobufNetRequest<T>, T> {
    /**
     * The outgoing message; when null the request is sent with no body.
     */
    private final Message mRequestProtobuf;
    private final T mT;
    /**
     * When true the whole reply body is parsed as T, skipping the envelope and its status code.
     */
    private boolean isCustomResponse;

    /**
     * Takes the request queue from NetWorker and stores t as the reply prototype; a null t fails
     * only later, when a reply is delivered and parseResponse asks it for a builder.
     */
    public static <T extends Message> ProtobufBuilder<T> requestBuilder(Context context, T t) {
        return new ProtobufBuilder<T>(context, NetWorker.getRequestQueue(context)).ResponseClass(t);
    }

    public static class ProtobufBuilder<T extends Message> extends AbstractNetRequestBuilder<ProtobufNetRequest<T>, T> {
        private Message mRequestProtobuf;

        private T mT;
        private boolean isCustomResponse = false;

        private ProtobufBuilder<T> ResponseClass(T t) {
            this.mT = t;
            return this;
        }

        /**
         * Accepts any Message type, independent of T; despite the parameter name this is the
         * outgoing message that becomes the request body.
         */
        public <M extends Message> ProtobufBuilder<T> RequestProtobuf(M response) {
            this.mRequestProtobuf = response;
            return this;
        }

        public ProtobufBuilder<T> customResponse() {
            this.isCustomResponse = true;
            return this;
        }

        private ProtobufBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public ProtobufNetRequest<T> build() {
            // Ensures the request data is an empty object rather than null once build() has run.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            // A URL is required; without one build() throws instead of returning a request.
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            return new ProtobufNetRequest<T>(this);
        }
    }

    protected ProtobufNetRequest(ProtobufBuilder<T> builder) {
        super(builder);
        this.mRequestProtobuf = builder.mRequestProtobuf;
        this.mT = builder.mT;
        this.isCustomResponse = builder.isCustomResponse;
        // Sets the base class's success code to 0, the same value ProtobufRequest.STATUS_SUCCESS
        // checks against.
        this.mSuccessCode = 0;
    }

    @Override
    protected Request<?> createRequest(final String secret, final JSONObject params) {
        // Wraps the caller's listener; the log strings below are built but not written anywhere
        Response.Listener<T> listener = new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {

                if (LogUtils.isLogEnable()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    String methodText = StringDecoder.decode("") + mMethod;
                    StringDecoder.decode("");
                    String urlText = StringDecoder.decode("") + mRequestUrl;
                    StringDecoder.decode("");
                    StringBuilder requestData = new StringBuilder().append(StringDecoder.decode(""));
                    requestData.append(mRequestProtobuf != null ? new JsonFormat().printToString(mRequestProtobuf) : "").toString();
                    StringDecoder.decode("");
                    String secretText = StringDecoder.decode("") + secret;
                    if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode("")) && !response.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                        StringDecoder.decode("");
                        String responseText = StringDecoder.decode("") + new JsonFormat().printToString(response);
                    } else {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                // The reply reaches the caller only through this call, after the logging branch;
                // with no caller listener the parsed reply is dropped.
                if (mListener != null) {
                    mListener.onResponse(response);
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {

                if (LogUtils.isLogEnable()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    String methodText = StringDecoder.decode("") + mMethod;
                    StringDecoder.decode("");
                    String urlText = StringDecoder.decode("") + mRequestUrl;
                    StringDecoder.decode("");
                    StringBuilder requestData = new StringBuilder().append(StringDecoder.decode(""));
                    requestData.append(mRequestProtobuf != null ? new JsonFormat().printToString(mRequestProtobuf) : "").toString();
                    StringDecoder.decode("");
                    String secretText = StringDecoder.decode("") + secret;
                    StringDecoder.decode("");
                    new StringBuilder().append(StringDecoder.decode("")).append(error != null ? error.getMessage() : "").toString();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                // Errors from the network, from parsing, and the StarbabaServerError built in
                // deliverResponse all arrive here.
                if (mErrorListener != null) {
                    mErrorListener.onErrorResponse(error);
                }
            }
        };

        // The secret becomes the value of the single custom header; the outgoing message is
        // serialized later, when Volley calls getBody.
        Request request = new ProtobufRequest<T>(mMethod, mRequestUrl, secret, mRequestProtobuf, mT, this.isCustomResponse, listener, errorListener);
        // A caller-supplied policy wins; otherwise Volley's DefaultRetryPolicy starts at a 10000
        // ms timeout with one retry, and the 1.0 multiplier grows the timeout by 10000 × 1.0, so
        // the retry waits 20000 ms.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (LogUtils.isLogEnable()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodText = StringDecoder.decode("") + mMethod;
            StringDecoder.decode("");
            String urlText = StringDecoder.decode("") + mRequestUrl;
            // When a request array is set it is described instead of the protobuf message.
            if (mRequestArray != null) {
                StringDecoder.decode("");
                String requestArrayText = StringDecoder.decode("") + mRequestArray.toString();
            } else {
                StringDecoder.decode("");
                StringBuilder requestData = new StringBuilder().append(StringDecoder.decode(""));
                requestData.append(mRequestProtobuf != null ? new JsonFormat().printToString(mRequestProtobuf) : "").toString();
            }
            StringDecoder.decode("");
            String secretText = StringDecoder.decode("") + secret;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        return request;
    }

    /**
     * Typed as Request<byte[]>, so parseNetworkResponse only passes bytes along, and the protobuf
     * decoding and status check run in deliverResponse on the delivery thread.
     */
    public static class ProtobufRequest<T extends Message> extends Request<byte[]> {

        private final String mHeaderStr;

        private final MessageLite mRequestProtobuf;
        private final Response.Listener<T> mSuccessListener;

        /**
         * Guards only the read of the success listener in parseResponse.
         */
        private final Object mLock = new Object();

        private final T mT;
        private final boolean isCustomResponse;
        /**
         * Envelope code meaning success; any other value is turned into a StarbabaServerError.
         */
        public static final int STATUS_SUCCESS = 0;

        public ProtobufRequest(int method,
                               String url,
                               String header,
                               MessageLite requestProtobuf,
                               T t,
                               boolean isCustomResponse,
                               Response.Listener<T> listener,
                               @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.mHeaderStr = header;
            this.mRequestProtobuf = requestProtobuf;
            this.mSuccessListener = listener;
            this.mT = t;
            this.isCustomResponse = isCustomResponse;
        }

        @Override
        public byte[] getBody() {
            // Without a message Volley gets a null body.
            if (mRequestProtobuf != null) {
                return mRequestProtobuf.toByteArray();
            }
            return null;
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // The header map holds just the one entry, and only when the secret is non-empty;
            // otherwise the base class's headers are used.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), mHeaderStr);
                return headers;
            }
            return super.getHeaders();
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            try {
                // Keeps the body bytes untouched and builds a cache entry from the response
                // headers; decoding waits until delivery.
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }

        }

        @Override
        protected void deliverResponse(byte[] response) {
            try {
                if (this.isCustomResponse) {
                    // ByteString.copyFrom copies the array so it can be merged into the
                    // prototype's builder.
                    parseResponse(ByteString.copyFrom(response));
                } else {
                    // The envelope carries a numeric code, a message and the payload bytes in
                    // data.
                    NetProtobuf.Response responseData = NetProtobuf.Response.parseFrom(response);
                    if (LogUtils.isLogEnable()) {
                        // Integer division gives the payload size in thousands of bytes: 7999
                        // bytes gives 7 and the full JSON form is built, while 8000 bytes gives 8
                        // and only the size is described.
                        int size = responseData.getData().size() / 1000;
                        if (size <= 7) {
                            StringDecoder.decode("");
                            String responseText = StringDecoder.decode("") + new JsonFormat().printToString(responseData);
                        } else {
                            StringDecoder.decode("");
                            String responseText = StringDecoder.decode("") + size + StringDecoder.decode("");
                        }
                    }
                    // Only code 0 passes the payload on for parsing; for example code 3 with
                    // message "x" reaches the error listener as a StarbabaServerError carrying 3
                    // and "x", and the success listener is never called.
                    if (responseData.getCode() == STATUS_SUCCESS) {
                        parseResponse(responseData.getData());
                    } else {
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(responseData.getCode());
                        error.setMessage(responseData.getMsg());
                        deliverError(error);
                    }

                }
            } catch (InvalidProtocolBufferException e) {
                // Malformed bytes, in either the envelope or the payload, end up here and reach
                // the error listener as a ParseError that reuses the original stack trace.
                if (LogUtils.isLogEnable())
                    e.printStackTrace();
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
        }


        /**
         * Decodes bytes into a fresh T by merging them into a new builder obtained from the
         * prototype, then hands the result to the success listener. An empty ByteString yields a T
         * with every field at its default. When no success listener was given, the bytes are not
         * decoded at all.
         */
        private void parseResponse(ByteString data) throws InvalidProtocolBufferException {
            final Response.Listener<T> listener;
            if (mSuccessListener != null) {
                synchronized (mLock) {
                    listener = mSuccessListener;
                }
                // The cast holds because the builder comes from mT's own type; any decoding
                // failure raises InvalidProtocolBufferException, which deliverResponse converts
                // into a ParseError.
                T response = (T) mT.newBuilderForType().mergeFrom(data).build();
                listener.onResponse(response);
            }

        }
    }

}
