/*
 * Mutable pair of an int error code and a message, with getters, setters and a toString that joins
 * both.
 */
package com.xm.ark.adcore.core.bean;

import androidx.annotation.Keep;

import com.calvevan.app.StringDecoder;

@Keep
public class ErrorInfo {
    @Keep
    private int code;
    @Keep
    private String message;

    public ErrorInfo() {
    }

    /**
     * Stores both values as given; a null message is kept and later prints as "null" in toString.
     */
    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
    @Keep
    public int getCode() {
        return code;
    }
    @Keep
    public String getMessage() {
        return message;
    }
    @Keep
    public void setCode(int code) {
        this.code = code;
    }
    @Keep
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Concatenates two decoded prefixes with the code and message, then closes with a quote
        // and a brace.
        return StringDecoder.skip("") +
                code +
                StringDecoder.skip("") +
                message + '\'' +
                '}';
    }
}
