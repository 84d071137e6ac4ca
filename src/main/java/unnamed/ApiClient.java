package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts and signs the values that the launch requests send. */
public final class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** AES/ECB of the value with the key (padded to 16 bytes), in Base64; empty when it can't be done. */
    public String encrypt(String value, String key) {
        if (value == null) {
            return "";
        }
        try {
            byte[] keyBytes = new byte[16];
            byte[] given = key.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, 16));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** MD5 of the values joined. */
    public String sign(String value, String salt1, String salt2, String salt3) {
        return Md5Utils.md5(value + salt1 + salt2 + salt3);
    }

    /** The value encrypted with the key, for a URL path. */
    public String getString(String value, String key) {
        return android.net.Uri.encode(encrypt(value, key));
    }
}
