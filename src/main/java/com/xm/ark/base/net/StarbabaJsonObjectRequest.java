/*
 * Sends a JSON request through Volley and unwraps a server envelope. parseNetworkResponse turns
 * the raw bytes into a JSONObject through FileUtil.getUnZipString. deliverResponse then reads a
 * status field and either hands an inner object to the listener or wraps the status and a message
 * in a StarbabaServerError. A header string given at construction has one key stripped from it and
 * is then sent as the value of a single header that replaces the default headers. The success
 * status is fixed per instance by the constructor.
 */
package com.xm.ark.base.net;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StarbabaJsonObjectRequest extends JsonObjectRequest {
    /**
     * Holds JSON header text that is sent as one header value; when it is null or empty,
     * getHeaders falls back to the parent's headers.
     */
    private String mHeaderStr;
    /**
     * Holds the status value that deliverResponse treats as success; the shorter constructor sets
     * it to STATUS_SUCCESS (0).
     */
    private int mSuccessCode = 0;
    public static final int STATUS_SERVER_HANDLE_ERROR = -1;
    public static final int STATUS_BUSINESS_HANDLE_ERROR = -2;
    public static final int STATUS_OVERDUE = -3;
    public static final int STATUS_REGISTER = -4;

    public static final int STATUS_SUCCESS = 0;


    public StarbabaJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, headerStr, listener, errorListener, STATUS_SUCCESS);
    }

    public StarbabaJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr,
                                     Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        mHeaderStr = headerStr;
        // If headerStr parses as a JSON object containing the decoded key, that key is removed and
        // the remaining object is re-serialized. Text that is not valid JSON throws JSONException,
        // which is only printed, so mHeaderStr keeps the string as given.
        try {
            JSONObject jsonObject = new JSONObject(headerStr);
            if (jsonObject.has(StringDecoder.skip(""))) {
                jsonObject.remove(StringDecoder.skip(""));
                mHeaderStr = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSuccessCode = successCode;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        StringDecoder.skip("");
        String txt = StringDecoder.skip("") + response;

        try {
            int status = response.optInt(StringDecoder.skip(""));
            // Example: with success code 0, a status of 0 passes the nested object under the
            // decoded key to the listener, or null if that key is absent. A status of -3 builds a
            // StarbabaServerError with code -3 and the response's message text. optInt returns 0
            // for a missing field, so under the default code a response without a status counts as
            // success.
            if (status == mSuccessCode) {
                super.deliverResponse(response.optJSONObject(StringDecoder.skip("")));
            } else {
                String msg = response.optString(StringDecoder.skip(""));
                StarbabaServerError serverError = new StarbabaServerError();
                serverError.setErrorCode(status);
                serverError.setMessage(msg);
                deliverError(serverError);
            }
        } catch (Exception e) {
            if (LogUtils.isLogEnable()) {
                e.printStackTrace();
            }
            ParseError parseError = new ParseError(e);
            parseError.setStackTrace(e.getStackTrace());
            deliverError(parseError);

        }
        if (67108864L>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public String getBodyContentType() {
        // The content type comes from a decoded string and overrides the value from
        // JsonObjectRequest.
        String bodyContentType = StringDecoder.skip("");
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
        return bodyContentType;
    }

    @Override
    public byte[] getBody() {
        byte[] body = super.getBody();
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return body;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-empty header string replaces all default headers with a single entry whose value
        // is that string; an empty or null one keeps the parent's headers.
        if (!TextUtils.isEmpty(mHeaderStr)) {
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put(StringDecoder.skip(""),mHeaderStr);
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return headerMap;
        } else {
            Map<String, String> headerMap = super.getHeaders();
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return headerMap;
        }

    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> reponseResult;
        try {
            // The body goes through FileUtil.getUnZipString before JSON parsing. A failure in
            // either step returns a ParseError response instead of throwing. Cache metadata is
            // taken from the response headers by HttpHeaderParser.
            String jsonString = FileUtil.getUnZipString(response.data);
            JSONObject jsonResult = new JSONObject(jsonString);
            reponseResult = Response.success(jsonResult, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            Response<JSONObject> errorResult = Response.error(new ParseError(e));
            if (67108864L>System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return errorResult;
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return reponseResult;
    }
}
