/*
 * Abstract HTTP body whose only concrete form is a stream with a declared length, where -1 means
 * unknown. bytes reads the stream to the end in 1 KB chunks, closes it, and checks the result
 * against the declared length. string decodes those bytes as UTF-8.
 */
package com.net.transfer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import com.calvevan.app.StringDecoder;

public abstract class ResponseBody implements Closeable {

    public final String string() throws IOException {
        byte[] bytes = bytes();
        return new String(bytes, StandardCharsets.UTF_8);
    }
    public static ResponseBody create(MediaType contentType, long contentLength, InputStream source) {
        if (source == null) throw new NullPointerException(StringDecoder.decode(""));
        return new StreamResponseBody(contentLength, source);
    }

    public final byte[] bytes() throws IOException {
        // The cast makes every body a StreamResponseBody; any other subclass would throw
        // ClassCastException here and in close.
        StreamResponseBody other = (StreamResponseBody) this;
        long contentLength = other.length;
        // Lengths above Integer.MAX_VALUE cannot fit in one byte array, so they are rejected
        // before any read.
        if (contentLength > Integer.MAX_VALUE) {
            throw new IOException(StringDecoder.decode("") + contentLength);
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream source = other.source;
        int read;
        byte[] temp = new byte[1024];
        try {
            while ((read = source.read(temp)) != -1) {
                bytes.write(temp, 0, read);
            }
        } finally {
            // The source is closed even when a read fails, so a body can be read only once.
            ImmutableListUtils.closeQuietly(source);
        }

        byte[] byteArray = bytes.toByteArray();
        // For example, a declared length of 10 with 8 bytes read throws an IOException; a declared
        // length of -1 skips the check.
        if (contentLength != -1 && contentLength != byteArray.length) {
            throw new IOException(StringDecoder.decode("") + contentLength + StringDecoder.decode("") + byteArray.length + StringDecoder.decode(""));
        }

        return byteArray;
    }

    @Override
    public void close() {
        ImmutableListUtils.closeQuietly(((StreamResponseBody) this).source);
    }

    // Body read from a stream; a length of -1 means unknown
    static final class StreamResponseBody extends ResponseBody {
        final long length;
        final InputStream source;

        StreamResponseBody(long length, InputStream source) {
            this.length = length;
            this.source = source;
        }
    }
}
