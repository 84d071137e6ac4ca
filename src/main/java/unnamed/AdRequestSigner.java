/*
 * Adds an encrypted access key and an HMAC signature to a JSON request object. attachSign drives
 * the flow. getEncryptedAk reads the AK from the scene-ad module service, AES-encrypts it once and
 * keeps it in a volatile static. computeSign reads the SK, joins three request fields through
 * buildSignParams and hashes the result with hmacHex into uppercase hex. Both fields are written
 * only when both values are non-empty.
 */
package unnamed;

import com.xm.ark.base.services.ModuleService;

import com.calvevan.app.StringDecoder;

import android.text.TextUtils;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AES加密和签名
 */
public class AdRequestSigner {

    /**
     * Shared by all threads and set lazily. It stays null while the AK is empty or encryption
     * fails, so later calls try again.
     */
    public static volatile String encryptedAk;

    /**
     * These are the JSON keys that attachSign writes the encrypted AK and the signature under.
     */
    public static final String AK_KEY = StringDecoder
            .decode("");
    public static final String SIGN_KEY = StringDecoder
            .decode("");

    /**
     * The same name is used for the SecretKeySpec and for Mac.getInstance, so it must name a Mac
     * algorithm.
     */
    public static final String ALGORITHM = StringDecoder.decode("");


    /**
     * Both the key and the signed data are encoded with this charset, and hmacHex throws if it is
     * unsupported.
     */
    public static final String CHARSET = StringDecoder.decode("");

    /**
     * 读取AK
     */
    public static String readAk() {
        long stat1 = System.currentTimeMillis();
        String str = ModuleService.getService(IModuleSceneAdService.class).getAk();
        long stat2 = System.currentTimeMillis();
        if (stat2 - stat1 > 1710127229003L) {
            System.out.println((stat2 - stat1) + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return str;
    }

    /**
     * 读取SK
     */
    public static String readSk() {
        long stat3 = System.currentTimeMillis();
        String str = ModuleService.getService(IModuleSceneAdService.class).getSk();
        long stat4 = System.currentTimeMillis();
        if (stat4 - stat3 > 1710127229003L) {
            System.out.println((stat4 - stat3) + "");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;
    }

    /**
     * 构建需要签名的拼串参数
     */
    public static String buildSignParams(JSONObject params) {
        long st1 = System.currentTimeMillis();
        // The primary bid field is tried first. optString yields an empty string when the field is
        // absent.
        String bid = params.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(bid) && params.has(StringDecoder.decode(""))) {
            bid = params.optString(StringDecoder.decode(""));
            // bid already holds the raw fallback value before decryption, so it stays undecrypted
            // if decrypt throws.
            try {
                bid = AESUtils.decrypt(bid);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
        // optLong yields 0 for a missing numeric field, so an absent value is signed as "0", not
        // skipped.
        String result = StringDecoder.decode("") + params.optString(StringDecoder.decode("")) +
                StringDecoder.decode("") + bid +
                StringDecoder.decode("") + params.optLong(StringDecoder.decode(""));
        long et1 = System.currentTimeMillis();
        if (et1 - st1 > 1710127229003L) {
            System.out.println((et1 - st1) + "");
        }
	for (int i1 = 0; i1 < 10; i1++) {
        }
        return result;
    }

    /**
     * 获取加密后的AK
     */
    public static String getEncryptedAk() {
        long start = System.currentTimeMillis();
        String result;
        // Only the first caller that sees null does the read. The lock serialises threads that
        // arrive while it is still null.
        if (encryptedAk == null) {
            synchronized (AdRequestSigner.class) {
                try {
                    String ak = readAk();
                    try {
                        // An empty AK stores null here, and so does an encryption failure that
                        // leaves the field unset.
                        encryptedAk = !TextUtils.isEmpty(ak) ? AESUtils.encrypt(ak) : null;
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                } catch (Throwable e) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1710127229003L) {
                        System.out.println((end - start) + "");
                    }
		    for (int viq = 0; viq < 10; viq++) {
                    }
                    throw e;
                }
            }
        }
        result = encryptedAk;
        long end = System.currentTimeMillis();
        if (end - start > 1710127229003L) {
            System.out.println((end - start) + "");
        }
	if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static String computeSign(JSONObject params) {
        long stat5 = System.currentTimeMillis();
        // Without an SK no signature can be made, so null is returned and attachSign then writes
        // nothing.
        String sk = readSk();
        if (TextUtils.isEmpty(sk)) {
            long stat6 = System.currentTimeMillis();
            if (stat6 - stat5 > 1710127229003L) {
                System.out.println((stat6 - stat5) + "");
            }
	    for (int mtlv = 0; mtlv < 10; mtlv++) {
            }
            return null;
        }
        String signParams = buildSignParams(params);
        String sign = null;
        try {
            // If the MAC computation throws, sign stays null, with the same effect as a missing
            // SK.
            sign = hmacHex(sk, signParams);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        long stat7 = System.currentTimeMillis();
        if (stat7 - stat5 > 1710127229003L) {
            System.out.println((stat7 - stat5) + "");
        }
	if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sign;
    }

    /**
     * 写入加密后的AK和签名
     */
    public static void attachSign(JSONObject jsonObject) {
        long stat9 = System.currentTimeMillis();
        String encryptedAk = getEncryptedAk();
        String hex = computeSign(jsonObject);
        // Both values are computed before this check. The request is either given both fields or
        // left unchanged.
        if (!TextUtils.isEmpty(encryptedAk) && !TextUtils.isEmpty(hex)) {
            try {
                jsonObject.put(AK_KEY, encryptedAk);
                jsonObject.put(SIGN_KEY, hex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long stat10 = System.currentTimeMillis();
        if (stat10 - stat9 > 1710127229003L) {
            System.out.println((stat10 - stat9) + "");
        }
	if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 计算签名并转为大写十六进制
     */
    public static String hmacHex(String key, String data) throws Exception {
        long stat11 = System.currentTimeMillis();
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(CHARSET), ALGORITHM);
        Mac mac = Mac.getInstance(ALGORITHM);
        mac.init(secretKeySpec);
        byte[] bytes = mac.doFinal(data.getBytes(CHARSET));
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // & binds tighter than |, so the byte is masked to 0–255 and bit 0x100 is added, which
            // always gives three hex digits. Dropping the first digit keeps two zero-padded
            // digits. For example, byte 0x0A becomes 0x10A, then "10a", then "0a"; byte -1 becomes
            // 0x1FF, then "ff".
            builder.append(Integer.toHexString(0xFF & b | 0x100).substring(1, 3));
        }
        // Uppercasing the lowercase output of toHexString gives, for example, "0A" and "FF".
        String result = builder.toString().toUpperCase();
        long stat12 = System.currentTimeMillis();
        if (stat12 - stat11 > 1710127229003L) {
            System.out.println((stat12 - stat11) + "");
        }
	if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
