/*
 * Builds and sends withdrawal-related JSON requests through the request builder inherited from
 * BaseNetController. Each public method assembles a URL, puts the ad id and any extra ids or
 * counts into a JSON body, and passes the caller's Volley success and error listeners to the
 * builder, so results arrive only through those listeners. withDraw resolves its URL with the
 * inherited getUrl and also sets SuccessCode(1); the other methods build their URLs from
 * NetSeverUtils with the commerce host.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class WithdrawNetController extends BaseNetController {
    private static final String DEFAULT_VALUE = StringDecoder.skip("");

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.skip("");
    }

    /**
     * Any exception while building the body or the request is printed and swallowed, so in that
     * case neither listener is called and the caller receives no result.
     */
    public void withDraw(String adsId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.skip(""), adsId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(1)
                    .SuccessCode(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pointsWithdrawPage(String adsId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Unlike withDraw, the URL is assembled from the commerce host plus two path parts rather
        // than through the inherited getUrl, and no success code is set on the builder.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.skip(""), StringDecoder.skip(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.skip(""), adsId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same ad-id-only body with the same builder settings as pointsWithdrawPage.
     */
    public void pointsAllWithdrawPage(String adsId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.skip(""), StringDecoder.skip(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.skip(""), adsId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body carries the ad id and the withdrawal id as two fields; with org.json, putting a
     * null value removes the key, so a null sWithdrawId is simply left out of the body.
     */
    public void withdrawApplyWithdrawId(String adsId, String sWithdrawId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.skip(""), StringDecoder.skip(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.skip(""), adsId);
            jsonObject.put(StringDecoder.skip(""), sWithdrawId);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload that adds unlockNum as a third body field; because it is an int it is stored as a
     * JSON number, so unlockNum 3 is sent as 3 rather than the string "3".
     */
    public void withdrawApplyWithdrawId(int unlockNum, String adsId, String sWithdrawId, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.skip(""), StringDecoder.skip(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.skip(""), adsId);
            jsonObject.put(StringDecoder.skip(""), sWithdrawId);
            jsonObject.put(StringDecoder.skip(""), unlockNum);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
