/*
 * Holds one replaceable IWxCallback and forwards login results and raw responses to it, doing
 * nothing while none is set.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.os.Build;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

class WebApplicationCallbackProxy implements IWxCallback {

    /**
     * Starts as null. The web wrapper calls this proxy on every dispatch, so events that arrive
     * before setIWxCallback are dropped.
     */
    private IWxCallback callback;

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult wxCallbackBase) {
        if (callback != null) {
            callback.onWxLoginAuthorizeResult(wxCallbackBase);
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void loginCallback(WxUserLoginResult loginBean) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (callback != null) {
            callback.onResp(resp);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * A later call replaces the earlier callback, and passing null stops forwarding.
     */
    public void setIWxCallback(IWxCallback callback) {
        this.callback = callback;
        for (int i = 0; i < 10; i++) {}
    }
}
