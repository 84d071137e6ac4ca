package com.xm.ark.support.functions.jindou_pendant.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * The pendant's requests to the SDK's server.
 */
class JindouFloatNetController extends BaseNetController {

    JindouFloatNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.skip("");
    }

    void requestReward(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = getUrl(StringDecoder.skip(""));
        try {
            requestBuilder()
                    .Url(url)
                    .Json(new JSONObject())
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            fail.onErrorResponse(new VolleyError(e));
        }
    }
}
