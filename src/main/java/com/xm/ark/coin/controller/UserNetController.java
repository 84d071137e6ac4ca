/*
 * Sends user-profile requests to the server through the request builder inherited from
 * BaseNetController. Each public method gets an endpoint name from StringDecoder, turns it into a
 * URL with getUrl, fills a JSONObject body and issues a Volley request whose outcome goes to the
 * caller's listener or errorListener. If building the body or the request throws, the catch blocks
 * only print the stack trace and call neither listener, so callers get no callback in that case.
 */
package com.xm.ark.coin.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class UserNetController extends BaseNetController {

    private final String logTag = getClass().getSimpleName();

    public UserNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        // Supplies the function name the base class asks for; it is decoded again on each call
        // rather than stored in a field.
        String says = StringDecoder.decode("");
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return says;
    }

    /**
     * Asks for the user's info with a GET and an empty JSON body; the server's JSON reply or the
     * error goes to the two listeners passed in.
     */
    public void requestUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String func = StringDecoder.decode("");
        // Each method builds its URL from its own decoded name through getUrl from the base class.
        String url = getUrl(func);

        try {
            // create body
            JSONObject jsonObject = new JSONObject();

            // create request
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    /**
     * Sends sex, age and city with PUT. org.json's put removes a key when its value is null, so a
     * null sCity leaves the city key out of the body.
     */
    public void updateUserInfo(int nWxSex, int nAge, String sCity, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        String func = StringDecoder.decode("");
        String url = getUrl(func);

        try {
            // create body
            JSONObject jsonObject = new JSONObject();
            // Keys are decoded at each call, and the values are written in the order sex, age,
            // city.
            jsonObject.put(StringDecoder.decode(""), nWxSex);
            jsonObject.put(StringDecoder.decode(""), nAge);
            jsonObject.put(StringDecoder.decode(""), sCity);

            // create request
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.PUT)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Submits the user ID, an optional age range and the city with POST, so the request method
     * differs from updateUserInfo.
     */
    public void submitUserInfo(int mUserID, int nAgeRange, String sCity, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        String func = StringDecoder.decode("");
        String url = getUrl(func);

        try {
            // create body
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), mUserID);
            // The age range is sent only when positive. For example, nAgeRange = 0 or -1 gives a
            // body with just the user ID and city, while nAgeRange = 3 adds a third key.
            if(nAgeRange > 0){
                jsonObject.put(StringDecoder.decode(""), nAgeRange);
            }
            jsonObject.put(StringDecoder.decode(""), sCity);

            // create request
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if(67108864L > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
