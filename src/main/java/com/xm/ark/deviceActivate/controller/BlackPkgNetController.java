/*
 * Sends POST requests through SecurityNetRequest to an SDK host. Each URL is built from the host,
 * the name returned by getFunName and a path segment that differs per call. The three public
 * methods differ only in their JSON body and callback type. requestInfo posts an empty object and
 * hands its success callback the response as a string. requestWithList and requestWithKey pass the
 * JSONObject response through unchanged. None of the methods returns a result; outcomes reach the
 * caller only through the supplied success and fail listeners.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlackPkgNetController extends BaseNetController {

    public BlackPkgNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.skip("");
    }

    @Override
    protected String getUrl(String param) {
        // NetSeverUtils joins the host, the function name and the segment into the URL, so only
        // the segment varies between the public methods.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), param);
    }

    /**
     * POST 请求，以字符串形式回调结果
     *
     * @param success 成功回调
     * @param fail    失败回调
     */
    public void requestInfo(final Response.Listener<String> success,
                             Response.ErrorListener fail) {

        String url = getUrl(StringDecoder.skip(""));

        // The lambda converts the response with toString, which gives callers a String. The
        // success listener must therefore be non-null when a response arrives.
        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(new JSONObject())
                .Success(response -> success.onResponse(response.toString()))
                .Fail(fail)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * POST 请求，列表非空时一并提交
     *
     * @param key                需提交的字段
     * @param localPkgListString 需提交的列表
     * @param success            成功回调
     * @param fail               失败回调
     */
    public void requestWithList(final String key, final List<String> localPkgListString,
                                Response.Listener<JSONObject> success,
                                Response.ErrorListener fail) {

        String url = getUrl(StringDecoder.skip(""));
        JSONObject jsonObject = new JSONObject();
        try {
            // If key is null, the field is left out, because JSONObject.put with a null value
            // removes the name.
            jsonObject.put(StringDecoder.skip(""), key);

            // A null or empty list is skipped, so the body then holds only the key field.
            if (localPkgListString != null && localPkgListString.size() > 0) {
                // Each list element becomes one JSONArray entry, kept in list order.
                jsonObject.put(StringDecoder.skip(""), new JSONArray(localPkgListString));
            }

        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever fields were
            // added before the failure.
            e.printStackTrace();
        }

        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(jsonObject)
                .Method(Request.Method.POST)
                .Success(success)
                .Fail(fail)
                .build()
                .request();

    }

    /**
     * POST 请求key字段数据
     *
     * @param appkey  需提交的字段
     * @param success 成功回调
     * @param fail    失败回调
     */
    public void requestWithKey(final String appkey,
                               Response.Listener<JSONObject> success,
                               Response.ErrorListener fail) {

        String url = getUrl(StringDecoder.skip(""));
        JSONObject jsonObject = new JSONObject();

        try {
            // As above, a null appkey leaves the field out, so an empty object is posted.
            jsonObject.put(StringDecoder.skip(""), appkey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any failure while building the body is only printed, and the request is sent anyway.
        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(jsonObject)
                .Method(Request.Method.POST)
                .Success(success)
                .Fail(fail)
                .build()
                .request();

    }

}
