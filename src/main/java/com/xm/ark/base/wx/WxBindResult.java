/*
 * Holds a bind outcome. It is filled by hand for local failures or by fastjson from the server
 * body, then serialized back to JSON for callers. Code 0 with success true marks a completed bind.
 */
package com.xm.ark.base.wx;

public class WxBindResult {
    private int code;
    private String msg;
    private Object data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
