/*
 * Provides Alipay account login and payment as a module service, built on the Alipay SDK's
 * AuthTask and PayTask. init must run first, because it creates the network controller used by the
 * login sign request, the account binding and the upload of failed payments. A login request
 * reports an already bound Alipay id at once. Otherwise it fetches a compressed login sign from
 * the server, runs SDK authorization on a background thread and binds the returned ids through the
 * server before reporting success. Payment also runs the SDK call off the main thread and delivers
 * its outcome on the UI thread, and login and binding steps are recorded as tracking events.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.commonsdk.aliapi.util.CompressorUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝登录与支付服务
 */
@Keep
public class AliSdkService extends BaseModuleService implements IAliSdkService {

    private static final String TAG = StringDecoder.skip("");

    /**
     * Time in milliseconds of the last accepted sign request; 0 until the first one.
     * getAiLoginSign uses it to drop repeated requests that arrive within one second.
     */
    private long aiLoginTime;
    /**
     * Created in init and shared by the sign request, the binding after authorization and the
     * payment failure upload.
     */
    private AliLoginNetController aliLoginNetController;

    @Override
    public void init(Application application) {
        super.init(application);

        // Must come after super.init, which provides the mApplication handed to the controller.
        aliLoginNetController = new AliLoginNetController(mApplication);
    }


    @Override
    public void subscribe(Context context, String aliFriendWelfareUrl) {
        Uri uri = Uri.parse(aliFriendWelfareUrl);
        Intent intent = new Intent(StringDecoder.skip(""), uri);
        // Starting an activity from a context that is not an Activity requires a new task, so the
        // flag lets any context open the URL.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void callAliLoginAuthorize(Activity activity, boolean showNotice, IAliCallback iAliCallback) {

        IUserService mUserService = ModuleService.getService(IUserService.class);
        // Short path: an id already bound in the user service is reported as success and tracked
        // without calling the SDK or the server. The callback then runs on the caller's thread.
        if (mUserService.hasBindAliInfo()) {
            bindingAliUserIdTrack(true, StringDecoder.skip(""), mUserService.getWxUserInfo().getAliUserId(), null);
            AliLoginResult aliLoginResult = new AliLoginResult();
            aliLoginResult.setAliUserId(mUserService.getWxUserInfo().getAliUserId());
            iAliCallback.onLoginSuccessful(aliLoginResult);
            return;
        }

        // With no bound id, login goes through the server sign request, which then starts the SDK
        // authorization.
        getAiLoginSign(activity, showNotice, iAliCallback);
    }

