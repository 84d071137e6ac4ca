/*
 * Turns a raw key/value result map into typed fields. Three map entries fill the status, result
 * and memo, and the result text is then split into segments whose prefixes pick the open id, user
 * id, auth code and result code. Each picked value goes through removeBrackets and then
 * cleanValue. Fields that are never found stay null.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.text.TextUtils;

import com.calvevan.app.StringDecoder;

import java.util.Map;

public class AuthResult {
    private String resultStatus;
    private String memo;
    private String result;
    private String authCode;
    private String resultCode;
    private String alipayOpenId;
    private String userId;
    public AuthResult(Map<String, String> rawResult, boolean bSignValid) {
        // A null map leaves every field null, but the object is still built.
        if (rawResult == null) {
            return;
        }
        // Each key is compared against three decoded names; keys that match none are ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.skip(""))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.skip(""))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.skip(""))) {
                memo = rawResult.get(key);
            }
        }
        // Without a result entry there is nothing to split, so the four id fields stay null.
        if (result == null) {
            return;
        }
        String[] resultValue = result.split(StringDecoder.skip(""));
        // Prefixes are tested in order and the first match wins; a later segment with the same
        // prefix overwrites the earlier value.
        for (String values : resultValue) {
            if (values.startsWith(StringDecoder.skip(""))) {
                alipayOpenId = removeBrackets(StringDecoder.skip(""), values);
                alipayOpenId = cleanValue(alipayOpenId, bSignValid);
            } else if (values.startsWith(StringDecoder.skip(""))) {
                userId = removeBrackets(StringDecoder.skip(""), values);
                userId = cleanValue(userId, bSignValid);
            } else if (values.startsWith(StringDecoder.skip(""))) {
                authCode = removeBrackets(StringDecoder.skip(""), values);
                authCode = cleanValue(authCode, bSignValid);
            } else if (values.startsWith(StringDecoder.skip(""))) {
                resultCode = removeBrackets(StringDecoder.skip(""), values);
                resultCode = cleanValue(resultCode, bSignValid);
            }
        }
    }

    private String cleanValue(String content, boolean bSignValid) {
        // Trimming happens only for a valid signature and non-empty content; otherwise content,
        // null included, is returned unchanged.
        if (bSignValid && !TextUtils.isEmpty(content)) {
            if (content.startsWith(StringDecoder.skip(""))) {
                content = content.replaceFirst(StringDecoder.skip(""), "");
            }
            // Exactly one character is dropped, whatever the length of the decoded suffix.
            if (content.endsWith(StringDecoder.skip(""))) {
                content = content.substring(0, content.length() - 1);
            }
        }
        return content;
    }

    // Returns the part of value that follows the given prefix.
    private String removeBrackets(String prefix, String value) {
        // For a prefix of length 5 and a value of length 12 this returns the last 7 characters; a
        // value shorter than the prefix throws StringIndexOutOfBoundsException.
        return value.substring(prefix.length(), value.length());
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // StringBuilder appends a null field as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.skip(""));
        stringBuilder.append(authCode);
        stringBuilder.append(StringDecoder.skip(""));
        stringBuilder.append(resultStatus);
        stringBuilder.append(StringDecoder.skip(""));
        stringBuilder.append(memo);
        stringBuilder.append(StringDecoder.skip(""));
        stringBuilder.append(result);
        stringBuilder.append(StringDecoder.skip(""));
        return stringBuilder.toString();
    }
}
