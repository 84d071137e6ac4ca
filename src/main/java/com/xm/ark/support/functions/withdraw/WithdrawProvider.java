/*
 * Wraps a WithdrawOutsideController in a fluent IWithdraw object that checks configuration and
 * makes sure an account is bound before a withdrawal request is passed on. Callers chain
 * newRequest, withdrawId, success and fail, then call withdraw or customizeWithdrawApply. The
 * success and fail listeners are handed to the controller, and the fail listener is also kept here
 * so that login failures can be reported before the controller is involved. When the user service
 * reports no bound account, a login is started and the controller is called only from the login's
 * success callback, so the request then finishes asynchronously.
 */
package com.xm.ark.support.functions.withdraw;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.calvevan.app.StringDecoder;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.beans.wx.WxCallbackHelper;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.withdraw.controller.IWithdraw;
import com.xm.ark.support.functions.withdraw.controller.WithdrawOutsideController;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

public final class WithdrawProvider implements IWithdraw, IParam {

    /**
     * Built once in the constructor from the application context and reused for every request made
     * through this instance.
     */
    private final WithdrawOutsideController outsideController;

    /**
     * Local copy of the fail listener, used by notifyFailure for login failures; newRequest clears
     * it, but success does not touch it.
     */
    private ResultListener<WithdrawError> failListener;

    private WithdrawProvider() {
        // The field holds whatever newRequest() returns on the fresh controller, so AdCoreConfig
        // must already have an application when create is called.
        outsideController = new WithdrawOutsideController(AdCoreConfig.getApplication()).newRequest();
    }

    /**
     * The constructor is private, so this is the only way to get an instance, and each call builds
     * a new controller.
     */
    public static WithdrawProvider create() {
        WithdrawProvider withdrawProvider = new WithdrawProvider();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return withdrawProvider;
    }

    @Override
    public void customizeWithdrawApply(int wdType, double wdMoney, int wdExtra) {
        // Delegates with a null trade number, so the controller receives tradeNo as null on this
        // path.
        customizeWithdrawApply(null, wdType, wdMoney, wdExtra);

        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public IWithdraw fail(ResultListener<WithdrawError> listener) {
        // Stored in both places: the controller reports its own request failures, and this copy
        // covers failed logins.
        failListener = listener;
        outsideController.fail(listener);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return this;
    }

    @Override
    public IWithdraw newRequest() {
        // Only the fail listener is held here, so it is the only local state that needs clearing
        // after the controller is reset.
        outsideController.newRequest();
        failListener = null;

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return this;
    }

    @Override
    public IWithdraw success(ResultListener<JSONObject> onSuccess) {
        outsideController.success(onSuccess);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return this;
    }

    @Override
    public void withdraw() {
        // The params null check comes first because the next two checks dereference getParams(); a
        // missing app id or secret each ends in a NullPointerException before any login or request
        // starts.
        if (AdCoreConfig.getParams() == null) {
            NullPointerException e = new NullPointerException(StringDecoder.decode(""));

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            throw e;
        }

        if (TextUtils.isEmpty(AdCoreConfig.getParams().getWxAppId())) {
            NullPointerException e = new NullPointerException(StringDecoder.decode(""));

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            throw e;
        }

        if (TextUtils.isEmpty(AdCoreConfig.getParams().getWxSecret())) {
            NullPointerException e = new NullPointerException(StringDecoder.decode(""));

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            throw e;
        }

        IUserService iUserService = ModuleService.getService(IUserService.class);
        // A bound account goes straight to the controller on the calling thread; otherwise the
        // withdrawal waits for the wx login callback.
        if (iUserService.hasBindWxInfo()) {
            outsideController.withdraw();
        } else {
            AdCoreConfig.wxLogin(AdCoreConfig.getApplication(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                    // A null result and a non-zero result code are both treated as failure; a null
                    // result produces an error with an empty message.
                    if (wxLoginResult == null || wxLoginResult.getResultCode() != 0) {
                        notifyFailure(new WithdrawError(wxLoginResult == null ? "" : wxLoginResult.getErrMsg()));
                    } else {
                        withdrawAfterLogin();
                    }

                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }

                }

                // Only onWxLoginAuthorizeResult drives the flow; this callback is ignored.
                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                    for (int i = 0; i < 10; i++) {

                    }
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    // Raw SDK responses are handed to WxCallbackHelper together with this
                    // callback.
                    WxCallbackHelper.onResp(this,baseResp);
                }
            });
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public IWithdraw withdrawId(int id) {
        // Puts the id into the controller's request parameters under a key produced by
        // StringDecoder.
        outsideController.param(StringDecoder.decode(""), id);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return this;
    }

