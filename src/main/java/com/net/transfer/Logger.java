package com.net.transfer;

import android.util.Log;

/** The SDK's logger: entries are formatted by a {@link LogPrinter} and written to Android's log. */
public class Logger {

    public static final class InstanceHolder {
        public static final Logger instance = new Logger();
    }

    public final Loggers logger = new Loggers(new LogPrinter(new LogWriter() {
        @Override
        public void write(int level, String tag, String message) {
            // levels 0..4 are Android's VERBOSE..ERROR
            Log.println(Log.VERBOSE + level, tag, message);
        }
    }));

    static void log(int level, String message, Throwable tr) {
        InstanceHolder.instance.logger.printer.log(level, null, message, tr);
    }

    public static void logVerbose(String message) {
        log(0, message, null);
    }

    public static void logWarn(String message) {
        log(3, message, null);
    }

    public static void logError(Throwable tr) {
        log(4, null, tr);
    }

    public static void logError(String message, Throwable tr) {
        log(4, message, tr);
    }
}
