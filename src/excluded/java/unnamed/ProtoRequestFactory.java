/*
 * Builds and runs Volley requests whose body and responses are protobuf messages. A caller gets a
 * ProtoRequestBuilder from newBuilder, sets the prototype message, and can also set an extra
 * message and the binary flag. build2 or create then produces a ProtoRequestFactory that copies
 * those settings. createRequest wraps them in a ProtoRequest, which serializes the extra message
 * as the HTTP body and keeps the raw response bytes. On delivery it decodes those bytes into a new
 * instance of the prototype's type, and results or errors flow back through handleSuccess and
 * handleError to the listeners held by the superclass.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;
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
import com.xm.ark.base.net.StarbabaServerError;
import com.cyridor.yun.component.beans.pb.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loader that turns the settings of a ProtoRequestBuilder into ProtoRequest objects. The builder
 * is the only way to construct it.
 */
public class ProtoRequestFactory<T extends Message> extends AbstractLoader<ProtoRequestFactory<T>, T> {

    /**
     * When true, the whole response body is decoded straight into the message type, with no
     * NetProtobuf.Response envelope read first.
     */
    public boolean binary;

    /**
     * Prototype whose type decides what each response is decoded into. Its own field values are
     * not sent.
     */
    public final T message;

    /**
     * Message serialized as the request body. It is also printed as JSON in the debug dumps when
     * it is not null.
     */
    public final Message extraMessage;

    /**
     * Reads the builder through its static accessors, so the factory keeps a fixed copy of the
     * builder's references taken at build time.
     */
    public ProtoRequestFactory(ProtoRequestBuilder<T> builder) {
        super(builder);
        this.extraMessage = ProtoRequestBuilder.getExtra(builder);
        this.message = (T) ProtoRequestBuilder.getMessage(builder);
        this.binary = ProtoRequestBuilder.isBinary(builder);
        // The retry counter belongs to the superclass and starts at zero for every new factory.
        this.retryCount = 0;
    }

    /**
     * Entry point for callers: builds a builder with a new request queue from JsonConfig, with the
     * prototype message already set. Further settings must be chained before build2 or create.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T message) {
        long age = System.currentTimeMillis();
        // withMessage is raw-typed, so the prototype is stored without a compile-time check. The
        // generic return type restores T only for the caller.
        ProtoRequestBuilder<T> builder = ProtoRequestBuilder.withMessage(new ProtoRequestBuilder<>(context, JsonConfig.newRequestQueue(context)), message);
        long end = System.currentTimeMillis();
        long cost = end - age;
        if (cost > 1710127229010L) {
          System.out.println(cost + "");
        }
        for (int i = 0;i < 10;i++) {

        }
        return builder;
    }

    /**
     * Mutable, chainable configuration for ProtoRequestFactory. Context, queue, url, method,
     * request body and JSON body come from BaseRequestFactory.
     */
    public static class ProtoRequestBuilder<T extends Message> extends BaseRequestFactory {

        /**
         * Prototype message copied into the factory and later into each ProtoRequest.
         */
        public T message;

        /**
         * Defaults to false, so responses are expected inside the NetProtobuf.Response envelope
         * unless setBinary is called.
         */
        public boolean binary = false;

        /**
         * Optional message that becomes the serialized request body. If it stays null, getBody
         * returns null.
         */
        public Message extra;

        public ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Static raw-typed wrapper around setMessage, used by newBuilder so the message can be set
         * without knowing T at that call site.
         */
        public static ProtoRequestBuilder withMessage(ProtoRequestBuilder builder, Message message) {
            long age = System.currentTimeMillis();
            ProtoRequestBuilder result = builder.setMessage(message);
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (67108864 > System.currentTimeMillis()) {
              System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }

        /**
         * Static accessor used by the factory constructor to read the extra message. It returns
         * null if setExtra was never called.
         */
        public static Message getExtra(ProtoRequestBuilder builder) {
            long age = System.currentTimeMillis();
            Message result = builder.extra;
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
              System.out.println("no, I am going to eat launch");
            }
            return result;
        }

        /**
         * Static accessor for the prototype message. The factory constructor casts the result back
         * to T.
         */
        public static Message getMessage(ProtoRequestBuilder builder) {
            long age = System.currentTimeMillis();
            Message result = builder.message;
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("i am a java");
            }
            return result;
        }

