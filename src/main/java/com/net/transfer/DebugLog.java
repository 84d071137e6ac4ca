package com.net.transfer;

/** Debug notes of the SDK's start and authorization steps, through the SDK's logger. */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        Logger.log(1, message, null);
    }

    public static void warn(String message) {
        Logger.logWarn(message);
    }
}
