/*
 * Gives callers a simple code and message pair for a failed request. dealByVolleyError turns a
 * Volley error into this pair, and the accessors expose or replace the two fields. @Keep on the
 * class and its members keeps them from being removed or renamed by code shrinking.
 */
package com.xm.ark.support.functions.common;

import android.os.Build;

import androidx.annotation.Keep;

import com.android.volley.VolleyError;
import com.xm.ark.base.net.StarbabaServerError;

@Keep
public class CommonResp {

    @Keep
    private String message;

    @Keep
    private int code;

    /**
     * Stores both values as given. A null message is allowed.
     */
    public CommonResp(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Only a StarbabaServerError carries a server error code. Any other VolleyError, such as a
     * network failure, is collapsed into the fallback code -1.
     */
    public static CommonResp dealByVolleyError(VolleyError volleyError) {
        if (volleyError instanceof StarbabaServerError) {
            // Takes the server's error code together with the exception's own message text.
            CommonResp resp = new CommonResp(((StarbabaServerError)volleyError).getErrorCode(), volleyError.getMessage());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return resp;
        } else {
            // Uses -1 as the fallback code with no message text, so callers can check for -1 to
            // spot errors that did not come from the server.
            CommonResp resp = new CommonResp(-1, "");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return resp;
        }
    }

    /**
     * Returns whatever was set last, either by the constructor, dealByVolleyError or setCode.
     */
    @Keep
    public int getCode() {
        int code = this.code;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return code;
    }

    @Keep
    public String getMessage() {
        String message = this.message;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return message;
    }

    @Keep
    public void setCode(int code) {
        this.code = code;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @Keep
    public void setMessage(String message) {
        this.message = message;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }
}
