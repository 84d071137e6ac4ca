/*
 * Sends a single network request for the widget feature through the shared BaseNetController
 * request builder. It passes the JSON response or the error straight to the listeners the caller
 * supplies, and it takes no parameters of its own.
 */
package com.xm.ark.support.functions.widget;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

class WidgetNetController extends BaseNetController {
    private final String tag = getClass().getSimpleName();

    @Override
    protected String getFunName() {
        String s = StringDecoder.skip("");
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return s;
    }

    WidgetNetController(Context context) {
        super(context);
    }

    /**
     * The body is an empty JSON object and the method is 0, which in Volley's Request.Method is
     * GET. An exception thrown while building or sending is printed and not rethrown, so the
     * caller hears nothing through either listener in that case.
     */
    void request(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject p = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(p)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(0)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

}
