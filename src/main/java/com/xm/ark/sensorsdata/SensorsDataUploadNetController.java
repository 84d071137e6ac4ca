/*
 * Sends JSON payloads by POST to a URL built with getHostCommerceNew, through the base
 * controller's request builder. The three upload methods differ only in how they wrap the caller's
 * data: uploadData puts the object beside a boolean flag, uploadJson puts it alone, and
 * uploadEncrypted sends a name plus an AES-encrypted string of the object. Each method attaches a
 * 15-second retry policy and passes the caller's success and error listeners straight to the
 * request, so results arrive only through those callbacks.
 */
package com.xm.ark.sensorsdata;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.JSONUtils;
import com.xm.ark.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SensorsDataUploadNetController extends BaseNetController {
    private static final String key = StringDecoder.skip("");

    public SensorsDataUploadNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.skip("");
    }


    public void uploadData(JSONObject param,
                           Response.Listener<JSONObject> success,
                           Response.ErrorListener error
    ) {
        // The endpoint is resolved by the base class helper from a path argument, so the host part
        // is decided outside this method.
        String loadURL = getHostCommerceNew(StringDecoder.skip(""));
        JSONObject resultJsonObject = new JSONObject();
        // A failed put is only printed; the request still goes out carrying whichever fields were
        // added before the failure.
        try {
            resultJsonObject.put(StringDecoder.skip(""), true);
            resultJsonObject.put(StringDecoder.skip(""), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String logJson = JSONUtils.formatJson(resultJsonObject.toString());
        // With Volley's default of one retry and a backoff multiplier of 1, the first attempt
        // waits 15000 ms and the retry waits 15000 + 15000 = 30000 ms.
        int timeoutMilliseconds = 15000;
        DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(timeoutMilliseconds,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        );

        // The request is queued asynchronously, so this method returns before any callback fires.
        requestBuilder()
                .Url(loadURL)
                .Json(resultJsonObject)
                .retryPolicy(mRetryPolicy)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();


    }

    public void uploadJson(JSONObject param,
                           Response.Listener<JSONObject> success,
                           Response.ErrorListener error
    ) {
        String loadURL = getHostCommerceNew(StringDecoder.skip(""));
        JSONObject resultJsonObject = new JSONObject();
        try {
            // Unlike uploadData, no boolean flag is added beside the payload.
            resultJsonObject.put(StringDecoder.skip(""), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String logJson = JSONUtils.formatJson(resultJsonObject.toString());

        int timeoutMilliseconds = 15000;
        DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(timeoutMilliseconds,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        );

        requestBuilder()
                .Url(loadURL)
                .Json(resultJsonObject)
                .retryPolicy(mRetryPolicy)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();
    }


    public void uploadEncrypted(String dataName, JSONObject jsonObject,
                                Response.Listener<JSONObject> success,
                                Response.ErrorListener error) {

        String loadURL = getHostCommerceNew(StringDecoder.skip(""));

        JSONObject resultJsonObject = new JSONObject();
        try {
            resultJsonObject.put(StringDecoder.skip(""), dataName);
            // With a null object only the name field is sent: no payload and no flag.
            if (jsonObject != null) {
                // The flag is set only after encryption and the put of the encrypted string have
                // both succeeded.
                String result = AESUtils.encrypt(jsonObject.toString());
                resultJsonObject.put(StringDecoder.skip(""), result);
                resultJsonObject.put(StringDecoder.skip(""), true);
            }
        } catch (Exception e) {
            // On any failure the plain object is stored under a key instead, so the data still
            // goes out unencrypted.
            e.printStackTrace();
            try {
                resultJsonObject.put(StringDecoder.skip(""), jsonObject);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        // This debug-only copy holds the plaintext and is never sent; any error while building it
        // is swallowed and does not affect the request.
        if (AdCoreConfig.isDebug() && jsonObject != null) {
            try {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.skip(""), dataName);
                object.put(StringDecoder.skip(""), jsonObject);
                String logJson = JSONUtils.formatJson(object.toString());
            } catch (Exception e) {

            }
        }
        //设置超时时间
        int timeoutMilliseconds = 15000;
        DefaultRetryPolicy mRetryPolicy = new DefaultRetryPolicy(timeoutMilliseconds,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        );

        // The body is always the wrapper built above, never the debug copy.
        requestBuilder()
                .Url(loadURL)
                .Json(resultJsonObject)
                .retryPolicy(mRetryPolicy)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

}