    @Override
    public void withdrawTasks() {
        // Forwards directly, with no configuration check and no login step.
        outsideController.withdrawTasks();

        for (int i = 0; i < 10; i++) {

        }
    }

    void notifyFailure(WithdrawError error) {
        // If fail was never set, or newRequest cleared it, a login failure is dropped silently.
        if (failListener != null) {
            failListener.onResult(error);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Called from the login success callback in withdraw, which is the asynchronous counterpart of
     * the direct call made when the account is already bound.
     */
    void withdrawAfterLogin() {
        outsideController.withdraw();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @Override
    public void customizeWithdrawApply(String tradeNo, int wdType, double wdMoney, int wdExtra) {
        // The wx app id and secret are required here even when wdType selects the ali path.
        if (AdCoreConfig.getParams() == null) {
            NullPointerException e = new NullPointerException(StringDecoder.decode(""));

            for (int i = 0; i < 10; i++) {

            }

            throw e;
        }

        if (TextUtils.isEmpty(AdCoreConfig.getParams().getWxAppId())) {
            NullPointerException e = new NullPointerException(StringDecoder.decode(""));

            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            throw e;
        }

        if (TextUtils.isEmpty(AdCoreConfig.getParams().getWxSecret())) {
            NullPointerException e = new NullPointerException(StringDecoder.decode(""));

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            throw e;
        }

        // Example: wdType 3 passes the checks, matches neither branch, and returns without calling
        // the controller or the fail listener.
        IUserService iUserService = ModuleService.getService(IUserService.class);
        // 1: WeChat, 2: Alipay; log in first when the account is not bound yet
        if (wdType == 1) {
            if (iUserService.hasBindWxInfo()) {
                outsideController.customizeWithdrawApply(tradeNo, wdType, wdMoney, wdExtra);
            } else {
                AdCoreConfig.wxLogin(AdCoreConfig.getApplication(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                        // This is the same success test used in withdraw, written the other way
                        // round: the result must be non-null with code 0.
                        if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }

                            // The callback captures the method's own arguments, so the request
                            // sent after login is the one originally asked for.
                            outsideController.customizeWithdrawApply(tradeNo, wdType, wdMoney, wdExtra);
                        } else {
                            notifyFailure(new WithdrawError(wxLoginResult == null ? "" : wxLoginResult.getErrMsg()));
                        }

                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }

                    }

                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {

                    }

                    @Override
                    public void onResp(BaseResp baseResp) {
                        WxCallbackHelper.onResp(this, baseResp);
                    }
                });
            }
        } else if (wdType == 2) {
            if (iUserService.hasBindAliInfo()) {
                outsideController.customizeWithdrawApply(tradeNo, wdType, wdMoney, wdExtra);
            } else {
                // The ali login is given the current top activity, while the wx login is given the
                // application.
                AdCoreConfig.aliLogin(ActivityUtils.getTopActivity(), new IAliCallback() {
                    @Override
                    public void onLoginFailure(String errMsg) {
                        // The error message from the login is passed through unchanged.
                        notifyFailure(new WithdrawError(errMsg));

                        for (int i = 0; i < 10; i++) {

                        }
                    }

                    @Override
                    public void onLoginSuccessful(AliLoginResult aliLoginResult) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }

                        // The aliLoginResult is not read; the request goes out with the captured
                        // arguments.
                        outsideController.customizeWithdrawApply(tradeNo, wdType, wdMoney, wdExtra);

                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }

                    }

                });
            }
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

}
