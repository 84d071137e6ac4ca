package com.xm.ark.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdModuleService;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.common.UserService;
import com.xm.ark.support.SupportService;
import com.xm.ark.support.commonsdk.aliapi.AliSdkService;
import com.xm.ark.support.commonsdk.wxapi.WeChatService;
import com.xm.ark.support.commonsdk.wxapi.WXEntryActivity;
import com.xm.ark.support.functions.common.CommonResp;
import com.xm.ark.support.functions.innerbuy.InnerBuyPresenter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The services that the app's start hands to ModuleService, run as their
 * callers run them.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleServicesTest {

    /**
     * Runs the main looper until the condition holds (requests answer from Volley's threads): each time
     * round it waits for the next post to the main looper, for at most 30 s of wall-clock time in all.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        main.idle();
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            main.poll(100);
            main.idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The Alipay service lives from one test to the next, and its guard against a second login within
     * a second reads the test clock, which starts again with each test: forget the last login.
     */
    public static void forgetTheLastAlipayLogin() throws Exception {
        Field last = AliSdkService.class.getDeclaredField("aiLoginTime");
        last.setAccessible(true);
        last.setLong(ModuleService.getService(IAliSdkService.class), 0);
    }

    @Test
    public void afterTheStartEachInterfaceGivesTheRealService() {
        assertTrue(ModuleService.getService(IModuleSceneAdService.class) instanceof SceneAdModuleService);
        assertTrue(ModuleService.getService(IUserService.class) instanceof UserService);
        assertTrue(ModuleService.getService(ISupportService.class) instanceof SupportService);
        assertTrue(ModuleService.getService(IWeChatService.class) instanceof WeChatService);
        assertTrue(ModuleService.getService(IAliSdkService.class) instanceof AliSdkService);
        assertTrue(ModuleService.getService(IInnerBuyService.class) instanceof InnerBuyPresenter);
        assertTrue(ModuleService.getService(ISdkConfigService.class) instanceof ISdkConfigService.DefaultService);
    }

    @Test
    public void sdkInfoAnswersFromTheStartParameters() {
        IModuleSceneAdService sdk = ModuleService.getService(IModuleSceneAdService.class);
        SceneAdParams params = AdCoreConfig.getParams();
        assertNotNull(sdk.getApplication());
        assertEquals(params.getPrdid(), sdk.getPrdId());
        assertEquals(params.getNetMode(), sdk.getNetMode());
        assertEquals(params.getChannel(), sdk.getCurChannel());
        assertEquals(params.getAppPversionCode(), sdk.getAppPversionCode());
        assertEquals(24053, sdk.getSDKVersionCode());
    }

    @Test
    public void loginByAdHeadEndsInTheErrorListenerOfTheEmptyUrl() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        ModuleService.getService(IUserService.class).loginByAdHead(result::set, result::set);
        await(() -> result.get() != null);
        assertTrue(result.get() instanceof com.android.volley.VolleyError);
        assertEquals(null, ModuleService.getService(IUserService.class).getWxUserInfo());
    }

    @Test
    public void weChatLoginWithoutWeChatInstalledAnswersFailure() {
        AtomicReference<WxLoginResult> result = new AtomicReference<>();
        ModuleService.getService(IWeChatService.class).callWxLoginAuthorize(RuntimeEnvironment.getApplication(), 1, new IWxCallback() {
            @Override
            public void onWxLoginAuthorizeResult(WxLoginResult loginResult) {
                result.set(loginResult);
            }

            @Override
            public void loginCallback(WxUserLoginResult loginBean) {
            }

            @Override
            public void onResp(BaseResp resp) {
            }
        });
        assertEquals(-1, result.get().getResultCode());
    }

    /** The web page's WeChat login callback: keeps the login result and WeChat's raw answer. */
    private static IWxCallback webLoginCallback(AtomicReference<WxLoginResult> result, AtomicReference<BaseResp> raw) {
        return new IWxCallback() {
            @Override
            public void onWxLoginAuthorizeResult(WxLoginResult loginResult) {
                result.set(loginResult);
            }

            @Override
            public void loginCallback(WxUserLoginResult loginBean) {
            }

            @Override
            public void onResp(BaseResp resp) {
                raw.set(resp);
            }
        };
    }

    @Test
    public void weChatsCancelAnswerReachesTheWebLoginCallback() {
        AtomicReference<WxLoginResult> result = new AtomicReference<>();
        AtomicReference<BaseResp> raw = new AtomicReference<>();
        ModuleService.getService(IWeChatService.class).setWebWxLoginCallback(webLoginCallback(result, raw));
        // WeChat answers to the app package's wxapi pages: aliases of the SDK's page
        Intent answer = new Intent().setClassName("com.calvevan.major", "com.calvevan.major.wxapi.WXEntryActivity");
        Intent payAnswer = new Intent().setClassName("com.calvevan.major", "com.calvevan.major.wxapi.WXPayEntryActivity");
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        assertEquals(WXEntryActivity.class.getName(), packages.resolveActivity(answer, 0).activityInfo.targetActivity);
        assertEquals(WXEntryActivity.class.getName(), packages.resolveActivity(payAnswer, 0).activityInfo.targetActivity);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        activity.onResp(cancel);
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, result.get().getResultCode());
        assertEquals(cancel, raw.get());
    }

    @Test
    public void weChatsTokenAnswerWithAnErrorCodeReachesTheWebLoginCallback() throws Exception {
        AtomicReference<WxLoginResult> result = new AtomicReference<>();
        ModuleService.getService(IWeChatService.class).setWebWxLoginCallback(webLoginCallback(result, new AtomicReference<>()));
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        Field handler = WXEntryActivity.class.getDeclaredField("handler");
        handler.setAccessible(true);
        // the token request's answer, as its thread hands it on (the answer's and the error code's keys are hidden)
        Message answer = Message.obtain(null, 1);
        answer.getData().putString("", "{\"\":40029}");
        ((Handler) handler.get(activity)).sendMessage(answer);
        await(() -> result.get() != null);
        assertEquals(40029, result.get().getResultCode());
    }

    @Test
    public void aTokenRequestThatFailsReachesTheWebLoginCallbackAsAFailure() throws Exception {
        AtomicReference<WxLoginResult> result = new AtomicReference<>();
        ModuleService.getService(IWeChatService.class).setWebWxLoginCallback(webLoginCallback(result, new AtomicReference<>()));
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "code-1";
        // the token request goes to the hidden address, which no connection can open
        activity.onResp(granted);
        await(() -> result.get() != null);
        assertEquals(BaseResp.ErrCode.ERR_COMM, result.get().getResultCode());
    }

    @Test
    public void weChatPayWithoutWeChatFails() {
        AtomicReference<Integer> code = new AtomicReference<>();
        ModuleService.getService(IWeChatService.class).pay(RuntimeEnvironment.getApplication(), "{}", new IWXPayCallBack() {
            @Override
            public void paySuccess() {
                code.set(0);
            }

            @Override
            public void payFail(int errCode, String errInfo) {
                code.set(errCode);
            }
        });
        assertEquals(Integer.valueOf(2), code.get());
    }

    @Test
    public void alipayLoginFailsWhenTheLoginSignRequestFails() throws Exception {
        AtomicReference<String> failure = new AtomicReference<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        forgetTheLastAlipayLogin();
        ModuleService.getService(IAliSdkService.class).callAliLoginAuthorize(activity, false, new IAliCallback() {
            @Override
            public void onLoginSuccessful(AliLoginResult aliLoginResult) {
            }

            @Override
            public void onLoginFailure(String errMsg) {
                failure.set(errMsg);
            }
        });
        await(() -> failure.get() != null);
    }

    @Test
    public void alipayPayAnswersUnpaidOnTheMainThread() throws Exception {
        AtomicReference<Integer> code = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleService.getService(IAliSdkService.class).pay(activity, "", "trade-1", new IAliPayCallBack() {
            @Override
            public void paySuccess() {
                code.set(0);
            }

            @Override
            public void payFail(int c, String msg) {
                thread.set(Thread.currentThread());
                code.set(c);
            }
        });
        await(() -> code.get() != null);
        assertTrue(code.get() != 0);
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void commodityListEndsInTheErrorListenerOfTheEmptyUrl() throws Exception {
        AtomicReference<CommonResp> error = new AtomicReference<>();
        ModuleService.getService(IInnerBuyService.class).queryCommodityList("", list -> { }, error::set);
        await(() -> error.get() != null);
        assertEquals(-1, error.get().getCode());
        assertNotNull(error.get());
    }

    @Test
    public void accountRequestsWaitForALogin() {
        AtomicReference<Object> error = new AtomicReference<>();
        ModuleService.getService(IUserService.class).updateUserCdid("cdid-1", response -> { }, error::set);
        assertTrue(error.get() instanceof com.android.volley.VolleyError);
    }

    @Test
    public void bindingAnEmptyPhoneIsRefusedAtOnce() {
        AtomicReference<CommonResp> error = new AtomicReference<>();
        ModuleService.getService(IInnerBuyService.class).bindPhoneToGlobalUser("", ok -> { }, error::set);
        assertEquals(-1, error.get().getCode());
    }
}
