/*
 * Offers a fluent, one-shot request API for withdrawals. newRequest creates a fresh builder and
 * parameter object, param, success and fail fill them, and a terminal call (withdraw,
 * withdrawTasks or customizeWithdrawApply) sends the collected parameters as JSON and then clears
 * both. The builder and parameters are shared instance state, so calls must follow that order and
 * handle one request at a time; a terminal call without a preceding newRequest throws
 * NullPointerException. Caller listeners are stored in fields and wrapped in Volley listeners,
 * with network errors turned into WithdrawError code 11.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawOutsideController extends BaseNetController implements IWithdraw {

    private NetRequest.NetRequestBuilder requestBuilder;
    /**
     * The collected body is non-null only between newRequest and the terminal call that sends it.
     */
    private JSONObject params;//记录请求参数
    private ResultListener<JSONObject> successListener;
    private ResultListener<WithdrawError> failListener;

    public WithdrawOutsideController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.skip("");
    }

    /**
     * 自定义 金币数 和 提现金额 提现
     */
    @Override
    public void customizeWithdrawApply(final int goldCoin, final double cash, final int taskNumber) {
        // Delegates with a null userId, which the four-argument version treats as absent and
        // leaves out of the body.
        customizeWithdrawApply(null, goldCoin, cash, taskNumber);
    }

    @Override
    public void customizeWithdrawApply(final String userId, final int goldCoin, final double cash, final int taskNumber) {
        checkNotNull(requestBuilder);
        String url = getNewUrl(StringDecoder.skip(""));
        // The fields go into a separate object that is AES-encrypted and stored as one string
        // entry in params, alongside any values added with param. If a put throws (for example,
        // org.json rejects a NaN or infinite cash), the exception is printed and the request is
        // still sent without the encrypted entry.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.skip(""), goldCoin);
            jsonObject.put(StringDecoder.skip(""), cash);
            jsonObject.put(StringDecoder.skip(""), taskNumber);
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put(StringDecoder.skip(""), userId);
            }
            String encryptString = AESUtils.encrypt(jsonObject.toString());
            params.put(StringDecoder.skip(""), encryptString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(url);
    }

    /**
     * 更换请求链接
     */
    @Override
    protected String getNewUrl(String appFunctionPath) {
        // Uses the commerce host with this controller's function name as the first path part,
        // replacing the base class's URL choice.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), appFunctionPath);
    }

    public WithdrawOutsideController newRequest_2() {
        requestBuilder = requestBuilder();
        params = new JSONObject();
        return this;
    }

    public WithdrawOutsideController param(String paramName, Object paramValue) {
        checkNotNull(params);
        try {
            params.put(paramName, paramValue);
        } catch (JSONException e) {
            StringDecoder.skip("");
        }
        return this;
    }

    @Override
    public WithdrawOutsideController newRequest() {
        return newRequest_2();
    }

    @Override
    public WithdrawOutsideController success(ResultListener<JSONObject> successListener) {
        return success_2(successListener);
    }

    public WithdrawOutsideController success_2(ResultListener<JSONObject> successListener) {
        // A null listener leaves the builder and any stored listener unchanged, so no Success
        // callback is set for this request.
        if (successListener == null) {
            return this;
        }
        checkNotNull(requestBuilder);
        this.successListener = successListener;
        requestBuilder.Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The field is read when the response arrives, so if success is called again
                // before then, the newer listener receives this response.
                if (WithdrawOutsideController.this.successListener != null) {
                    WithdrawOutsideController.this.successListener.onResult(response);
                }
            }
        });
        return this;
    }

    @Override
    public WithdrawOutsideController fail(ResultListener<WithdrawError> failListener) {
        return fail_2(failListener);
    }

    public WithdrawOutsideController fail_2(ResultListener<WithdrawError> failListener) {
        if (failListener == null) {
            return this;
        }
        checkNotNull(requestBuilder);
        this.failListener = failListener;
        requestBuilder.Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (WithdrawOutsideController.this.failListener != null) {
                    // This callback reports every Volley error with the same code 11; only the
                    // VolleyError message tells failures apart.
                    WithdrawOutsideController.this.failListener.onResult(new WithdrawError(11,
                            error.getMessage()));
                }
            }
        });
        return this;
    }

    @Override
    public void withdraw() {
        checkNotNull(requestBuilder);
        String url = getNewUrl(StringDecoder.skip(""));
        sendRequest(url);
    }

    @Override
    public void withdrawTasks() {
        checkNotNull(requestBuilder);
        String url = getNewUrl(StringDecoder.skip(""));
        sendRequest(url);
    }

    /**
     * 检查是否非空
     */
    private void checkNotNull(@Nullable final Object obj) {
        // Enforces the call order: builder use before newRequest, or after a request has already
        // been sent, fails here immediately.
        if (obj == null) {
            throw new NullPointerException(StringDecoder.skip(""));
        }
    }

    /**
     * 用已收集的参数发起请求，然后清空请求构建器和参数
     */
    private void sendRequest(String url) {
        //选择请求方式
        requestBuilder.Method(1)
                .Url(url)
                .Json(params)
                .build().request();//发起请求
        // Clearing both makes each newRequest good for one send only, so a second terminal call
        // without a new newRequest throws in checkNotNull.
        requestBuilder = null;
        params = null;
    }
}
