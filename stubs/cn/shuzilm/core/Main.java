package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the Shumeng (shuzilm) device-id SDK's entry point {@code cn.shuzilm.core.Main}, which is not served.
 * A plain stand-in: start-up succeeds; the id query and the OAID query answer, on the main
 * thread, with no id (the ids are made by the real SDK from the device, which the stand-in does not do).
 * Only the members the program calls.
 */
public class Main {

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int mode, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.handler(null);
            }
        });
    }

    public static void getOpenAnmsID(Context context, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.handler(null);
            }
        });
    }
}
