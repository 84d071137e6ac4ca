package com.net.transfer;

/** Writes one formatted log line at a level (0 verbose, 1 debug, 2 info, 3 warn, 4 error). */
public interface LogWriter {
    void write(int level, String tag, String message);
}
