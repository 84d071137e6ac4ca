package com.net.transfer;

import com.zx.sdk.api.PermissionCallback;

/** Hands the user's answer on to the app's callback, on the SDK's callback thread. */
public class PermissionNotifier implements PermissionCallback {
    public final PermissionCallback callback;

    public PermissionNotifier(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthorized() {
        ThreadPools.InstanceHolder.instance.callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAuthorized();
                }
            }
        });
    }

    @Override
    public void onUnauthorized() {
        ThreadPools.InstanceHolder.instance.callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onUnauthorized();
                }
            }
        });
    }
}
