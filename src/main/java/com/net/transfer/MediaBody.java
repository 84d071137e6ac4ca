/*
 * Factory methods that build a request body from text or bytes. Text is always encoded as UTF-8.
 * When the given media type has no charset, a suffix is appended and the type is reparsed before
 * the bytes are wrapped in a ByteBody.
 */
package com.net.transfer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.calvevan.app.StringDecoder;

public abstract class MediaBody {

    /**
     * A null contentType passes through unchanged. Null content throws NullPointerException at
     * getBytes.
     */
    public static MediaBody create(MediaType contentType, String content) {
        Charset.forName(StringDecoder.getString(""));
        if (contentType != null && contentType.charset() == null) {
            Charset.forName(StringDecoder.getString(""));
            contentType = MediaType.parse(contentType + StringDecoder.getString(""));
        }
        return create(contentType, content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * With offset 0 and count equal to the array length, every bound condition is false for any
     * array; for example, 10 bytes give 10 - 0 < 10, which is false. The whole array is wrapped.
     */
    public static MediaBody create(MediaType contentType, byte[] content) {
        int byteCount = content.length;
        long arrayLength = content.length;
        long offset = 0;
        long count = byteCount;
        // offset and count must lie within the array
        if ((offset | count) < 0L || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return new ByteBody(contentType, byteCount, content, 0);
    }

}
