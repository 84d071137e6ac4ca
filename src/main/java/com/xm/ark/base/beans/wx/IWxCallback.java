package com.xm.ark.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Listener of a WeChat login: the authorization result, the account it bound to, and WeChat's
 * raw answers.
 */
public interface IWxCallback {

    void onWxLoginAuthorizeResult(WxLoginResult loginResult);

    void loginCallback(WxUserLoginResult loginBean);

    void onResp(BaseResp resp);
}
