/*
 * Builds Volley requests that send an AES-encrypted JSON body, optionally decrypt the reply, and
 * check a numeric code in it before anything reaches the caller. ApiBuilder checks its inputs and
 * creates an EncryptedJsonApi. buildRequest then wraps the inherited request settings into an
 * EncryptedJsonRequest, whose listeners lead back to handleSuccess or handleError with the request
 * id. On the network side, parseNetworkResponse turns the bytes into a string, decrypting them
 * first when asked. deliverResponse then compares the code field with successCode and sends the
 * request either to the success path, which parses JSON, or to deliverError.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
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
import com.xm.ark.base.net.StarbabaServerError;
import com.xm.ark.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EncryptedJsonApi extends AbstractLoader<EncryptedJsonApi, JSONObject> {

    /**
     * The server's code field must equal successCode for a reply to count as a success, and this
     * constructor sets it to 0.
     */
    public EncryptedJsonApi(AbstractLoader.BaseRequestFactory<EncryptedJsonApi, JSONObject> builder) {
        super(builder);
        successCode = 0;
    }

    /**
     * The RequestQueue that the new builder will use comes from JsonConfig.getConfig.
     */
    public static AbstractLoader.BaseRequestFactory<EncryptedJsonApi, JSONObject> newBuilder(Context context) {
        return new ApiBuilder(context, JsonConfig.getConfig(context));
    }


    @Override
    public Request<?> buildRequest(final String requestId, JSONObject body) {
        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                EncryptedJsonApi.this.handleSuccess(requestId, response);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EncryptedJsonApi.this.handleError(requestId, error);
            }
        };
        EncryptedJsonRequest request = new EncryptedJsonRequest(method,
                url, body, requestId, encrypted, listener, errorListener, successCode);
        // The default policy sets a 10,000 ms timeout, one retry and a multiplier of 1.0. Volley
        // adds timeout times multiplier on each retry, so the single retry waits 20,000 ms.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));
        }
        if (DebugConfig.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("")).append(method).append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("")).append(url).append(StringDecoder.decode(""));
            if (params != null) {
                sb.append(StringDecoder.decode("")).append(params.toString()).append(StringDecoder.decode(""));
            } else {
                sb.append(StringDecoder.decode("")).append(extra != null ? extra.toString() : "").append(StringDecoder.decode(""));
            }
            sb.append(StringDecoder.decode("")).append(requestId).append(StringDecoder.decode(""));
        }
        return request;
    }


    /**
     * The request body is sent as an encrypted string and the reply is typed as a String. The
     * outer listener only turns that string into a JSONObject after deliverResponse has accepted
     * it.
     */
    public static class EncryptedJsonRequest extends JsonRequest<String> {

        /**
         * This flag governs decryption of the reply only, because the request body is encrypted in
         * every case.
         */
        public boolean encrypted;
        public int expectedCode = 0;
        /**
         * This holds the value sent as the single custom header, and it starts out as the request
         * id.
         */
        public String authToken;

        public EncryptedJsonRequest(int method, String url, final JSONObject jsonRequest,
                                        final String requestId, boolean encrypted,
                                        final Response.Listener<JSONObject> listener,
                                        final Response.ErrorListener errorListener,
                                        int expectedCode) {
            // The call to jsonRequest.toString() means a null body throws here, and the builder
            // guards against that by supplying an empty object.
            super(method, url, EncodeUtils.encryptAesBody(jsonRequest.toString()),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(final String response) {
                            // When listener is null the reply is dropped without notice. A reply
                            // that is not valid JSON is sent to the error listener as a
                            // VolleyError wrapping the JSONException.
                            if (listener != null) {
                                try {
                                    listener.onResponse(new JSONObject(response));
                                } catch (JSONException e) {
                                    errorListener.onErrorResponse(new VolleyError(e));
                                }
                            }
                        }
                    },
                    errorListener);
            this.encrypted = encrypted;
            if (DebugConfig.isDebug()) {
                StringDecoder.decode("");
                String encryptedBody = StringDecoder.decode("") + EncodeUtils.encryptAesBody(jsonRequest.toString());
            }
            this.expectedCode = expectedCode;
            this.authToken = requestId;
            // A request id that does not parse as JSON throws JSONException. That exception is
            // ignored, and the raw id stays as the header value.
            JSONObject body = null;
            try {
                body = new JSONObject(authToken);
                if (body.has(StringDecoder.decode(""))) {
                    // the key is stripped before the value is sent as a header
                    body.remove(StringDecoder.decode(""));
                    this.authToken = body.toString();
                }
            } catch (JSONException e) {
                // Ignore
            }
        }

        @Override
        public void deliverResponse(String response) {
            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + response;
            // A null body, which can come from parseNetworkResponse when the reply is empty,
            // delivers a fixed fallback string without any parsing.
            if (response == null) {
                super.deliverResponse(StringDecoder.decode(""));
                return;
            }
            try {
                JSONObject obj = new JSONObject(response);
                // optInt returns 0 when the field is missing. With expectedCode 0, a reply that
                // has no code field at all is therefore treated as a success.
                int errorCode = obj.optInt(StringDecoder.decode(""));
                if (errorCode == expectedCode) {
                    String message = obj.optString(StringDecoder.decode(""));
                    // Only a message that is non-empty and differs from the decoded sentinel
                    // causes the payload field to be delivered. Any other message delivers the
                    // fixed fallback.
                    if (message != null && !StringDecoder.decode("").equals(message) && !"".equals(message)) {
                        super.deliverResponse(obj.optString(StringDecoder.decode("")));
                    } else {
                        super.deliverResponse(StringDecoder.decode(""));
                    }
                } else {
                    // A code that does not match becomes a StarbabaServerError carrying the
                    // server's code and message. deliverError sends it to the error listener, so
                    // onResponse never sees it.
                    String errorMessage = obj.optString(StringDecoder.decode(""));
                    StarbabaServerError error = new StarbabaServerError();
                    error.setErrorCode(errorCode);
                    error.setMessage(errorMessage);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (DebugConfig.isDebug()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty token returns a map holding only that header, so it replaces the default
            // headers instead of adding to them.
            if (!TextUtils.isEmpty(authToken)) {
                HashMap<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(""), authToken);
                return map;
            }
            return super.getHeaders();
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                String body;
                // If decryption returns null but bytes did arrive, the raw bytes are used as plain
                // text. An empty reply keeps the null, and deliverResponse handles that case.
                if (encrypted) {
                    body = EncodeUtils.decryptAesBody(new String(response.data));
                    if (response.data.length > 0 && body == null) {
                        body = new String(response.data);
                    }
                } else {
                    body = new String(response.data);
                }
                return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception je) {
                return Response.error(new ParseError(je));
            }
        }
    }

    /**
     * This is the error path for every failure of this request, whether transport, JSON parsing,
     * code mismatch or parse error. It does nothing when no errorListener is set.
     */
    private void handleError(String requestId, VolleyError error) {
        if (DebugConfig.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("")).append(method).append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("")).append(url).append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("")).append(extra != null ? extra.toString() : "").append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("")).append(requestId).append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("")).append(error != null ? error.getMessage() : "").append(StringDecoder.decode(""));
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    /**
     * handleSuccess receives only replies that passed the code check and parsed as JSON. It does
     * nothing when no successListener is set.
     */
    private void handleSuccess(String requestId, JSONObject response) {
        if (DebugConfig.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("")).append(method).append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("")).append(url).append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("")).append(extra != null ? extra.toString() : "").append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("")).append(requestId).append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("")).append(response != null ? response.toString() : "").append(StringDecoder.decode(""));
        }
        if (successListener != null) {
            successListener.onResponse(response);
        }
    }

    public static class ApiBuilder extends AbstractLoader.BaseRequestFactory<EncryptedJsonApi, JSONObject> {
        public ApiBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public EncryptedJsonApi build() {
            // build gives the same result as createApi, so both entry points run the same checks.
            return createApi();
        }

        public EncryptedJsonApi createApi() {
            // An empty body stands in for a missing one so that the request constructor always has
            // something to serialize. Missing params, on the other hand, are rejected with an
            // IllegalArgumentException.
            if (body == null) {
                body = new JSONObject();
            }
            if (params == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new EncryptedJsonApi(this);
        }
    }
}
