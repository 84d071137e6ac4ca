/*
 * Builds the JSON bodies for the two winning-dialog calls and sends them as POST requests through
 * the builder inherited from BaseNetController, with endpoints resolved by getUrl. Both methods
 * are package-private and are called by WinningDialogController, which supplies the Volley
 * listeners that receive the server reply or error.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class WinningDialogNetController extends BaseNetController{
    private static final String WHEEL_COIN_PATH = StringDecoder.skip("");
    private static final String THIRD_PARTY_KEY = StringDecoder.skip("");

    protected WinningDialogNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.skip("");
    }

    void postWheelCoinDouble(long coinAmount, int count, int coinToken, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // The endpoint comes from THIRD_PARTY_KEY through getUrl; the body carries count,
        // coinAmount and coinToken.
        final String url = getUrl(THIRD_PARTY_KEY);
        try {
            JSONObject json_object = new JSONObject();
            json_object.put(StringDecoder.skip(""), count);
            json_object.put(StringDecoder.skip(""), coinAmount);
            json_object.put(StringDecoder.skip(""), coinToken);
            requestBuilder().Url(url).Json(json_object).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            // Any exception while building or sending is caught here, so neither listener runs and
            // the caller receives no completion callback.
            e.printStackTrace();
        }
    }
    void postThirdParty(String orderNumber, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        final String url = getUrl(StringDecoder.skip(""));
        // Failures in this block are dropped without logging, and neither listener is then called.
        try {
            JSONObject json_object = new JSONObject();
            json_object.put(StringDecoder.skip(""), orderNumber);
            requestBuilder().Url(url).Json(json_object).Success(successListener).Fail(errorListener).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
        }
    }


}
