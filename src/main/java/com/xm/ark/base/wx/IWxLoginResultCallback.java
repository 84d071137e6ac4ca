package com.xm.ark.base.wx;

/**
 * Result of a WeChat login made by the app.
 */
public interface IWxLoginResultCallback {

    void onLoginSuccess(WxUserInfo wxUserInfo);

    void onLoginFail(String err);
}
