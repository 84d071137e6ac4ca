package com.xm.ark.support.functions.wechatTask;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * The WeChat task requests to the SDK's server.
 */
class WechatTaskNetController extends BaseNetController {

    WechatTaskNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.skip("");
    }

    void getWxTask(String taskType, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.skip(""), taskType);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