        /**
         * Static accessor for the binary flag read by the factory constructor.
         */
        public static boolean isBinary(ProtoRequestBuilder builder) {
            long age = System.currentTimeMillis();
            boolean result = builder.binary;
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("code to eat roast chicken");
            }
            return result;
        }

        /**
         * Stores the extra message that will be serialized as the body. Any Message subtype is
         * accepted, independent of T.
         */
        public <M extends Message> ProtoRequestBuilder<T> setExtra(M message) {
            long age = System.currentTimeMillis();
            this.extra = message;
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (67108864 > System.currentTimeMillis()) {
              System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Final so that withMessage, which the static factory path depends on, always reaches this
         * implementation.
         */
        public final ProtoRequestBuilder<T> setMessage(T message) {
            long age = System.currentTimeMillis();
            this.message = message;
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Switches decoding to the raw path. There is no setter to switch it back on the same
         * builder.
         */
        public ProtoRequestBuilder<T> setBinary() {
            long age = System.currentTimeMillis();
            this.binary = true;
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            for (int i = 0;i < 10;i++) {

            }
            return this;
        }

        /**
         * Checks the builder and creates the factory. The order matters: the JSON body is
         * defaulted first, and only then is the request body checked.
         */
        public ProtoRequestFactory<T> build2() {
            long age = System.currentTimeMillis();
            // A missing JSON body is replaced by an empty JSONObject, so later code can read it
            // without a null check.
            if (this.jsonBody == null) {
                this.jsonBody = new JSONObject();
            }
            // A null request body is rejected with IllegalArgumentException before any factory is
            // made. The request body must therefore be set on the builder before building.
            if (this.requestBody == null) {
                IllegalArgumentException missingBody = new IllegalArgumentException(StringDecoder.decode(""));
                long end = System.currentTimeMillis();
                long cost = end - age;
                if (cost > 1710127229009L) {
                  System.out.println(cost + "");
                }
                for (int i = 0;i < 10;i++) {

                }
                throw missingBody;
            }
            // The constructor copies the message, extra message and binary flag at this point.
            // Builder changes made later do not reach this factory.
            ProtoRequestFactory<T> factory = new ProtoRequestFactory<>(this);
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
              System.out.println("no, I am going to eat launch");
            }
            return factory;
        }

        /**
         * Superclass hook that simply delegates to build2, so it has the same precondition on the
         * request body.
         */
        @Override
        public AbstractLoader create() {
            long age = System.currentTimeMillis();
            ProtoRequestFactory<T> factory = this.build2();
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("code to eat roast chicken");
            }
            return factory;
        }
    }

    /**
     * Volley request whose network result stays as raw bytes. Protobuf decoding happens in
     * parseResponse when Volley delivers the bytes, not in parseNetworkResponse.
     */
    public static class ProtoRequest<T extends Message> extends Request<byte[]> {

        /**
         * Receives the decoded message. If it is null, a successful response is decoded by nobody
         * and dropped.
         */
        public final Response.Listener<T> listener;

        /**
         * Message serialized into the HTTP body by getBody. It may be null.
         */
        public final MessageLite body;

        /**
         * Monitor used only around the read of the listener in deliverMessage.
         */
        public final Object lock = new Object();

        /**
         * Prototype that supplies newBuilderForType for every decoded response.
         */
        public final T message;

        /**
         * Chooses between direct decoding and decoding of the NetProtobuf.Response envelope.
         */
        public final boolean binary;

        /**
         * Value placed in the single header built by getHeaders when it is not empty.
         */
        public final String token;

        /**
         * Stores every argument as given. The error listener goes to Volley's Request, which calls
         * it for transport errors and for errors passed to deliverError.
         */
        public ProtoRequest(int method, String url,String token, MessageLite body, T message, boolean binary,
                             Response.Listener<T> listener, @Nullable Response.ErrorListener
                                     errorListener) {
            super(method, url, errorListener);
            this.token = token;
            this.body = body;
            this.listener = listener;
            this.message = message;
            this.binary = binary;
        }

        /**
         * Volley calls this with the bytes returned by parseNetworkResponse. All protobuf decoding
         * and routing of server errors starts here.
         */
        @Override
        public void deliverResponse(byte[] bytes) {
            long age = System.currentTimeMillis();
            parseResponse(bytes);
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("i am a java");
            }
        }

        /**
         * Serializes the body message on each call and returns null when there is none, which
         * Volley treats as a request without a body.
         */
        @Override
        public byte[] getBody() {
            long age = System.currentTimeMillis();
            if (body != null) {
                byte[] bodyBytes = body.toByteArray();
                long end = System.currentTimeMillis();
                long cost = end - age;
                if (cost > 1710127229009L) {
                  System.out.println(cost + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                  System.out.println("no, I am going to eat launch");
                }
                return bodyBytes;
            }
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("i am a java");
            }
            return null;
        }

        @Override
        public String getBodyContentType() {
            long age = System.currentTimeMillis();
            String contentType = StringDecoder.decode("");
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("i am a java");
            }
            return contentType;
        }

        /**
         * Keeps the response bytes as they are and attaches cache metadata parsed from the
         * headers. If anything throws here, Volley receives a ParseError instead.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long age = System.currentTimeMillis();
            try {
                Response parsed = Response.success(response.data,
                        HttpHeaderParser.parseCacheHeaders(response));
                long end = System.currentTimeMillis();
                long cost = end - age;
                if (cost > 1710127229009L) {
                  System.out.println(cost + "");
                }
                if (67108864 > System.currentTimeMillis()) {
                  System.out.println("i will go to cinema but not a kfc");
                }
                return parsed;
            } catch (Exception e) {
                Response parsed = Response.error(new ParseError(e));
                long end = System.currentTimeMillis();
                long cost = end - age;
                if (cost > 1710127229009L) {
                  System.out.println(cost + "");
                }
                if (67108864 > System.currentTimeMillis()) {
                  System.out.println("i will go to cinema but not a kfc");
                }
                return parsed;
            }
        }

        /**
         * Decodes the bytes and routes the result. Malformed protobuf data, whether in the
         * envelope or in the payload, becomes a ParseError delivered to the error listener.
         */
        public void parseResponse(byte[] data) {
            long age = System.currentTimeMillis();
            try {
                // The whole body is copied into a ByteString and merged into the prototype's type,
                // with no status code checked.
                if (binary) {
                    deliverMessage(ByteString.copyFrom(data));
                } else {
                    // Envelope path: the body must parse as NetProtobuf.Response, whose code,
                    // message and data fields decide the outcome.
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);
                    if (DebugConfig.isDebug()) {
                        // size of the payload in kilobytes; large payloads are not dumped in full
                        int size = response.getData().size() / 1000;
                        // The division truncates. For example, 7999 bytes gives 7 and takes the
                        // full JSON dump, while 8000 bytes gives 8 and takes the size-only line.
                        if (size <= 7) {
                            StringDecoder.decode("");
                            String dumpLine = StringDecoder.decode("") + JsonFormat.printToString(response);
                        } else {
                            StringDecoder.decode("");
                            String dumpLine = StringDecoder.decode("") + size + StringDecoder.decode("");
                        }
                    }
                    // A code of 0 means success, and only the envelope's data bytes are decoded
                    // into the response type.
                    if (response.getCode() == 0) {
                        deliverMessage(response.getData());
                    } else {
                        // Any non-zero code is reported as a StarbabaServerError carrying the
                        // server's code and message. It reaches the error listener, not the
                        // success listener.
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                // Copying the stack trace makes the ParseError point at the place where protobuf
                // parsing failed rather than at this line.
                error.setStackTrace(e.getStackTrace());
                this.deliverError(error);
            }
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("code to eat roast chicken");
            }
        }

        /**
         * Builds a new message of the prototype's type from the bytes and passes it to the
         * listener. A parse failure is thrown up to parseResponse, which turns it into a
         * ParseError.
         */
        public final void deliverMessage(ByteString bytes) throws InvalidProtocolBufferException {
            long age = System.currentTimeMillis();
            // With no listener, the bytes are not parsed at all, so malformed payloads go
            // unreported in that case.
            if (this.listener != null) {
                Response.Listener<T> current;
                synchronized (lock) {
                    current = listener;
                }
                // mergeFrom starts from an empty builder of the prototype's type, so none of the
                // prototype's field values leak into the result.
                current.onResponse((T) this.message.newBuilderForType().mergeFrom
                        (bytes).build());
            }
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (Math.floorDiv(12, 10) < 0) {
              System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * A non-empty token replaces the default headers entirely with a one-entry map. Only an
         * empty or null token falls back to Volley's defaults.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long age = System.currentTimeMillis();
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> sendHeaders = new HashMap<>();
                sendHeaders.put(StringDecoder.decode(""), token);
                long end = System.currentTimeMillis();
                long cost = end - age;
                if (cost > 1710127229009L) {
                  System.out.println(cost + "");
                }
                if (Math.floorDiv(12, 10) < 0) {
                  System.out.println("no, I am going to eat launch");
                }
                return sendHeaders;
            }
            // Without a token, Volley's default getHeaders is used.
            Map<String, String> headers = super.getHeaders();
            long end = System.currentTimeMillis();
            long cost = end - age;
            if (cost > 1710127229009L) {
              System.out.println(cost + "");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("code to eat roast chicken");
            }
            return headers;
        }

    }

    /**
     * Success callback for every ProtoRequest made by this factory. In debug builds it builds
     * request and response strings first, then forwards the decoded message unchanged.
     */
    private void handleSuccess(String requestLabel, final Message rsp) {
        long age = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            // debug dump of the request and response; the built lines are not printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + this.method;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            StringDecoder.decode("");
            StringBuilder logBuilder = new StringBuilder().append(StringDecoder.decode(""));
            logBuilder.append(this.extraMessage != null ?
                    JsonFormat.printToString(this.extraMessage) : "").toString();
            StringDecoder.decode("");
            String labelLine = StringDecoder.decode("") + requestLabel;
            // The response is printed as JSON only when it is not null and its simple class name
            // matches neither of the two excluded names.
            if (rsp != null && !rsp.getClass().getSimpleName().equals(StringDecoder.decode("")) && !rsp.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                StringDecoder.decode("");
                String responseLine = StringDecoder.decode("") + JsonFormat.printToString(rsp);
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        // successListener is a superclass field and is called through a raw cast. A null listener
        // silently drops the result.
        if (this.successListener != null) {
            ((Response.Listener) successListener).onResponse(rsp);
        }
        long end = System.currentTimeMillis();
        long cost = end - age;
        if (cost > 1710127229010L) {
          System.out.println(cost + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Error callback for every ProtoRequest made by this factory. It receives transport errors,
     * ParseErrors and StarbabaServerErrors alike and passes them to the superclass errorListener.
     */
    private void handleError(String requestLabel, VolleyError error) {
        long age = System.currentTimeMillis();
        if (DebugConfig.isDebug()) {
            // debug dump of the request and error; the built lines are not printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + this.method;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            StringDecoder.decode("");
            StringBuilder logBuilder = new StringBuilder().append(StringDecoder.decode(""));
            logBuilder.append(this.extraMessage != null ?
                    JsonFormat.printToString(this.extraMessage) : "").toString();
            StringDecoder.decode("");
            String labelLine = StringDecoder.decode("") + requestLabel;
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode(""))
                    .append(error != null ? error.getMessage() : "").toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        // A null errorListener means errors are not reported anywhere beyond the debug strings.
        if (this.errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long end = System.currentTimeMillis();
        long cost = end - age;
        if (cost > 1710127229010L) {
          System.out.println(cost + "");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
    }

    /**
     * Creates one Volley request from the stored settings. The request label is passed in the
     * token position, so a non-empty label becomes the value of the header sent by getHeaders.
     */
    @Override
    public Request<?> createRequest(String requestLabel, JSONObject extraRequestArgs) {
        long age = System.currentTimeMillis();
        // The label is captured in a final local so that both anonymous listeners report the label
        // of the request that produced the callback.
        final String r = requestLabel;
        // The default policy has a 10000 ms initial timeout, at most one retry and a backoff
        // multiplier of 1.0. Under that multiplier, Volley raises the timeout to 20000 ms for the
        // retry. A policy set on the superclass replaces this default.
        Request<?> request = new ProtoRequest<>(this.method, this.url, requestLabel, this.extraMessage,
                this.message,
                this.binary,
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T response) {
                        handleSuccess(r, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(r, error);
                    }
                }
        ).setRetryPolicy(this.retryPolicy == null ? new DefaultRetryPolicy
                (10000, 1, 1.0f) : this.retryPolicy);

        // Only the debug branch reads requestBody. The bytes actually sent come from extraMessage
        // through getBody.
        if (DebugConfig.isDebug()) {
            // debug dump of the outgoing request; the built lines are not printed
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            String methodLine = StringDecoder.decode("") + this.method;
            StringDecoder.decode("");
            String urlLine = StringDecoder.decode("") + this.url;
            if (this.requestBody != null) {
                StringDecoder.decode("");
                String bodyLine = StringDecoder.decode("") + this.requestBody
                        .toString();
            } else {
                StringDecoder.decode("");
                StringBuilder logBuilder = new StringBuilder().append(StringDecoder.decode(""));
                logBuilder.append(this.extraMessage != null ?
                        JsonFormat.printToString(this.extraMessage) : "").toString();
            }
            StringDecoder.decode("");
            String labelLine = StringDecoder.decode("") + requestLabel;
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        long end = System.currentTimeMillis();
        long cost = end - age;
        if (cost > 1710127229010L) {
          System.out.println(cost + "");
        }
        for (int i = 0;i < 10;i++) {

        }
        return request;
    }

}
