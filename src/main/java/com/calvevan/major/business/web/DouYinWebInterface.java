/*
 * Exposes native actions to JavaScript on a web page as methods that take a JSONObject argument
 * and a dsbridge CompletionHandler. They all use the Context given to the constructor. A page can
 * open a reward video screen through ARouter and learn when it ends, open an external link or app,
 * or open an in-app page. On the rejection paths, results go back through handler.complete as JSON
 * carrying 0 under a single key.
 */
package com.calvevan.major.business.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calvevan.app.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class DouYinWebInterface {

    protected Context context;

    public DouYinWebInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void jumpContentPage(JSONObject value, CompletionHandler handler) {
        LogUtils.e(StringDecoder.skip(""), StringDecoder.skip(""));
        JSONObject result = new JSONObject();
        if (value == null){
            try {
                result.put(StringDecoder.skip(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 跳转原生抖音激励视频页面
     */

    @JavascriptInterface
    public void adVideo(JSONObject value, CompletionHandler handler) {
        try {
            // getString throws when the key is missing, and a null value throws as well. Both
            // cases land in the catch, so no navigation happens and no callback is registered.
            String sourceId = value.getString(StringDecoder.skip(""));
            ARouter.getInstance().build(StringDecoder.skip(""))
                    .withString(StringDecoder.skip(""), StringDecoder.skip(""))
                    .withString(StringDecoder.skip(""), sourceId)
                    .navigation();
            // Registered after navigation starts. When AdVideoManager invokes it, the page's
            // handler completes with no value and the manager is reset. The lambda returns null
            // because the callback type expects a return value.
            AdVideoManager.INSTANCE.setCallback(() -> {
                handler.complete();
                AdVideoManager.INSTANCE.reset();
                return null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void setRewardVideoToastText(JSONObject value, CompletionHandler handler) {
    }

    /**
     * 检查原生方法是否存在 Android端不存在
     */
    @JavascriptInterface
    public boolean checkFunction(JSONObject value, CompletionHandler handler) {
        // Always reports false, whatever the page asks about.
        return false;
    }

    @JavascriptInterface
    public void jumpDouYin(JSONObject value, CompletionHandler handler) {
        LogUtils.e(StringDecoder.skip(""), StringDecoder.skip(""));
        JSONObject result = new JSONObject();
        // A null value and an empty url both complete the handler with the 0 result; a launch
        // attempt completes nothing.
        if (value == null){
            try {
                result.put(StringDecoder.skip(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
            return;
        }
        // optString returns an empty string for a missing key, which the next check treats like an
        // empty url.
        String url = value.optString(StringDecoder.skip(""));
        if (TextUtils.isEmpty(url)){
            try {
                result.put(StringDecoder.skip(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(result.toString());
        }else {
            //优先尝试协议打开
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.skip(""));
            // resolveActivity checks for a handler first, so this startActivity is not wrapped.
            // The fallback intent has no such check and relies on the catch, which shows a short
            // toast.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }else {
                Uri content_url = Uri.parse(StringDecoder.skip(""));
                Intent client_intent = new Intent(StringDecoder.skip(""), content_url);
                try {
                    context.startActivity(client_intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort(StringDecoder.skip(""));
                }
            }
        }
    }

    @JavascriptInterface
    public void jumpDouYinPage(JSONObject value, CompletionHandler handler) {
        LogUtils.e(StringDecoder.skip(""), StringDecoder.skip(""));
        JSONObject result = new JSONObject();
        // A null value stops here without completing the handler.
        if (value == null){
            try {
                result.put(StringDecoder.skip(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        // A missing key yields an empty string. It is still passed to the page route, together
        // with a fixed true flag.
        String pageParam = value.optString(StringDecoder.skip(""));
        ARouter.getInstance().build(StringDecoder.skip(""))
                .withString(StringDecoder.skip(""), pageParam)
                .withBoolean(StringDecoder.skip(""),true)
                .navigation();
    }

}
