package com.net.transfer;

/** A request body held in memory: {@code byteCount} bytes of {@code content} from {@code offset}. */
public class ByteBody extends MediaBody {
    public final MediaType contentType;
    public final int byteCount;
    public final byte[] content;
    public final int offset;

    public ByteBody(MediaType contentType, int byteCount, byte[] content, int offset) {
        this.contentType = contentType;
        this.byteCount = byteCount;
        this.content = content;
        this.offset = offset;
    }
}
