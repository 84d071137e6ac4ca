/*
 * Carries a server-reported failure through Volley's error path. StarbabaJsonObjectRequest fills
 * the error code with the envelope's status, sets a message, and delivers the object as a
 * VolleyError. getMessage returns the message set here rather than the exception message, and the
 * status is kept apart from the error code.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class StarbabaServerError extends VolleyError {
    /**
     * Holds the business status from the response envelope, written through setErrorCode.
     */
    private int mErrorCode;
    private String mMessage;
    /**
     * Independent of mErrorCode; only setStatus changes it, so it stays 0 unless a caller sets it.
     */
    private int mStatus;

    /**
     * Used by the JSON request, which sets the code and message after construction.
     */
    public StarbabaServerError() {

    }

    public StarbabaServerError(NetworkResponse response) {
        super(response);
    }

    public StarbabaServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public StarbabaServerError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public StarbabaServerError(Throwable cause) {
        super(cause);
    }

    public int getStatus() {
        if (67108864L>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mStatus;
    }

    public void setErrorCode(int status) {
        this.mErrorCode = status;
        if (67108864L>System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public String getMessage() {
        String message = mMessage;
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return message;
    }

    public void setMessage(String message) {
        this.mMessage = message;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setStatus(int status) {
        this.mStatus = status;
        for (int starbabaServerErr = 0; starbabaServerErr < 10; starbabaServerErr++) {

        }
    }

    public int getErrorCode() {
        int errorCode = mErrorCode;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis()<Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return errorCode;
    }
}
