package com.xm.ark.base.wx;

/**
 * The app's own WeChat login, handed to the SDK in its start parameters; the SDK only checks
 * whether one is set.
 */
public interface IWxLoginCallback {
}
