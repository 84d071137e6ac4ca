/*
 * Sends the in-app purchase requests: the commodity list, placing and subscribing orders, order
 * status and history, the global user, and phone binding. Each public method resolves its URL with
 * the inherited getUrl from one of the path constants. It then builds a JSON body and sends it
 * through SecurityNetRequest's builder. The host comes from the getHost override and getFunName
 * supplies this controller's name. Every call is asynchronous and returns nothing, so results
 * arrive only through the given Response listener or error listener.
 */
package com.xm.ark.support.functions.innerbuy;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyModel extends BaseNetController {

    /**
     * These path constants are resolved once, when the class is initialized, and are shared by all
     * instances.
     */
    private static final String commodityListPath = StringDecoder.skip("");
    private static final String commodityOrderPath = StringDecoder.skip("");
    private static final String orderStatusPath = StringDecoder.skip("");
    private static final String orderHistoryPath = StringDecoder.skip("");
    private static final String subscribeCommodityPath = StringDecoder.skip("");
    private static final String globalUserPath = StringDecoder.skip("");
    private static final String bindPhonePath = StringDecoder.skip("");

    /**
     * The constructor is protected, so instances can only be created from this package or from a
     * subclass.
     */
    protected InnerBuyModel(Context context) {
        super(context);
    }

    /**
     * Sends the phone number as the only body field. The value is not checked, so a null or empty
     * phone is still sent.
     */
    public void bindPhoneToGlobalUser(String phone, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = this.getUrl(bindPhonePath);
        JSONObject jsonObject = new JSONObject();

        try {
            // If put throws, the error is swallowed and the request still goes out with an empty
            // body.
            jsonObject.put(StringDecoder.skip(""), phone);
        } catch (JSONException ignored) {
            ;
        }

        // The same builder chain is used by every request method here: URL, JSON body, success and
        // failure listeners, method code 1, then build.
        SecurityNetRequest request = (SecurityNetRequest)SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(jsonObject)
            .Success(listener).Fail(errorListener).Method(1).build();
        // Sending is asynchronous, so this method returns before any response arrives.
        request.request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Returns this controller's function name, which the base class can use when it builds URLs.
     */
    @Override
    protected String getFunName() {
        String funName = StringDecoder.skip("");

        int i = 0;
        while(i < 10) {
            ++i;
        }

        return funName;
    }

    /**
     * Sends an empty JSON object rather than a null body, because there are no parameters.
     */
    public void getGlobalUser(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = this.getUrl(globalUserPath);
        JSONObject jsonObject = new JSONObject();
        SecurityNetRequest request = (SecurityNetRequest)SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(jsonObject)
            .Success(listener).Fail(errorListener).Method(1).build();
        request.request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * Points all of this controller's requests at the commerce host supplied by NetSeverUtils.
     */
    @Override
    protected String getHost() {
        String host = NetSeverUtils.getHostCommerceNew();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return host;
    }

    /**
     * The amount and type are sent as the caller passed them. subscribeWithCommodity differs by
     * fixing the last field to 1.
     */
    public void orderWithCommodity(String extra, String commodityId, int amount, int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = this.getUrl(commodityOrderPath);
        JSONObject jsonObject = new JSONObject();

        try {
            // the first value is optional and only sent when present
            if (!TextUtils.isEmpty(extra)) {
                jsonObject.put(StringDecoder.skip(""), extra);
            }

            // The commodity id is put even when it is null or empty. With org.json, putting a null
            // value removes the key rather than storing it.
            jsonObject.put(StringDecoder.skip(""), commodityId);
            jsonObject.put(StringDecoder.skip(""), amount);
            jsonObject.put(StringDecoder.skip(""), type);
        } catch (JSONException ignored) {
            // A JSONException here stops the remaining puts, so the body may be only partly filled
            // when it is sent.
            ;
        }

        SecurityNetRequest request = (SecurityNetRequest)SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(jsonObject)
            .Success(listener).Fail(errorListener).Method(1).build();
        request.request();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * The query is the only parameter, and results are delivered to the listener as raw JSON.
     */
    public void queryCommodityList(String query, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = this.getUrl(commodityListPath);
        // no body is sent when there is no query value
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(query)) {
            jsonObject = new JSONObject();

            try {
                jsonObject.put(StringDecoder.skip(""), query);
            } catch (JSONException ignored) {
                ;
            }
        }

        SecurityNetRequest request = (SecurityNetRequest)SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(jsonObject)
            .Success(listener).Fail(errorListener).Method(1).build();
        request.request();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Unlike queryCommodityList, this always sends a JSON object. An empty query gives an empty
     * object instead of a null body.
     */
    public void queryOrderHistoryList(String query, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = this.getUrl(orderHistoryPath);
        JSONObject jsonObject = new JSONObject();

        try {
            if (!TextUtils.isEmpty(query)) {
                jsonObject.put(StringDecoder.skip(""), query);
            }
        } catch (JSONException ignored) {
            ;
        }

        SecurityNetRequest request = (SecurityNetRequest)SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(jsonObject)
            .Success(listener).Fail(errorListener).Method(1).build();
        request.request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    /**
     * Follows the same pattern as queryCommodityList: an empty or null orderId sends a null body.
     */
    public void queryOrderStatus(String orderId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = this.getUrl(orderStatusPath);
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(orderId)) {
            jsonObject = new JSONObject();

            try {
                jsonObject.put(StringDecoder.skip(""), orderId);
            } catch (JSONException ignored) {
                ;
            }
        }

        SecurityNetRequest request = (SecurityNetRequest)SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(jsonObject)
            .Success(listener).Fail(errorListener).Method(1).build();
        request.request();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Builds the same body as orderWithCommodity, but sends it to the subscription path with no
     * caller-supplied type.
     */
    public void subscribeWithCommodity(String extra, String commodityId, int amount, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = this.getUrl(subscribeCommodityPath);
        JSONObject jsonObject = new JSONObject();

        try {
            if (!TextUtils.isEmpty(extra)) {
                jsonObject.put(StringDecoder.skip(""), extra);
            }

            jsonObject.put(StringDecoder.skip(""), commodityId);
            jsonObject.put(StringDecoder.skip(""), amount);
            // The last field is fixed at 1 here, where orderWithCommodity takes it from its type
            // argument.
            jsonObject.put(StringDecoder.skip(""), 1);
        } catch (JSONException ignored) {
            ;
        }

        SecurityNetRequest request = (SecurityNetRequest)SecurityNetRequest.requestBuilder(this.mContext).Url(url).Json(jsonObject)
            .Success(listener).Fail(errorListener).Method(1).build();
        request.request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}
