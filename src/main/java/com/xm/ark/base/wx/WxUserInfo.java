/*
 * Carries the WeChat profile that a successful login hands over. WxBindManager reads all four
 * fields and sends them as the bind request body. Any field may be null, and nothing here checks
 * for it.
 */
package com.xm.ark.base.wx;

public class WxUserInfo {
    private String mOpenId;
    private String mNickName;
    private String mIconUrl;
    private String mUnionId;

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public String getUnionId() {
        return mUnionId;
    }

    public void setUnionId(String unionId) {
        mUnionId = unionId;
    }
}
