package com.net.transfer;

/** Records a failure inside the SDK: where it happened and its stack trace go to the SDK's error log. */
public final class CrashReporter {

    private CrashReporter() {
    }

    public static void report(Throwable e, StringBuilder where) {
        Logger.logError(where.toString(), e);
    }
}
