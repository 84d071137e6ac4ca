package com.xm.ark.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the values the SDK sends (device ids, keys, order and coin data): AES-128 in
 * CBC mode with PKCS5 padding, the cipher text in Base64.
 * The server's key is not part of the sources; the app holds its own key and IV here.
 */
public final class AESUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final byte[] KEY = {
            0x3a, 0x51, 0x7c, 0x0e, 0x6b, 0x22, 0x49, 0x15, 0x58, 0x73, 0x2d, 0x04, 0x61, 0x1f, 0x36, 0x4e};

    private static final byte[] IV = {
            0x12, 0x47, 0x2b, 0x6e, 0x05, 0x39, 0x70, 0x1c, 0x54, 0x0a, 0x63, 0x31, 0x28, 0x7d, 0x16, 0x43};

    private AESUtils() {
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    public static String encrypt(String plainText) throws Exception {
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText) throws Exception {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
