/*
 * Carries a withdraw failure as an integer code, a message, or both. The values are fixed by the
 * chosen constructor and only read back through getters, since there are no setters.
 */
package com.xm.ark.support.functions.withdraw.data;

import android.os.Build;

/**
 * Description: 封装错误码和错误信息
 */
public class WithdrawError {

    /**
     * Stays 0 when the message-only constructor is used.
     */
    private int code;

    /**
     * Stays null when the code-only constructor is used.
     */
    private String message;

    public WithdrawError(int code) {
        this.code = code;
    }

    public int getCode() {
        int code = this.code;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return code;
    }

    public String getMessage() {
        String message = this.message;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return message;
    }

    public WithdrawError(String message) {
        this.message = message;
    }

    public WithdrawError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
