/*
 * Sends the WeChat profile fields as a JSON body in one request to the commerce host. Success and
 * failure go straight to the caller's Volley listeners.
 */
package com.xm.ark.base.wx;

import android.content.Context;

import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class WxBindNetController extends BaseNetController {

    private static final String API_BIND = StringDecoder.decode("");


    protected WxBindNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    protected String getUrl(String fun, String param) {
        // Every function of this controller resolves against the host from
        // NetSeverUtils.getHostCommerceNew.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), fun, param);
    }

    public void bindWx(String iconUrl, String nickName, String openId, String unionId,
                       Response.Listener<JSONObject> successListener, Response.ErrorListener failListener) {
        JSONObject json = new JSONObject();
        // A put failure is only logged, so the request still goes out with whatever keys were
        // added before it.
        try {
            json.put(StringDecoder.decode(""), iconUrl);
            json.put(StringDecoder.decode(""), nickName);
            json.put(StringDecoder.decode(""), openId);
            json.put(StringDecoder.decode(""), unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Method 1 is POST in Volley's Request.Method numbering.
        requestBuilder()
                .Url(getUrl(API_BIND)).Json(json)
                .Success(successListener)
                .Fail(failListener)
                .Method(1)
                .build()
                .request();
    }
}
