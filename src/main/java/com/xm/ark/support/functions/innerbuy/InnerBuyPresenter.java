/*
 * Implements the in-app purchase service: it resolves a global user from a local MMKV cache or the
 * server, binds a phone number to that user, lists commodities and order history, queries order
 * status, and places orders paid through WeChat or Alipay. Every server call goes through
 * InnerBuyModel with Volley listeners, and each result reaches the caller through a success or
 * error callback. The cached user id, phone, last fetch time and a signature are kept both in
 * fields and in one MMKV store. The signature is built from the request header channel, the
 * partner key and the net mode, and a mismatch wipes the cache. Order responses carry an
 * AES-encrypted payload that is decrypted and passed to the payment SDK service, and each WeChat
 * or Alipay outcome is sent as a tracking event.
 */
package com.xm.ark.support.functions.innerbuy;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.calvevan.app.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.support.functions.common.CommonResp;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyPresenter extends BaseModuleService implements IInnerBuyService {

    /**
     * Performs the network requests; this class only maps their responses onto callbacks and cache
     * updates.
     */
    private InnerBuyModel model;

    /**
     * Set only through setUserId and sent with order, subscription and history requests. It is
     * separate from cachedUserId, which comes from server responses.
     */
    private String userId;
    private String phone;

    // 本地缓存全局用户相关
    private static final String cacheStoreId = StringDecoder.skip("");
    /**
     * Key for the signature from buildRequestKey, so a later start can detect a changed channel,
     * partner key or net mode.
     */
    private static final String cacheHeadKey = StringDecoder.skip("");
    private static final String cacheUserKey = StringDecoder.skip("");
    private static final String cachePhoneKey = StringDecoder.skip("");
    private static final String cacheLastFetchTime = StringDecoder.skip("");
    /**
     * Millis of the last successful global-user fetch; 0 means never fetched or reset.
     */
    private long lastFetchTime;
    /**
     * Global user id taken from server responses; a value above 0 lets getGlobalUser answer from
     * the cache.
     */
    private long cachedUserId;
    /**
     * Signature loaded at construction; when it is null or empty, getGlobalUser skips the validity
     * check.
     */
    private String cachedSignature;

    Application application;

    /**
     * Reads the cached state once. The user id and last fetch time default to 0 and the phone to
     * empty, while the signature stays null when it was never stored.
     */
    public InnerBuyPresenter(Application app) {
        application = app;
        model = new InnerBuyModel(app);

        MMKV cacheStore = MMKVUtils.mmkvWithID(cacheStoreId);
        cachedUserId = cacheStore.decodeLong(cacheUserKey, 0);
        lastFetchTime = cacheStore.decodeLong(cacheLastFetchTime);
        phone = cacheStore.decodeString(cachePhoneKey, "");
        cachedSignature = cacheStore.decodeString(cacheHeadKey);
    }

    /**
     * clearAll removes every key in this store, the signature included, not just the user entries.
     */
    private void clearCache() {
        MMKV cacheStore = MMKVUtils.mmkvWithID(cacheStoreId);

        cacheStore.clearAll();
    }

    /**
     * Called after each order or subscription response, so the id the server returns becomes the
     * cached global user. It also writes a fresh signature to the store, but it leaves the phone
     * and lastFetchTime untouched.
     */
    final void saveUserId(long userId) {
        cachedUserId = userId;
        MMKV cacheStore = MMKVUtils.mmkvWithID(cacheStoreId);
        cacheStore.encode(cacheUserKey, userId);
        cacheStore.encode(cacheHeadKey, buildRequestKey());
    }

    /**
     * Sends the order id, pay method, result code and message as one event through
     * IModuleSceneAdService. A JSONException is only printed, so the event still goes out with
     * whichever fields were added. Successful payments are reported with code 200 and an empty
     * message.
     */
    final void trackPayEvent(String id, int payMethodType, int resultCode, String msg) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.skip(""), id);
            jsonObject.put(StringDecoder.skip(""), payMethodType);
            jsonObject.put(StringDecoder.skip(""), resultCode);
            jsonObject.put(StringDecoder.skip(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        service.trackEvent(StringDecoder.skip(""), jsonObject);
    }

    /**
     * Concatenates the header channel, the partner key and the net mode with no separator. For
     * example, parts "c", "k" and "1" give "ck1".
     */
    private String buildRequestKey() {
        JSONObject pHead = NetSeverUtils.getPheadJson(application);
        String channel = pHead.optString(StringDecoder.skip(""));

        String partnerKey = AdCoreConfig.getPartnerKey();

        String appId = channel + partnerKey + AdCoreConfig.getParams().getNetMode();
        return appId;
    }

    @Override
    public void bindPhoneToGlobalUser(String phone, CallBackListener<String> succ, CallBackErrorListener err) {
        // An empty phone fails at once with code -1 and sends no request.
        if (TextUtils.isEmpty(phone)) {
            if (err != null) {
                err.onError(new CommonResp(-1, StringDecoder.skip("")));
            }
            return;
        }

        // A phone already bound locally short-circuits the request. The same number succeeds
        // immediately, and a different one fails with code 2, the same code that server status 2
        // yields.
        if (!TextUtils.isEmpty(this.phone)) {
            if (this.phone.equals(phone)) {
                succ.onSuccess(StringDecoder.skip(""));
            } else {
                err.onError(new CommonResp(2, StringDecoder.skip("")));
            }

            return;
        }

        model.bindPhoneToGlobalUser(phone, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                int status = response.optInt(StringDecoder.skip(""));

                // Status 1 binds the phone and persists it. Statuses 2 and 3 are passed on as
                // error codes. Any other value, including a missing field (optInt gives 0),
                // becomes code 0.
                switch (status) {
                case 1:
                    InnerBuyPresenter.this.phone = phone;
                    MMKV cacheStore = MMKVUtils.mmkvWithID(cacheStoreId);
                    cacheStore.encode(cachePhoneKey, phone);
                    succ.onSuccess(StringDecoder.skip(""));
                    break;
                case 2:
                    err.onError(new CommonResp(2, StringDecoder.skip("")));
                    break;
                case 3:
                    err.onError(new CommonResp(3, StringDecoder.skip("")));
                    break;
                default:
                    err.onError(new CommonResp(0, StringDecoder.skip("")));
                    break;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Transport failures map to code 500 with Volley's message as the text.
                err.onError(new CommonResp(500, volleyError.getMessage()));
            }
        });
    }

    /**
     * Resolves the user in this order: validate the signature, return a cached positive id, return
     * the cached state if the last fetch was on the same day, and otherwise ask the server.
     */
    @Override
    public void getGlobalUser(CallBackListener<GlobalUser> succ) {
        // 校验是否已失效
        if (!TextUtils.isEmpty(cachedSignature) && !buildRequestKey().equals(cachedSignature)) {
            // A stored signature that differs from the current configuration wipes both the store
            // and the in-memory fields, so an id cached under another channel or mode is not
            // returned.
            clearCache();
            cachedUserId = 0;
            phone = "";
            lastFetchTime = 0L;
        }

        // A positive cached id answers at once with no request.
        if (cachedUserId > 0) {
            GlobalUser user = new GlobalUser();
            user.setUserId(cachedUserId);
            user.setPhone(phone);

            succ.onSuccess(user);
            return;
        } else if (lastFetchTime > 0) {
            // With no id but an earlier fetch on the same calendar day, the cached user (id 0) is
            // returned. A successful fetch that yielded id 0 is therefore not repeated until the
            // day changes.
            boolean oneDayBefore = TimeCompat.isSameDay(System.currentTimeMillis(), lastFetchTime);

            if (oneDayBefore) {
                GlobalUser user = new GlobalUser();
                user.setUserId(cachedUserId);
                user.setPhone(phone);

                succ.onSuccess(user);
                return;
            }
        }

        model.getGlobalUser(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response's phone and user id are read here, and optLong gives 0 when the id
                // is absent.
                String phone = response.optString(StringDecoder.skip(""));
                long userId = response.optLong(StringDecoder.skip(""));

                // One specific returned value is treated as no phone and stored as empty.
                if (StringDecoder.skip("").equals(phone)) {
                    phone = "";
                }
                GlobalUser user = new GlobalUser();
                user.setUserId(userId);
                user.setPhone(phone);

                // The fields and the store are updated together, and the signature is written too,
                // so the next call passes validation.
                cachedUserId = userId;
                InnerBuyPresenter.this.phone = phone;
                lastFetchTime = System.currentTimeMillis();

                MMKV cacheStore = MMKVUtils.mmkvWithID(cacheStoreId);
                cacheStore.encode(cacheUserKey, userId);
                cacheStore.encode(cachePhoneKey, phone);
                cacheStore.encode(cacheLastFetchTime, lastFetchTime);
                cacheStore.encode(cacheHeadKey, buildRequestKey());

                succ.onSuccess(user);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors are not surfaced. The caller gets a user with id 0 and an empty
                // phone through the success callback, and nothing is cached, so the next call asks
                // the server again.
                GlobalUser user = new GlobalUser();
                user.setUserId(0);
                user.setPhone("");
                succ.onSuccess(user);
            }
        });
    }

    /**
     * Returns the value given to setUserId, not cachedUserId; it is null until set.
     */
    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void orderWithCommodity(OrderConfig orderConfig, CallBackListener<OrderResult> succ,
            CallBackErrorListener err) {
        // Defaults to pay type 1 (WeChat), using the current top activity.
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, orderConfig, succ, err);
    }

    @Override
    public void queryCommodityList(String tag, CallBackListener<JSONArray> succ, CallBackErrorListener err) {
        // Succeeds only when the response holds the expected array; otherwise the error code is
        // -1.
        model.queryCommodityList(tag, response -> {
            JSONArray array = response.optJSONArray(StringDecoder.skip(""));
            if (array != null) {
                succ.onSuccess(array);
            } else {
                err.onError(new CommonResp(-1, StringDecoder.skip("")));
            }
        }, volleyError -> {
            err.onError(CommonResp.dealByVolleyError(volleyError));
        });
    }

    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> succ, CallBackErrorListener err) {
        // Sends the userId field as it stands, which may still be null.
        model.queryOrderHistoryList(userId, response -> {
            JSONArray array = response.optJSONArray(StringDecoder.skip(""));
            if (array != null) {
                succ.onSuccess(array);
            } else {
                err.onError(new CommonResp(-1, StringDecoder.skip("")));
            }
        }, volleyError -> {
            err.onError(CommonResp.dealByVolleyError(volleyError));
        });
    }

    @Override
    public void queryOrderStatus(String orderId, CallBackListener<OrderStatus> succ, CallBackErrorListener err) {
        model.queryOrderStatus(orderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Fastjson maps the whole response onto OrderStatus; a null result becomes code
                // -1.
                OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    succ.onSuccess(orderStatus);
                } else {
                    err.onError(new CommonResp(-1, StringDecoder.skip("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                err.onError(CommonResp.dealByVolleyError(volleyError));
            }
        });
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void subscribeCommodityByAlipay(OrderConfig orderConfig, CallBackListener<OrderResult> succ,
            CallBackErrorListener err) {
        // Fails with -1 before any request when the required app is not installed.
        if (!AppUtils.isAppInstall(application, StringDecoder.skip(""))) {
            err.onError(new CommonResp(-1, StringDecoder.skip("")));
            return;
        }
        // Pay type 2 is the same value orderWithCommodity uses for Alipay.
        model.subscribeWithCommodity(userId, orderConfig.getCommodityID(), 2, response -> {
            if (response == null) {
                err.onError(new CommonResp(-1, StringDecoder.skip("")));
                return;
            }
            String content = response.optString(StringDecoder.skip(""));
            String orderId = response.optString(StringDecoder.skip(""));
            long userId = response.optLong(StringDecoder.skip(""));
            // The returned id is cached before decryption, so it is kept even if decryption or the
            // SDK call then fails.
            saveUserId(userId);
            try {
                String payData = AESUtils.decrypt(content);

                IAliSdkService service = ModuleService.getService(IAliSdkService.class);
                // Success is reported once the payload is handed to the subscription call; no
                // payment result is awaited.
                service.subscribe(AdCoreConfig.getApplication(), payData);

                OrderResult result = new OrderResult();
                result.setOrderId(orderId);
                succ.onSuccess(result);
            } catch (Exception e) {
                e.printStackTrace();
                err.onError(new CommonResp(-1, StringDecoder.skip("")));
            }
        }, volleyError -> {
            err.onError(CommonResp.dealByVolleyError(volleyError));
        });
    }

    @Override
    public void orderWithCommodity(Activity activity, int payType, OrderConfig orderConfig,
            CallBackListener<OrderResult> succ, CallBackErrorListener err) {
        // Only types 0, 1 and 2 are accepted; anything else fails with -1 and sends no request.
        if (!(payType == 0 || payType == 1 || payType == 2)) {
            // 参数不对
            err.onError(new CommonResp(-1, StringDecoder.skip("")));
            return;
        }

        // 0 默认使用微信支付
        if (payType == 0) {
            payType = 1;
        }
        // This final copy exists because the anonymous callbacks below need an effectively final
        // value.
        final int selectedPayType = payType;
        model.orderWithCommodity(userId, orderConfig.getCommodityID(), orderConfig.getCommodityNum(), selectedPayType,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) {
                            err.onError(new CommonResp(-1, StringDecoder.skip("")));
                            return;
                        }
                        String orderId = response.optString(StringDecoder.skip(""));
                        String content = response.optString(StringDecoder.skip(""));
                        long userId = response.optLong(StringDecoder.skip(""));
                        // As with subscriptions, the returned id is cached before the payment
                        // starts.
                        saveUserId(userId);
                        try {
                            String payData = AESUtils.decrypt(content);
                            // Type 1 pays through WeChat with the application context, and type 2
                            // through Alipay with the given activity and the order id. The
                            // caller's callbacks fire only when the SDK reports back.
                            if (selectedPayType == 1) {
                                IWeChatService service = ModuleService.getService(IWeChatService.class);
                                service.pay(application, payData, new IWXPayCallBack() {
                                    @Override
                                    public void payFail(int code, String msg) {
                                        err.onError(new CommonResp(code, msg));
                                        trackPayEvent(orderId, selectedPayType, code, msg);
                                    }

                                    @Override
                                    public void paySuccess() {
                                        OrderResult result = new OrderResult();
                                        result.setOrderId(orderId);
                                        succ.onSuccess(result);
                                        trackPayEvent(orderId, selectedPayType, 200, "");
                                    }
                                });
                            } else if (selectedPayType == 2) {
                                IAliSdkService service = ModuleService.getService(IAliSdkService.class);
                                service.pay(activity, payData, orderId, new IAliPayCallBack() {
                                    @Override
                                    public void paySuccess() {
                                        OrderResult result = new OrderResult();
                                        result.setOrderId(orderId);
                                        succ.onSuccess(result);
                                        trackPayEvent(orderId, selectedPayType, 200, "");
                                    }

                                    @Override
                                    public void payFail(int code, String msg) {
                                        err.onError(new CommonResp(code, msg));
                                        trackPayEvent(orderId, selectedPayType, code, msg);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Decryption or SDK errors become code -1, and unlike SDK results,
                            // these failures send no tracking event.
                            err.onError(new CommonResp(-1, StringDecoder.skip("")));
                        }

                    }
                }, volleyError -> {
                    err.onError(CommonResp.dealByVolleyError(volleyError));
                });
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> succ, CallBackErrorListener err) {
        // A null tag is passed to the tagged overload.
        queryCommodityList(null, succ, err);
    }
}
