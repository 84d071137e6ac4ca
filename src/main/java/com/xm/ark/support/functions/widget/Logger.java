package com.xm.ark.support.functions.widget;

import android.util.Log;

/**
 * The widget classes' log: plain, debug and info lines under the widget's tag.
 */
class Logger {

    static void log(String tag, String msg) {
        Log.v(tag, msg);
    }

    static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }
}
