/*
 * Decodes a string by turning it into bytes with BytesCodec (argument 2), XOR-ing them with a
 * fixed key and reading the result as UTF-8.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class StringDecoder2 {
    public static final XorCodec CIPHER = new XorCodec();

    /**
     * 解码字符串
     *
     * @param data 编码数据
     * @return 字符串值
     */
    public static String decode(String data) {
        try {
            return new String(XorCodec.xor(BytesCodec.toBytes(data, 2), "XOR_KEY_PLACEHOLDER"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // This runs only if UTF-8 is reported unsupported, and it uses the platform's default
            // charset instead.
            return new String(XorCodec.xor(BytesCodec.toBytes(data, 2), "XOR_KEY_PLACEHOLDER"));
        }
    }
}
