package com.net.transfer;

import com.zx.sdk.api.SAIDCallback;

import com.calvevan.app.StringDecoder;

/**
 * Runnable that asks the current session for an SAID using six caller values and a callback. If
 * the session cannot be obtained or the request throws, it reports failure code 10000 with the
 * exception's message, then passes the error to the crash reporter.
 */
public class SaidRequestTask implements Runnable {
    public final SAIDCallback callback;
    public final String value1;
    public final String value2;
    public final String value3;
    public final String value4;
    public final String value5;
    public final String value6;

    public SaidRequestTask(SdkCore core, String value1, String value2, String value3, String value4, String value5, String value6, SAIDCallback callback) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // getSession throws while permission is pending or denied. That throw lands in the
            // catch below, so the callback still hears back.
            SdkCore.getSession().requestSaid(value1, value2, value3, value4, value5, value6, callback);
        } catch (Throwable e) {
            // The callback is optional; without one, the error only reaches the crash reporter.
            if (callback != null) callback.onFailed(10000, e.getMessage());
            CrashReporter.report(e, Strings.builder(StringDecoder.decode("")));
        }
    }
}
