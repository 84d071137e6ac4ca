/*
 * Runnable that reports the current permission state to a callback. While the shared app state is
 * still pending, it posts a request to the main-thread handler. Otherwise it notifies authorized
 * or unauthorized at once. Any failure is passed to the crash reporter.
 */
package com.net.transfer;

import android.app.Activity;
import android.os.Handler;

import com.zx.sdk.api.PermissionCallback;

import com.calvevan.app.StringDecoder;

public class PermissionCheckTask implements Runnable {
    public final PermissionCallback callback;
    public final Activity activity;

    public PermissionCheckTask(SdkCore core, PermissionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            PermissionNotifier notifier = new PermissionNotifier(callback);
            Handler handler = AppState.mainHandler;
            AppState state = AppState.InstanceHolder.instance;
            // Pending is checked before granted, so a state that is still resolving always goes
            // through the request path on the main thread.
            if (state.isPending()) {
                handler.post(new PermissionRequest(state, activity, notifier));
            } else if (state.isGranted()) {
                notifier.onAuthorized();
            } else {
                notifier.onUnauthorized();
            }
        } catch (Throwable e) {
            CrashReporter.report(e, Strings.builder(StringDecoder.decode("")));
        }
    }
}
