package com.xm.ark.base.beans.ali;

/**
 * Result of an Alipay authorization.
 */
public class AliLoginResult {

    private int resultCode;
    private String errMsg;
    private String aliUserId;

    public boolean isSuccess() {
        return resultCode == 0;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    @Override
    public String toString() {
        return "AliLoginResult{resultCode=" + resultCode + ", errMsg=" + errMsg + ", aliUserId=" + aliUserId + '}';
    }
}
