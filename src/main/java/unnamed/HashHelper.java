/*
 * Computes a message digest of a string, using the algorithm named by a decoded constant, and
 * renders the digest bytes as text. Each byte becomes two characters looked up from a
 * sixteen-entry digit table.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import java.security.MessageDigest;

/**
 * 摘要工具
 */
public class HashHelper {
    /**
     * There are sixteen entries, indexed by a 4-bit value from 0 to 15; byteToHex depends on this
     * exact length, and a shorter table would throw ArrayIndexOutOfBoundsException for high
     * nibbles.
     */
    public final static String[] HEX_DIGITS = {StringDecoder.decode("HQ=="), StringDecoder.decode("HA=="), StringDecoder.decode("Hw=="), StringDecoder.decode("Hg=="),
            StringDecoder.decode("GQ=="), StringDecoder.decode("GA=="), StringDecoder.decode("Gw=="), StringDecoder.decode("Gg=="),
            StringDecoder.decode("FQ=="), StringDecoder.decode("FA=="), StringDecoder.decode("TA=="), StringDecoder.decode("Tw=="),
            StringDecoder.decode("Tg=="), StringDecoder.decode("SQ=="), StringDecoder.decode("SA=="), StringDecoder.decode("Sw==")};

    /**
     * 转换字节数组为16进制字串
     *
     * @param b 字节数组
     * @return 16进制字串
     */
    public static String toHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHex(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * 转换byte到16进制
     *
     * @param b 要转换的byte
     * @return 16进制格式
     */
    public static String byteToHex(byte b) {
        int n = b;
        // Java bytes are signed, so -1 becomes 255 here; without this shift a negative byte would
        // produce a negative table index.
        if (n < 0)
            n = 256 + n;
        // The high nibble picks the first character and the low nibble the second: 255 gives
        // indexes 15 and 15, and 26 gives 1 and 10.
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    /**
     * 计算摘要
     *
     * @param origin 原始字符串
     * @return 摘要的16进制字串，出错时为原始字符串的副本或 null
     */
    public static String hash(String origin) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("YHUE"));
            // getBytes uses the platform default charset, so non-ASCII input may produce different
            // digests under different default charsets.
            resultString = toHexString(md.digest(resultString.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultString;
    }
}
