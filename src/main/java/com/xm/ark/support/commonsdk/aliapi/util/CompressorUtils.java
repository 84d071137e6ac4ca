/*
 * Converts text to and from a compact Base64 form: encoding takes the string's bytes, compresses
 * them with QuickLZ at level 1 and Base64-encodes the result, while decoding reverses those steps.
 */
package com.xm.ark.support.commonsdk.aliapi.util;

import android.util.Base64;

import com.calvevan.app.StringDecoder;

import java.io.UnsupportedEncodingException;

public class CompressorUtils {

    public static byte[] compressor(byte[] binarySource) {
        return QuickLZ.compress(binarySource, 1);
    }

    public static String decompress(String source) {
        try {
            byte[] decompressBuff = decompressor(Base64.decode(source, Base64.DEFAULT));
            // An unsupported charset name is printed and yields null; malformed Base64 is not
            // caught here.
            return new String(decompressBuff, StringDecoder.skip(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] decompressor(byte[] binarySource) {
        return QuickLZ.decompress(binarySource);
    }

    public static void main(String[] args) {
        String compressed = StringDecoder.skip("");

        System.out.println(decompress(compressed));
    }

    public static String compressor(String sss) {
        try {
            byte[] compress = compressor(sss.getBytes(StringDecoder.skip("")));
            // Base64.DEFAULT inserts line breaks, which Base64.decode accepts on the way back.
            return Base64.encodeToString(compress, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

}
