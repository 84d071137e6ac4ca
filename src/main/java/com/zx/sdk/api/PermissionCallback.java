package com.zx.sdk.api;

/** Tells whether the device-id SDK may run: authorized or not. */
public interface PermissionCallback {

    void onAuthorized();

    void onUnauthorized();
}
