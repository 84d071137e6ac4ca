/*
 * Starts WeChat login authorization and payment, and receives the results handed back through
 * notifyOnResp and notifyResult. Login listeners are queued in one of two lists by their from
 * value, and CallbackSelector drains them when a login result arrives. A cached bound account
 * skips the round trip to WeChat. Payment keeps at most one pending IWXPayCallBack, which pay sets
 * and the next payment response uses up. setWebWxLoginCallback installs a long-lived web callback
 * through the proxy.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.calvevan.app.StringDecoder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WeChatService extends BaseModuleService implements IWeChatService {

    /**
     * Both lists are shared by reference with the selector, which clears them after each login
     * result.
     */
    private final List<IWxCallback> mWebCallback = new ArrayList<>();
    private final List<IWxCallback> mLoginCallbackList = new ArrayList<>();
    private final CallbackSelector mSelector;

    /**
     * Only one payment can be pending. A later pay call that passes the support check overwrites
     * this field, and the earlier listener is never told its result.
     */
    private IWXPayCallBack mIWXPayCallback;
    private WebApplicationCallbackProxy mWebApplicationCallbackProxy;

    public WeChatService() {
        // The proxy must exist before the selector, whose web wrapper keeps this instance.
        mWebApplicationCallbackProxy = new WebApplicationCallbackProxy();
        mSelector = new CallbackSelector(mWebCallback, mLoginCallbackList, mWebApplicationCallbackProxy);
    }

    /**
     * Maps 1 to 1 and every other value to 2. For example, 0 gives 2 and 7 gives 2, so the result
     * always names one of the two selector wrappers.
     */
    public static int toFrom(int tempFrom) {
        int from = 2;
        if (tempFrom == 1) {
            from = 1;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return from;
    }

    private void notifySuccess(int from, WxUserLoginResult wxUserLoginResult) {
        // Builds a result from the cached account with code 0 and hasBindBefore true. If the
        // selected wrapper counts it as a success, it dispatches it without another bind request.
        WxLoginResult loginResult = new WxLoginResult();
        loginResult.setResultCode(0);
        WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
        userInfo.setSex(wxUserLoginResult.getSex());
        userInfo.setIconUrl(wxUserLoginResult.getHeadImgUrl());
        userInfo.setNickName(wxUserLoginResult.getWeixinName());
        loginResult.setUserInfo(userInfo);
        loginResult.setAccessToken(wxUserLoginResult.getAccessToken());
        loginResult.setUnionId(wxUserLoginResult.getWeixinUnionId());
        loginResult.setOpenId(wxUserLoginResult.getWeixinOpenId());
        loginResult.setHasBindBefore(true);
        StringDecoder.decode("");
        notifyResult(from, loginResult);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void callWxLoginAuthorize(Context context, int tempFrom, IWxCallback listener) {
        // The listener is queued before any branch, so even the immediate cached or
        // app-not-installed results below reach it.
        if (tempFrom == 1) {
            mLoginCallbackList.add(listener);
        } else {
            mWebCallback.add(listener);
        }

        IUserService userService = ModuleService.getService(IUserService.class);
        // A bound account with cached user info is answered at once. If getWxUserInfo returns
        // null, the code falls through to a real WeChat authorization.
        if (userService.hasBindWxInfo()) {
            WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
            if(wxUserLoginResult != null){
                notifySuccess(tempFrom, wxUserLoginResult);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }
        }

        // Without the app installed, a -1 failure goes through the same routing as a WeChat
        // result.
        if (!AppUtils.isAppInstall(context, StringDecoder.decode(""))) {
            WxLoginResult loginResult = new WxLoginResult();
            loginResult.setResultCode(-1);
            loginResult.setErrMsg(StringDecoder.decode(""));
            loginResult.getErrMsg();
            notifyResult(tempFrom, loginResult);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // The app id comes from AdCoreConfig, and tempFrom is stored on WXEntryActivity only after
        // sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(context, AdCoreConfig.getInstance().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode("");
        req.state = StringDecoder.decode("");
        api.sendReq(req);
        WXEntryActivity.tempFrom = tempFrom;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void notifyOnResp(int from, BaseResp baseResp) {
        // Payment responses are handled here only while a pay listener is pending. Otherwise, and
        // for every other response type, the response goes to the selector's onResp.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && mIWXPayCallback != null) {
            int resultCode = 3;
            String errorMsg = StringDecoder.decode("");
            // WeChat errCode maps to the listener code. -2 becomes 1, -1 becomes 2 and 0 means
            // success. Anything else becomes 3, with errStr as the message, or a default when
            // errStr is null or empty.
            switch (baseResp.errCode) {
                case -2:
                    errorMsg = StringDecoder.decode("");
                    resultCode = 1;
                    break;
                case -1:
                    errorMsg = StringDecoder.decode("");
                    resultCode = 2;
                    break;
                case 0:
                    resultCode = 0;
                    break;
                default:
                    errorMsg = baseResp.errStr == null || "".equals(baseResp.errStr)
                            ? StringDecoder.decode("") : baseResp.errStr;
                    resultCode = 3;
                    break;
            }
            if (resultCode == 0) {
                mIWXPayCallback.paySuccess();
            } else {
                mIWXPayCallback.payFail(resultCode, errorMsg);
            }
            // Cleared after one response, so a later payment response without a new pay call falls
            // through to the selector.
            mIWXPayCallback = null;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        mSelector.selectCallback(from).onResp(baseResp);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void notifyResult(int from, WxLoginResult wxCallbackBase) {
        // A null result becomes a -1 failure before routing, so the selected wrapper always
        // receives an object.
        if (wxCallbackBase == null) {
            wxCallbackBase = new WxLoginResult();
            wxCallbackBase.setResultCode(-1);
            wxCallbackBase.setErrMsg(StringDecoder.decode(""));
        }
        mSelector.selectCallback(from).onWxLoginAuthorizeResult(wxCallbackBase);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void setWebWxLoginCallback(IWxCallback listener) {
        // Replaces the proxy's target. The web wrapper then calls the new callback for all later
        // login results and responses.
        mWebApplicationCallbackProxy.setIWxCallback(listener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 微信支付
     *
     * @param context
     * @param payParam json 格式的支付参数
     * @param listener
     */
    @Override
    public void pay(Context context, String payParam, IWXPayCallBack listener) {
        // payParam is parsed with fastjson into AppWXPayBean; its appid is used both for the API
        // object and for the request.
        AppWXPayBean appWXPayBean = JSON.parseObject(payParam, AppWXPayBean.class);

        //是否安装微信
        if (!AppUtils.isAppInstall(context, StringDecoder.decode(""))) {
            listener.payFail(2, StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);

        //是否支持微信支付
        if (api.getWXAppSupportAPI() >= 570425345) {
            // The listener is stored before sendReq so that notifyOnResp can find it. If sendReq
            // reports failure, the listener is told at once with code 3 and cleared.
            mIWXPayCallback = listener;
            PayReq req = new PayReq();
            req.appId = appWXPayBean.appid;
            req.partnerId = appWXPayBean.partnerId;
            req.prepayId = appWXPayBean.prepayId;
            req.packageValue = appWXPayBean.replacePackage;
            req.nonceStr = appWXPayBean.nonceStr;
            req.timeStamp = appWXPayBean.timestamp;
            req.sign = appWXPayBean.sign;
            boolean sent = api.sendReq(req);
            if (!sent) {
                mIWXPayCallback.payFail(3, StringDecoder.decode(""));
                mIWXPayCallback = null;
            }
        } else {
            // A support level below the threshold is reported with code 2, the same code as a
            // missing app.
            listener.payFail(2, StringDecoder.decode(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
