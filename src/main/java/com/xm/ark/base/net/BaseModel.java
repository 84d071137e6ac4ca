package com.xm.ark.base.net;

/**
 * Base of the models that {@code RequestUtil} parses answers into: whether the server said
 * success, and its code when it did not.
 */
public class BaseModel {

    private boolean success;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
