/*
 * A Volley string request that decodes the response body with a charset named by a decoded string,
 * not the charset from the response headers. If that name is unsupported, it falls back to the
 * platform default charset. The result is always delivered as a success, with cache headers parsed
 * from the response.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.calvevan.app.StringDecoder;

import java.io.UnsupportedEncodingException;

public class UTF8StringRequest extends StringRequest {

    public UTF8StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public UTF8StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The Content-Type charset is never consulted here; only the fixed decoded name is
            // tried before the fallback.
            parsed = new String(response.data, StringDecoder.skip(""));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        Response<String> reponse = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return reponse;
    }
}
