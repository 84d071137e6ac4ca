package com.calvevan.app;

/**
 * Holder of the app's hidden strings. Their payloads are not part of the sources, so every
 * accessor hands its argument back unchanged: nothing is decoded here.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String skip(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }

    public static String getString(String s) {
        return s;
    }

    public static String plainOf(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String recordStats(String s) {
        return s;
    }
}
