package com.xm.ark.base.services;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import org.json.JSONObject;

/**
 * The user's account: login, WeChat and Alipay binding, attribution times and coins.
 */
public interface IUserService extends IModuleService {

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void queryUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    WxUserLoginResult getWxUserInfo();

    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void bindUuidFormAid(String uuid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> listener);

    void bindWeChatInfoToAccount(WxLoginResult loginResult, Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void bindWeChat(String accessToken, String openId, String fromId, String nickname);

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    boolean hasBindIntegralWallInfo();

    void saveAliInfoToAccount(String account);

    void checkDelayLogin();

    void saveUserSecondAttributionTime(long attributionTime);

    long getUserAttributionTime();

    long getUserInfoCTime();

    void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> listener);

    void addCoin(int uiLocation, int coin, String sourceInfo, IAddCoinCallback iAddCoinCallback);

    void subtractCoin(int uiLocation, int price, String sourceInfo);

    /**
     * Outcome of adding coins to the user's account.
     */
    interface IAddCoinCallback {

        void onSuccess(UserInfoBean userInfo);

        void onFail(String message);
    }
}
