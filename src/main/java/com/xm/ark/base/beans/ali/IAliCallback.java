package com.xm.ark.base.beans.ali;

/**
 * Outcome of an Alipay login.
 */
public interface IAliCallback {

    void onLoginSuccessful(AliLoginResult aliLoginResult);

    void onLoginFailure(String errMsg);
}
