package com.net.transfer;

/** Starts a message: hands back a StringBuilder holding the given text (not a hidden-string holder). */
public final class Strings {

    private Strings() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
