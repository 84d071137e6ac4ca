package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the CSJ (Pangle) SDK entry point {@code com.bytedance.sdk.openadsdk.TTAdSdk}, which is not
 * served. A plain stand-in that lets the code run: start-up succeeds, loads answer with an ad object.
 * Only the members the program calls.
 */
public final class TTAdSdk {

    /** Start-up result. */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static TTAdManager sManager;

    private TTAdSdk() {
    }

    public static synchronized void init(Context context, TTAdConfig config) {
        sManager = new TTAdManager(context.getApplicationContext());
    }

    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sManager != null) {
                    callback.success();
                } else {
                    callback.fail(4000, "init not called");
                }
            }
        });
    }

    public static void updateAdConfig(TTAdConfig config) {
    }

    public static synchronized TTAdManager getAdManager() {
        return sManager;
    }
}
