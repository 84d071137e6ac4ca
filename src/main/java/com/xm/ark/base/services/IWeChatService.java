package com.xm.ark.base.services;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.base.IModuleService;

/**
 * WeChat login and pay, and the answers WeChat sends back to the app.
 */
public interface IWeChatService extends IModuleService {

    void callWxLoginAuthorize(Context context, int tempFrom, IWxCallback listener);

    void notifyOnResp(int from, BaseResp baseResp);

    void notifyResult(int from, WxLoginResult wxCallbackBase);

    void setWebWxLoginCallback(IWxCallback listener);

    void pay(Context context, String payParam, IWXPayCallBack listener);
}
