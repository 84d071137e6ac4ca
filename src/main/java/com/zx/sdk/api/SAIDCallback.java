package com.zx.sdk.api;

/** The answer of a SAID request: its error code and message when it fails. */
public interface SAIDCallback {

    void onFailed(int code, String msg);
}
