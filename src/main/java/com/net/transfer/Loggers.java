package com.net.transfer;

/** The SDK's log: the printer all entries go through. */
public class Loggers {
    public final Printer printer;

    public Loggers(Printer printer) {
        this.printer = printer;
    }

    /** A writer that never lets a failure of the given writer reach the code that logs. */
    public static LogWriter wrap(final LogWriter writer) {
        return new LogWriter() {
            @Override
            public void write(int level, String tag, String message) {
                try {
                    writer.write(level, tag, message);
                } catch (Throwable ignored) {
                }
            }
        };
    }
}
