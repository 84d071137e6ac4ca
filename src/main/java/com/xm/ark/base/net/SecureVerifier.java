/*
 * Adds two signing fields to an ad request's JSON: an AES-encrypted access key, and an upper-case
 * hex Mac digest of selected request fields, keyed by the secret key. Both keys come from the
 * IModuleSceneAdService found through ModuleService. The encrypted access key is cached in a
 * volatile field once it is computed. The digest is recomputed on every call from the JSON's
 * current contents. If either value is empty or null, the JSON is left untouched.
 */
package com.xm.ark.base.net;

import android.os.Build;
import android.text.TextUtils;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证相关工具类
 */
public class SecureVerifier {

    private static final String KEY_AK = StringDecoder.decode("");
    private static final String KEY_SK = StringDecoder.decode("");

    /**
     * Cached encrypted access key. It is volatile so the unsynchronised null check sees a value
     * written by another thread.
     */
    private static volatile String aesAk;



    /**
     * 广告相关请求对应的header部分添加认证
     */
    public static void SecureVerifyAdHead(JSONObject json) {
        // Both values are computed before json is changed, so an empty or null result for either
        // one means neither field is added.
        String aesAk = getAesAk();
        String encryptData = getEncryptData(json);
        if (TextUtils.isEmpty(aesAk) || TextUtils.isEmpty(encryptData)) {
            return;
        }

        try {
            json.put(KEY_AK, aesAk);
            json.put(KEY_SK, encryptData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private static final String MAC_NAME = StringDecoder.decode("");
    private static final String ENCODING = StringDecoder.decode("");

    /**
     * Keys the Mac with the secret, encoded using ENCODING, and returns the digest as upper-case
     * hex with two characters per byte. An unknown algorithm or encoding makes it throw, and
     * getEncryptData catches that.
     */
    private static String HmacSHA1Encrypt(String encryptKey, String encryptText) throws Exception {
        byte[] data = encryptKey.getBytes(ENCODING);
        SecretKeySpec secretKey = new SecretKeySpec(data, MAC_NAME);
        //创建算法对象
        Mac mac = Mac.getInstance(MAC_NAME);
        //用给定密钥初始化 Mac 对象
        mac.init(secretKey);
        byte[] text = encryptText.getBytes(ENCODING);
        //完成 Mac 操作
        byte[] digest = mac.doFinal(text);
        StringBuilder sBuilder = new StringBuilder();
        for (byte b : digest) {
            // OR-ing with 0x100 forces a three-digit hex string, so substring keeps any leading
            // zero. Byte 0x0A gives 0x10A, then "10a", then "0a". Byte -1 gives 0x1FF, then "ff".
            String s = Integer.toHexString(b & 0xff | 0x100);
            sBuilder.append(s.substring(1, 3));
        }
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return sBuilder.toString().toUpperCase();
    }

    /**
     * 加密后的ak
     */
    private static String getAesAk() {
        // The null check is not repeated inside the lock, so threads that saw null at the same
        // time each encrypt, and the last write wins. If the key is empty or encryption fails,
        // aesAk stays null, and every later call tries again.
        if (aesAk == null) {
            synchronized (SecureVerifier.class) {
                String ak = getAk();
                try {
                    //AK设置 计算签名前对AK-aesAk进行加密
                    aesAk = TextUtils.isEmpty(ak) ? null : AESUtils.encrypt(ak);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if((Build.BRAND.equals("")) && (System.currentTimeMillis() < Build.VERSION.SDK_INT)){
            System.out.println("code to eat roast chicken");
        }

        return aesAk;
    }

    private static String getAk() {
        String ak = ModuleService.getService(IModuleSceneAdService.class).getAk();
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return ak;
    }

    /**
     * 对body部分加密
     */
    private static String getEncryptData(JSONObject jsonObject) {
        // Without a secret key no signature can be made, so null is returned and
        // SecureVerifyAdHead adds nothing.
        String sk = getSk();
        if (TextUtils.isEmpty(sk)) {
            if(67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        String signData = getSignData(jsonObject);
        String signShaData = null;
        try {
            // If the Mac fails, the exception is printed and null is returned, with the same
            // effect.
            signShaData = HmacSHA1Encrypt(sk, signData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return signShaData;
    }

    /**
     * Reads one field as the payload to sign. If that field is empty and an alternate field
     * exists, the alternate holds an AES-encrypted value, which is decrypted first. If decryption
     * throws, the still-encrypted text is signed.
     */
    private static String getSignData(JSONObject jsonObject) {
        String signData = jsonObject.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(signData) && jsonObject.has(StringDecoder.decode(""))) {
            signData = jsonObject.optString(StringDecoder.decode(""));
            try {
                // 该字段为加密值，需先解密
                signData = AESUtils.decrypt(signData);
            } catch (Exception decryptException) {
                decryptException.printStackTrace();
            }
        }
        // Joins decoded separators with another string field, the payload and a long field.
        // optLong gives 0 when that field is missing or not numeric.
        String builder = StringDecoder.decode("") +
                jsonObject.optString(StringDecoder.decode("")) +
                StringDecoder.decode("") +
                signData +
                StringDecoder.decode("") +
                jsonObject.optLong(StringDecoder.decode(""));
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return builder;
    }

    private static String getSk() {
        // Fetched again on every signature instead of being cached like the access key.
        String sk = ModuleService.getService(IModuleSceneAdService.class).getSk();
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return sk;
    }

}
