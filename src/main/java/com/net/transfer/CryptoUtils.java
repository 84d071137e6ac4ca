package com.net.transfer;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/** The store's ciphers (block cipher in CBC mode) and digests. */
public final class CryptoUtils {
    public static final SecureRandom random = new SecureRandom();

    private CryptoUtils() {
    }

    public static byte[] encryptCbc(String transformation, SecretKey key, IvParameterSpec iv, byte[] data)
            throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    public static byte[] decryptCbc(String transformation, SecretKey key, IvParameterSpec iv, byte[] data)
            throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    /** The digest of the data, in lower-case hex. */
    public static String digest(String algorithm, byte[] data) throws GeneralSecurityException {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance(algorithm).digest(data)) {
            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
        }
        return sb.toString();
    }
}
