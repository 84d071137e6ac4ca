/*
 * Extends the JSON object request so that the body built by the parent is passed through
 * FileUtil.getGZIPBytes before it is sent, and one extra header, whose name and value come from
 * StringDecoder, is added to the parent's headers. Parsing, status checking and error delivery are
 * all inherited unchanged.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.FileUtil;

import java.util.Map;

import org.json.JSONObject;

public class StarbabaJsonObjectGzipRequest extends StarbabaJsonObjectRequest {
    @Override
    public byte[] getBody() {
        // The parent serializes the JSONObject first; only those finished bytes are transformed,
        // and the transformed array replaces the body completely.
        byte[] gzip = FileUtil.getGZIPBytes(super.getBody());
        if (Build.BRAND.equals("") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return gzip;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The extra header is added on top of whatever map the parent returns, including the
        // single-entry map built from the header string.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.skip(""), StringDecoder.skip(""));
        if (Math.floorDiv(12,10)<0) {
            System.out.println("no, I am going to eat launch");
        }
        return headers;
    }

    public StarbabaJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, headerStr, listener, errorListener);
    }

    public StarbabaJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, headerStr, listener, errorListener, successCode);
    }
}
