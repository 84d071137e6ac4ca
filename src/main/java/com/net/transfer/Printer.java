package com.net.transfer;

/** Formats a log entry (message and/or throwable) and hands it to a writer. */
public interface Printer {
    void log(int level, String tag, String message, Throwable tr);
}
