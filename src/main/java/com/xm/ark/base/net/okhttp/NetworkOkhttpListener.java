package com.xm.ark.base.net.okhttp;

import android.os.SystemClock;
import android.util.Log;

import com.xm.ark.base.utils.log.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Times each okhttp call and, with the SDK's log on, logs how long it took and how it ended.
 */
public class NetworkOkhttpListener extends EventListener {

    private static final String TAG = "NetworkOkhttpListener";

    private long mCallStart;

    public static EventListener.Factory get() {
        return call -> new NetworkOkhttpListener();
    }

    @Override
    public void callStart(Call call) {
        mCallStart = SystemClock.elapsedRealtime();
    }

    @Override
    public void callEnd(Call call) {
        if (LogUtils.isLogEnable()) {
            Log.d(TAG, call.request().url() + " took " + (SystemClock.elapsedRealtime() - mCallStart) + " ms");
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        if (LogUtils.isLogEnable()) {
            Log.d(TAG, call.request().url() + " failed after " + (SystemClock.elapsedRealtime() - mCallStart) + " ms: " + ioe);
        }
    }
}
