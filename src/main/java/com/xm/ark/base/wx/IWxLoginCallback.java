package com.xm.ark.base.wx;

/**
 * The app's own WeChat login, handed to the SDK in its start parameters: the web pages start a
 * login through it and read the user it logged in.
 */
public interface IWxLoginCallback {

    void startWxLogin(IWxLoginResultCallback callback);

    WxUserInfo getWxUserInfo();
}
