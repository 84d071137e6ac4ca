package com.xm.ark.support.commonsdk.aliapi.util;

/**
 * Stands in for QuickLZ (the Java port of the QuickLZ compression library, not served), which the
 * SDK keeps beside CompressorUtils. It writes and reads QuickLZ's block format: the header
 * (flags byte: bit 0 compressed, bit 1 nine-byte header, bits 2-3 level, bit 6 always set; then the
 * block's size and the data's size) and the stored form that QuickLZ itself uses for data it does
 * not shrink. {@link #compress} always stores; {@link #decompress} reads stored blocks, and a
 * compressed block, whose decoder is not part of this stand-in, is refused.
 */
public final class QuickLZ {

    private QuickLZ() {
    }

    public static byte[] compress(byte[] source, int level) {
        int headerLength = source.length + 3 > 255 ? 9 : 3;
        byte[] block = new byte[headerLength + source.length];
        block[0] = (byte) (0x40 | (headerLength == 9 ? 0x02 : 0) | (level << 2));
        writeSizes(block, headerLength, block.length, source.length);
        System.arraycopy(source, 0, block, headerLength, source.length);
        return block;
    }

    public static byte[] decompress(byte[] source) {
        int headerLength = (source[0] & 0x02) == 0x02 ? 9 : 3;
        int size = (int) readDataSize(source, headerLength);
        if ((source[0] & 0x01) == 0x01) {
            throw new IllegalArgumentException("compressed QuickLZ block: this stand-in reads stored blocks only");
        }
        byte[] data = new byte[size];
        System.arraycopy(source, headerLength, data, 0, size);
        return data;
    }

    private static void writeSizes(byte[] block, int headerLength, int blockSize, int dataSize) {
        int width = headerLength == 9 ? 4 : 1;
        for (int i = 0; i < width; i++) {
            block[1 + i] = (byte) (blockSize >>> (8 * i));
            block[1 + width + i] = (byte) (dataSize >>> (8 * i));
        }
    }

    private static long readDataSize(byte[] block, int headerLength) {
        int width = headerLength == 9 ? 4 : 1;
        int start = 1 + width;
        long size = 0;
        for (int i = 0; i < width; i++) {
            size |= (long) (block[start + i] & 0xff) << (8 * i);
        }
        return size;
    }
}
