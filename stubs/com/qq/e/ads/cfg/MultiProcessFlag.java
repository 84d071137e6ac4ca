package com.qq.e.ads.cfg;

/**
 * Stands in for the GDT SDK's {@code MultiProcessFlag}, which is not served. Only the members the program calls.
 */
public final class MultiProcessFlag {

    private MultiProcessFlag() {
    }

    public static void setMultiProcess(boolean multiProcess) {
    }
}
