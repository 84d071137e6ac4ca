package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * 注销账号的请求：用户在注销页确认后发给服务端。
 */
public class LogoutRequestController extends BaseNetController {

    private LogoutRequestController(Context context) {
        super(context);
    }

    public static LogoutRequestController create(Context context) {
        return new LogoutRequestController(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.skip("");
    }

    public void execute(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        requestBuilder().Url(getUrl(StringDecoder.skip(""))).Json(new JSONObject()).Success(successListener)
                .Fail(errorListener).Method(Request.Method.POST).build().request();
    }
}
