package com.xm.ark.base.utils;

/**
 * Helpers for filling protobuf builders, which take no null.
 */
public final class ProtobufUtils {

    private ProtobufUtils() {
    }

    public static String toNonNullString(String value) {
        return value == null ? "" : value;
    }
}
