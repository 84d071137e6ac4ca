package com.net.transfer;

import java.nio.charset.Charset;

/** The content type of a response body, as the server named it. */
public final class MediaType {
    public final String value;

    private MediaType(String value) {
        this.value = value;
    }

    /** The charset named by the type's {@code charset} parameter, or null. */
    public Charset charset() {
        for (String part : value.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                try {
                    return Charset.forName(pair[1].trim().replace("\"", ""));
                } catch (IllegalArgumentException e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static MediaType parse(String value) {
        return value == null ? null : new MediaType(value.trim());
    }

    @Override
    public String toString() {
        return value;
    }
}