    /**
     * 支付宝快捷登录
     */
    private void aliLogin(final Activity activity, String aliLoginInfo, final IAliCallback iAliCallback) {
        // authV2 blocks until the user finishes, so it runs on a pooled thread, and every callback
        // is posted back to the UI thread.
        CommonCachedExecutors.runInThread(() -> {
            try {
                // Probes for a class at runtime; if it cannot be loaded, the catch below reports
                // failure instead of reaching the SDK calls.
                Class.forName(StringDecoder.skip(""));

                // Both branches record result code 1, the start of an authorization, and differ
                // only in the message, chosen by whether the Alipay app is installed.
                if (AppUtils.isInstallAlipay(activity.getApplicationContext())) {
                    aliLoginTrack(1, StringDecoder.skip(""), null, null);
                } else {
                    aliLoginTrack(1, StringDecoder.skip(""), null, null);
                }

                AuthTask authTask = new AuthTask(activity);
                // The map returned by the SDK is wrapped in AuthResult on the UI thread to read
                // the status, ids and memo.
                Map<String, String> authResult = authTask.authV2(aliLoginInfo, true);

                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        AuthResult authResult1 = new AuthResult(authResult, true);
                        String resultStatus = authResult1.getResultStatus();
                        String statusStr =StringDecoder.skip("") + resultStatus;
                        // Only the matching status counts as authorized; any other status,
                        // including an empty one, takes the failure branch.
                        if (StringDecoder.skip("").equals(resultStatus)) {

                            String aliUserId = authResult1.getUserId();
                            String alipayOpenId = authResult1.getAlipayOpenId();

                            // Code 2 marks a finished SDK authorization. Success reaches the
                            // caller only after the server binding below succeeds.
                            aliLoginTrack(2, StringDecoder.skip(""), aliUserId, alipayOpenId);
                            //桥接 存储到后台服务器
                            Consumer<JSONObject> jsonObjectConsumer = new Consumer<JSONObject>() {
                                @Override
                                public void consume(JSONObject response) {

                                    // The id is saved to the account only after the server
                                    // accepted the binding, and then the caller is told.
                                    ModuleService.getService(IUserService.class).saveAliInfoToAccount(aliUserId);

                                    AliLoginResult aliLoginResult = new AliLoginResult();

                                    aliLoginResult.setAliUserId(aliUserId);

                                    iAliCallback.onLoginSuccessful(aliLoginResult);

                                    String log = StringDecoder.skip("");
                                    bindingAliUserIdTrack(true, log, aliUserId, alipayOpenId);

                                }
                            };

                            Consumer<VolleyError> volleyErrorConsumer = new Consumer<VolleyError>() {
                                @Override
                                public void consume(VolleyError response) {
                                    String msg = StringDecoder.skip("") + response.toString();
                                    String log = StringDecoder.skip("");
                                    // A binding error fails the whole login even though the SDK
                                    // authorization succeeded.
                                    iAliCallback.onLoginFailure(msg);
                                    bindingAliUserIdTrack(false, msg, aliUserId, alipayOpenId);
                                }
                            };

                            // Both the open id and the user id from the SDK are sent so the server
                            // can bind them to the current account.
                            aliLoginNetController.bindAli(alipayOpenId, aliUserId, jsonObjectConsumer::consume, volleyErrorConsumer::consume);


                        } else {
                            // The caller gets only the status, while the tracking event also gets
                            // the memo from the SDK result.
                            String format = String.format(StringDecoder.skip(""), resultStatus, authResult1.getMemo());
                            iAliCallback.onLoginFailure(StringDecoder.skip("") + resultStatus);
                            aliLoginTrack(3, format, null, null);
                        }
                    }
                });

            } catch (ClassNotFoundException e) {
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        String format = StringDecoder.skip("");
                        iAliCallback.onLoginFailure(format);
                        aliLoginTrack(3, format, null, null);
                    }
                });
            }
        });

    }

    /**
     * Builds and sends a login tracking event. Code 1 marks a start, 2 a finished authorization
     * and 3 a failure. The ids are added only when non-empty, so absent ids are left out of the
     * event instead of being written as empty values.
     */
    private void aliLoginTrack(int loginResultCode, String loginResultMsg, String aliUserId, String alipayOpenId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.skip(""), loginResultCode);
            jsonObject.put(StringDecoder.skip(""), loginResultMsg);
            jsonObject.put(StringDecoder.skip(""), StringDecoder.skip(""));
            if (!TextUtils.isEmpty(aliUserId)) {
                jsonObject.put(StringDecoder.skip(""), aliUserId);
            }
            if (!TextUtils.isEmpty(alipayOpenId)) {
                jsonObject.put(StringDecoder.skip(""), alipayOpenId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdCoreConfig.track(StringDecoder.skip(""), jsonObject);
    }

    /**
     * Same layout as aliLoginTrack, but it records the result of binding the Alipay ids to the
     * account with a success flag instead of a code.
     */
    private void bindingAliUserIdTrack(boolean success, String msg, String aliUserId, String alipayOpenId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.skip(""), success);
            jsonObject.put(StringDecoder.skip(""), msg);
            if (!TextUtils.isEmpty(aliUserId)) {
                jsonObject.put(StringDecoder.skip(""), aliUserId);
            }
            if (!TextUtils.isEmpty(alipayOpenId)) {
                jsonObject.put(StringDecoder.skip(""), alipayOpenId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdCoreConfig.track(StringDecoder.skip(""), jsonObject);
    }

    private void getAiLoginSign(final Activity activity, final boolean showNotice, final IAliCallback iAliCallback) {

        //允许有一个请求的缓冲期
        if (0 != aiLoginTime) {
            // Example: an accepted call at t=5000 stores 5000. A call at 5600 (600 ms later) is
            // dropped and its callback is never invoked. A call at 6200 is accepted, because the
            // dropped call did not move the stored time (6200 - 5000 = 1200).
            if (System.currentTimeMillis() - aiLoginTime < 1000) {
                String log = StringDecoder.skip("");
                return;
            }
        }
        // Updated only for accepted calls, so the one-second window is measured from the last
        // request that actually went out.
        aiLoginTime = System.currentTimeMillis();

        Consumer<JSONObject> jsonObjectConsumer = new Consumer<JSONObject>() {
            @Override
            public void consume(JSONObject response) {
                try {
                    // The sign comes compressed in one field of the response; a null response or a
                    // missing field is reported as a sign failure.
                    if (null != response && response.has(StringDecoder.skip(""))) {
                        String value = response.getString(StringDecoder.skip(""));
                        String jsonDecompress = CompressorUtils.decompress(value);
                        // When the decompressed sign lacks a certain text, one of two suffixes is
                        // appended, chosen by showNotice. showNotice therefore has no effect when
                        // that text is already present.
                        if (!jsonDecompress.contains(StringDecoder.skip(""))) {
                            if (showNotice) {
                                jsonDecompress += StringDecoder.skip("");
                            } else {
                                jsonDecompress += StringDecoder.skip("");
                            }
                        }
                        // aliLogin moves to its own background thread, so this callback returns
                        // without waiting for the user.
                        aliLogin(activity, jsonDecompress, iAliCallback);
                    } else {
                        String msg = StringDecoder.skip("");
                        loginSignFailure(msg, iAliCallback);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A field that exists but cannot be read as a string also ends in a sign
                    // failure.
                    loginSignFailure(StringDecoder.skip(""), iAliCallback);
                }
            }
        };

        Consumer<VolleyError> volleyErrorConsumer = new Consumer<VolleyError>() {
            @Override
            public void consume(VolleyError response) {

                // Network error details are not passed on; the caller gets only a fixed message.
                String msg = StringDecoder.skip("");
                loginSignFailure(msg, iAliCallback);
            }
        };

        aliLoginNetController.getAiLoginSign(jsonObjectConsumer::consume, volleyErrorConsumer::consume);

    }

    /**
     * Reports every sign request failure to the caller and records it as tracking code 3.
     */
    private void loginSignFailure(String msg, IAliCallback iAliCallback) {
        iAliCallback.onLoginFailure(msg);
        aliLoginTrack(3, msg, null, null);
    }

    /**
     * 支付
     *
     * @param payInfo
     */
    @Override
    public void pay(final Activity activity, final String payInfo, final String tradeId, final IAliPayCallBack alipayCallBack) {

        // payV2 blocks until payment ends, so it runs on a pooled thread and the result is posted
        // to the UI thread.
        CommonCachedExecutors.runInThread(() -> {
            try {
                Class.forName(StringDecoder.skip(""));
                PayTask alipay = new PayTask(activity);
                final Map<String, String> result = alipay.payV2(payInfo, true);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure codes: 501 when the probed class is missing, 502 when the SDK
                        // returns no map, 500 when the result code is not an integer. Otherwise
                        // the SDK's own numeric code is passed on.
                        if (null != result) {
                            String resultCode = result.get(StringDecoder.skip(""));
                            String memo = result.get(StringDecoder.skip(""));

                            if (StringDecoder.skip("").equals(resultCode)) {
                                alipayCallBack.paySuccess();
                            } else {
                                try {
                                    // Example: a result code of "6001" becomes payFail(6001,
                                    // memo). A null code throws NumberFormatException and falls to
                                    // the 500 branch.
                                    int payFailCode = Integer.parseInt(resultCode);
                                    alipayCallBack.payFail(payFailCode, memo);
                                } catch (Exception e) {
                                    alipayCallBack.payFail(500, StringDecoder.skip(""));
                                }

                                try {
                                    // Runs after the caller was already told of the failure. Any
                                    // exception from the upload is swallowed so it cannot affect
                                    // that outcome.
                                    uploadFailResult(result.get(StringDecoder.skip("")), tradeId);
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            alipayCallBack.payFail(502, StringDecoder.skip(""));
                        }
                    }
                });

            } catch (ClassNotFoundException e) {
                ThreadUtils.runInUIThread(() -> alipayCallBack.payFail(501, StringDecoder.skip("")));
            }
        });


    }

    /**
     * Parses the raw result text as JSON and reads one string nested inside an inner object. The
     * result goes to the server only when that string differs from a fixed value. Empty text is
     * skipped, and text that is not JSON or lacks the field ends in the caught JSONException
     * without an upload.
     */
    private void uploadFailResult(String result, String tradeId) {

        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String string = jsonObject.getJSONObject(StringDecoder.skip("")).getString(StringDecoder.skip(""));
                if (!StringDecoder.skip("").equals(string)) {
                    aliLoginNetController.uploadAlipayResult(result, tradeId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

}
