package com.net.transfer;

import java.io.Closeable;

public final class ImmutableListUtils {

    private ImmutableListUtils() {
    }

    /** Closes the stream, ignoring a failure to close it. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
