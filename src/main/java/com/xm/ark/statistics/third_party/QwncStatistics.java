/*
 * Builds one analytics event into a nested JSON body and posts it through the shared Volley queue,
 * to a test or official address picked from the scene-ad service's test flag. The inner object
 * carries the request header, a product-plus-device identifier, the caller's params and the event
 * name. The outer object wraps it beside two fields fixed at zero. Nothing is returned, and no
 * outcome is reported.
 */
package com.xm.ark.statistics.third_party;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONObject;

public class QwncStatistics extends BaseThirdPartyStatistics {
    private static final String TEST_URL = StringDecoder.skip("");

    private static final String OFFICIAL_URL = StringDecoder.skip("");

    @Override
    public void execUpload(Context context, String event, JSONObject params) {
        IModuleSceneAdService service = getService();
        try {
            JSONObject requestObject = new JSONObject();
            JSONObject baseObject = new JSONObject();
            JSONObject header = service.getRequestHeader();
            // A null header is stored as given; the header value is copied into params below only
            // when the header exists.
            baseObject.put(StringDecoder.skip(""), header);
            baseObject.put(StringDecoder.skip(""),
                    service.getPrdId() + StringDecoder.skip("")
                            + Machine.getAndroidId(context));
            // put mutates the params passed in, so the caller sees the added flag and header value
            // after this returns.
            params.put(StringDecoder.skip(""), true);
            if (header != null) {
                params.put(StringDecoder.skip(""),
                        header.optString(StringDecoder.skip("")));
            }
            baseObject.put(StringDecoder.skip(""), params);
            baseObject.put(StringDecoder.skip(""), event);
            requestObject.put(StringDecoder.skip(""), baseObject);
            requestObject.put(StringDecoder.skip(""), 0);
            requestObject.put(StringDecoder.skip(""), 0);
            RequestQueue requestQueue = NetWorker.getRequestQueue(context);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST, getUrl(), requestObject, null, null);

            // Volley sends the request later on its own threads; any exception before this point,
            // including one from a null service, drops the event silently.
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String getUrl() {
        if (getService().isTest()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return TEST_URL;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return OFFICIAL_URL;
    }
}
