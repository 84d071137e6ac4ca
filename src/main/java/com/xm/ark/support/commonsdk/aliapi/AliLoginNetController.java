/*
 * Sends POST requests for Alipay account work to the commerce host: fetching a login signature,
 * binding an account with an authorization code, and reporting a result. Each method builds its
 * URL from NetSeverUtils.getHostCommerceNew(), a decoded service segment and one of the path
 * constants. The request is then sent through the requestBuilder chain inherited from
 * BaseNetController. Callers of bindAli and getAiLoginSign get the outcome only through the Volley
 * listeners they pass in. uploadAlipayResult gives its caller no callback.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class AliLoginNetController extends BaseNetController {
    private final static String TAG = StringDecoder.decrypt("");

    /**
     * 获取授权签名
     */
    private final static String aiLoginSignPath = StringDecoder.decrypt("");
    //绑定支付宝号
    private final static String bindAliPath = StringDecoder.decrypt("");

    //上报Alipay
    private final static String uploadAlipayResultPath = StringDecoder.decrypt("");


    /**
     * The Context is passed straight to BaseNetController, which owns it for building and sending
     * requests.
     */
    public AliLoginNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decrypt("");
        for (int i = 0; i < 10; i++) {

        }
        return funName;

    }


    /**
     * 绑定支付宝号
     */
     
    public void bindAli(String aliBindCallBackDes, String code, Response.Listener<JSONObject> successListener, Response.ErrorListener failListener) {
        // The body holds the callback descriptor and the code under decoded keys; if a put throws,
        // the error is only logged and the request still goes out with whatever fields were
        // already added.
        JSONObject postBody = new JSONObject();
        try {
            postBody.put(StringDecoder.decrypt(""), aliBindCallBackDes);
            postBody.put(StringDecoder.decrypt(""), code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getUrl joins the commerce host, a decoded service segment and bindAliPath into the final
        // address.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decrypt(""), bindAliPath);
        // The request is built and sent in one chain; its result arrives on successListener or
        // failListener, not as a return value.
        requestBuilder().Url(url).Json(postBody).Success(
                successListener).Fail(failListener).Method(Request.Method.POST).build().request();
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * 获取AI登录签名
     */
     
    public void getAiLoginSign(Response.Listener<JSONObject> successListener, Response.ErrorListener failListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decrypt(""), aiLoginSignPath);
        // Json(null) sends the POST with no body, so the server needs no input from this client to
        // answer.
        requestBuilder().Url(url).Json(null).Success(
                successListener).Fail(failListener).Method(Request.Method.POST).build().request();

        if (android.os.Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void uploadAlipayResult(String code, String msg) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), StringDecoder.decrypt(""), uploadAlipayResultPath);
        JSONObject jsonObject = new JSONObject();
        // Unlike bindAli, a failed put here is swallowed without even a log, and the request is
        // sent with a partial body.
        try {
            jsonObject.put(StringDecoder.decrypt(""), code);
            jsonObject.put(StringDecoder.decrypt(""), msg);
        } catch (Exception e) {
        }
        // Both listeners are created locally, so the caller learns nothing of success or failure.
        requestBuilder().Url(url).Json(jsonObject).Success(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {

                         if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }).Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }).Method(Request.Method.POST).build().request();

         if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
