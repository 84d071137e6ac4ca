package com.xm.ark.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;

/**
 * Encodings of the SDK's requests: the encrypted body and header of secure requests
 * ({@link AESUtils}), the Base64 body of the okhttp requests, and the MD5 sign of a header.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    /**
     * Encrypts a request body.
     */
    public static String encrypt(String plainText) {
        try {
            return AESUtils.encrypt(plainText);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decrypts a body that {@link #encrypt} made.
     */
    public static String decrypt(String cipherText) {
        try {
            return AESUtils.decrypt(cipherText);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * The header of a request, encrypted, to go along with it.
     */
    public static String encodePhead(JSONObject phead) {
        return encrypt(phead.toString());
    }

    /**
     * The header of a request to the open API, which shares no key with the app: Base64 only.
     */
    public static String encodeOpenPhead(JSONObject phead) {
        return encode(phead.toString());
    }

    /**
     * MD5 sign of a header, in lower-case hex.
     */
    public static String getSign(JSONObject phead) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(phead.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte b : digest) {
                sign.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
            }
            return sign.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
