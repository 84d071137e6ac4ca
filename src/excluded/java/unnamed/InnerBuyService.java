/*
 * Handles in-app purchases through backend requests made by SdkRequest: listing commodities and
 * order history, placing orders, checking order status and binding a phone number to a global
 * user. The numeric user id, phone, fetch time and a cache key are kept both in fields and in an
 * MMKV store. getGlobalUser answers from memory while the stored key still equals buildCacheKey;
 * otherwise it clears the store and asks the backend again. Orders go through a
 * PayResponseListener, which decrypts the payment parameters and hands them to WeChat or Alipay,
 * while Alipay subscriptions are decrypted and started here. The string userId sent with order,
 * history and subscription requests stays null until setUserId is called.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内购服务
 * 1. 通过后端接口查询商品、下单及查询订单
 * 2. 订单支付
 */
public class InnerBuyService implements FunctionInnerBuy {
    /**
     * Store name and keys used by saveUserId and clearUserCache; the constructor and getGlobalUser
     * decode their own names inline.
     */
    public static final String storeName = (StringDecoder.decode(""));
    public static final String userIdKey = (StringDecoder.decode(""));
    public static final String tokenKey = (StringDecoder.decode(""));
    public static final String timestampKey = (StringDecoder.decode(""));
    public static final String phoneKey = (StringDecoder.decode(""));

    /**
     * String user id passed to the order, history and subscription requests.
     */
    public String userId;
    public Application application;
    public SdkRequest remoteApi;
    /**
     * Numeric id from the backend; any value above zero lets getGlobalUser answer without a
     * request.
     */
    public long userNumericId;
    /**
     * Millisecond timestamp of the last successful user fetch; zero means no fetch has been
     * recorded.
     */
    public long cacheTime;
    public String phone;
    /**
     * Cache key saved with the user data; getGlobalUser compares it with buildCacheKey to tell
     * whether the cache still belongs to the current user and session.
     */
    public String cachedUserKey;

    /**
     * Restores the cached user from the store so that getGlobalUser can answer without a request
     * after a restart; the id defaults to 0 and the phone to an empty string.
     */
    public InnerBuyService(Application application) {
        this.application = application;
        this.remoteApi = new SdkRequest(application);
        MMKV mmkv = MmkvHelper.openStore(StringDecoder.decode(""));
        this.userNumericId = mmkv.decodeLong(StringDecoder.decode(""), 0L);
        this.cacheTime = mmkv.decodeLong(StringDecoder.decode(""));
        this.phone = mmkv.decodeString(StringDecoder.decode(""), "");
        this.cachedUserKey = mmkv.decodeString(StringDecoder.decode(""));
    }

    /**
     * Updates the in-memory id, then stores it together with the current cache key; the cacheTime
     * and cachedUserKey fields are left unchanged.
     */
    public final void saveUserId(long userId) {
        this.userNumericId = userId;
        MMKV mmkv = MmkvHelper.openStore(storeName);
        mmkv.encode(userIdKey, userId);
        mmkv.encode(phoneKey, this.buildCacheKey());
    }

    /**
     * Joins one field of the device JSON, the app user id and the session key, so a change in any
     * of them makes the key differ. A missing device field adds an empty string because optString
     * is used.
     */
    public final String buildCacheKey() {
        JSONObject deviceInfo = DeviceParamsUtils.buildDeviceJson(application);
        return deviceInfo.optString(StringDecoder.decode("")) + AppBootstrap.getUserId() + AppBootstrap.getUserSession().getSessionKey();
    }

    @Override
    public void bindPhoneToGlobalUser(String phone, ResultCallback5<String> callback, ErrorCallback errorCallback) {
        // A null or empty phone fails with -1 before any request is sent.
        if (TextUtils.isEmpty(phone)) {
            if (null != errorCallback) {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            }
            return;
        }

        // With no phone bound locally, the backend decides. Otherwise the answer is local: the
        // same phone succeeds, and a different one fails with code 2, the same code as the
        // backend's code 2 case.
        if (TextUtils.isEmpty(this.phone)) {
            remoteApi.sendQuery(phone, new com.android.volley.Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleBindResponse((JSONObject) response);
                }

                public void handleBindResponse(JSONObject response) {
                    // The code picks the result: 1 stores the phone and succeeds, 2 and 3 are
                    // reported with those codes, and any other value is reported as 0. A missing
                    // code is also read as 0.
                    int code = response.optInt(StringDecoder.decode(""));
                    switch (code) {
                        case 1:
                            InnerBuyService.setPhone(InnerBuyService.this, phone);
                            MmkvHelper.openStore(StringDecoder.decode("")).encode(StringDecoder.decode(""), phone);
                            callback.onSuccess(StringDecoder.decode(""));
                            break;
                        case 2:
                            errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
                            break;
                        case 3:
                            errorCallback.onError(new ApiError(3, StringDecoder.decode("")));
                            break;
                        default:
                            errorCallback.onError(new ApiError(0, StringDecoder.decode("")));
                            break;
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network failure is reported as code 500 with Volley's message, which can
                    // be null.
                    errorCallback.onError(new ApiError(500, error.getMessage()));
                }
            });
        } else {
            if (this.phone.equals(phone)) {
                callback.onSuccess(StringDecoder.decode(""));
            } else {
                errorCallback.onError(new ApiError(2, StringDecoder.decode("")));
            }
        }
    }

    @Override
    public void getGlobalUser(ResultCallback5<GlobalUser> callback) {
        // 缓存标识与当前不一致时清空本地缓存的用户信息
        if (!TextUtils.isEmpty(cachedUserKey) && !buildCacheKey().equals(cachedUserKey)) {
            // The fields are reset as well as the store, so the checks below fall through to a
            // backend request.
            clearUserCache();
            this.userNumericId = 0L;
            this.phone = "";
            this.cacheTime = 0L;
        }

        // A positive id answers at once from memory.
        if (this.userNumericId > 0L) {
            GlobalUser user = new GlobalUser();
            user.setUserId(this.userNumericId);
            user.setPhone(this.phone);
            callback.onSuccess(user);
        } else {
            // When there is no id, a fetch time that CacheTimeUtils still treats as recent also
            // answers from memory. The user returned then carries the non-positive id and the
            // phone held in memory.
            if (this.cacheTime > 0L && CacheTimeUtils.isWithinCache(System.currentTimeMillis(), cacheTime)) {
                GlobalUser user = new GlobalUser();
                user.setUserId(this.userNumericId);
                user.setPhone(this.phone);
                callback.onSuccess(user);
            } else {
                remoteApi.sendReport(new com.android.volley.Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleUserResponse((JSONObject) response);
                    }

                    public void handleUserResponse(JSONObject requestBody) {
                        String phoneValue = requestBody.optString(StringDecoder.decode(""));
                        long uid = requestBody.optLong(StringDecoder.decode(""));
                        // A phone that matches one decoded constant is replaced by an empty
                        // string.
                        if (StringDecoder.decode("").equals(phoneValue)) {
                            phoneValue = "";
                        }

                        GlobalUser user = new GlobalUser();
                        user.setUserId(uid);
                        user.setPhone(phoneValue);

                        // Updates the fields and the store with the id, phone and fetch time, plus
                        // the current cache key. The next call can then answer from memory.
                        InnerBuyService.setUserNumericId(InnerBuyService.this, uid);
                        InnerBuyService.setPhone(InnerBuyService.this, phoneValue);
                        InnerBuyService.setCacheTime(InnerBuyService.this, System.currentTimeMillis());
                        MMKV mmkv = MmkvHelper.openStore(StringDecoder.decode(""));
                        mmkv.encode(StringDecoder.decode(""), uid);
                        mmkv.encode(StringDecoder.decode(""), phoneValue);
                        mmkv.encode(StringDecoder.decode(""), InnerBuyService.getCacheTime(InnerBuyService.this));
                        mmkv.encode(StringDecoder.decode(""), InnerBuyService.getCacheKey(InnerBuyService.this));
                        callback.onSuccess(user);
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed fetch is not reported as an error: the caller gets id 0 and an
                        // empty phone. No fetch time is recorded, so the next call asks again.
                        GlobalUser user = new GlobalUser();
                        user.setUserId(0L);
                        user.setPhone("");
                        callback.onSuccess(user);
                    }
                });
            }
        }
    }

    @Override
    public void queryCommodityList(ResultCallback5<JSONArray> callback, ErrorCallback errorCallback) {
        // Delegates with a null commodity id, so both overloads share the response handling below.
        queryCommodityList(null, callback, errorCallback);
    }

    @Override
    public void queryCommodityList(String commodityId, ResultCallback5<JSONArray> callback, ErrorCallback errorCallback) {
        remoteApi.sendActivate(commodityId, (JSONObject response) -> {
            // A response without the expected array fails with -1 rather than returning an empty
            // list.
            JSONArray items = response.optJSONArray(StringDecoder.decode(""));
            if (null != items) {
                callback.onSuccess(items);
            } else {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            }
        }, (VolleyError error) -> {
            errorCallback.onError(ApiError.fromVolleyError(error));
        });
    }

    public void queryOrderHistoryList(ResultCallback5<JSONArray> callback, ErrorCallback errorCallback) {
        // Sends the string userId, so the history request carries null until setUserId is called.
        remoteApi.queryOrderHistory(this.userId, (JSONObject response) -> {
            JSONArray items = response.optJSONArray(StringDecoder.decode(""));
            if (null != items) {
                callback.onSuccess(items);
            } else {
                errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            }
        }, (VolleyError error) -> {
            errorCallback.onError(ApiError.fromVolleyError(error));
        });
    }

    @Override
    public void subscribeCommodityByAlipay(OrderConfig config, ResultCallback5<OrderResult> callback, ErrorCallback errorCallback) {
        // Subscribing requires a package named by a decoded constant to be installed; if it is
        // absent, the call fails with -1 before any request.
        if (!AppUtils3.isPackageInstalled(application, StringDecoder.decode(""))) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }

        // The fixed argument 2 matches the value that selects Alipay in orderWithCommodity.
        remoteApi.sendLoad(this.userId, config.getCommodityID(), 2, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleSubscribeResponse((JSONObject) response);
            }

            public void handleSubscribeResponse(JSONObject requestBody) {
                if (null == requestBody) {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                    return;
                }
                String orderData = requestBody.optString(StringDecoder.decode(""));
                String orderId = requestBody.optString(StringDecoder.decode(""));
                // The backend's user id is saved before decryption, so it is kept even if
                // decryption or subscribing fails; a missing id is saved as 0.
                long uid = requestBody.optLong(StringDecoder.decode(""));
                InnerBuyService.persistUserId(InnerBuyService.this, uid);
                try {
                    // onSuccess runs right after the subscribe call returns, carrying only the
                    // order id from the response.
                    String decryptedPayload = AESUtils.decrypt(orderData);
                    ServiceManager.getService(IAliSdkService.class).subscribe(AppBootstrap.getApplicationOrUtils(), decryptedPayload);
                    OrderResult result = new OrderResult();
                    result.setOrderId(orderId);
                    callback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                }
            }
        }, (VolleyError error) -> {
            errorCallback.onError(ApiError.fromVolleyError(error));
        });
    }

    @Override
    public void orderWithCommodity(Activity activity, int payType, OrderConfig config, ResultCallback5<OrderResult> callback, ErrorCallback errorCallback) {
        // Only pay types 0, 1 and 2 are accepted. Type 0 is mapped to 1, so 0 and 1 both pay
        // through WeChat and 2 pays through Alipay in PayResponseListener.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
            return;
        }

        int actualPayType = (payType == 0) ? 1 : payType;
        remoteApi.sendStats(this.userId, config.getCommodityID(), config.getCommodityNum(), actualPayType, new PayResponseListener(this, errorCallback, actualPayType, callback, activity), (VolleyError error) -> {
            errorCallback.onError(ApiError.fromVolleyError(error));
        });
    }

    @Override
    public void orderWithCommodity(OrderConfig config, ResultCallback5<OrderResult> callback, ErrorCallback errorCallback) {
        // The short form uses the top activity and pay type 1, which means WeChat.
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, config, callback, errorCallback);
    }

    @Override
    public void queryOrderStatus(String orderID, ResultCallback5<OrderStatus> callback, ErrorCallback errorCallback) {
        this.remoteApi.sendClick(orderID, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleOrderStatusResponse((JSONObject) response);
            }

            public void handleOrderStatusResponse(JSONObject requestBody) {
                // fastjson maps the whole response onto OrderStatus, and a null result fails with
                // -1.
                OrderStatus status = JSON.parseObject(requestBody.toString(), OrderStatus.class);
                if (null != status) {
                    callback.onSuccess(status);
                } else {
                    errorCallback.onError(new ApiError(-1, StringDecoder.decode("")));
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorCallback.onError(ApiError.fromVolleyError(error));
            }
        });
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Sends one order outcome as a tracking event with the order id, pay type, status code and
     * message. If a put throws JSONException, the stack trace is printed and the event is still
     * sent with the fields added so far.
     */
    public final void trackOrderEvent(String orderId, int payType, int payStatusCode, String errorMessage) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), orderId);
            params.put(StringDecoder.decode(""), payType);
            params.put(StringDecoder.decode(""), payStatusCode);
            params.put(StringDecoder.decode(""), errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceManager.getService(IModuleSceneAdService.class).trackEvent(StringDecoder.decode(""), params);
    }

    /**
     * Wipes every entry in the store named storeName; the caller must reset the in-memory fields
     * itself.
     */
    public final void clearUserCache() {
        MMKV store = MmkvHelper.openStore(storeName);
        store.clearAll();
    }

    /**
     * Static accessors used by the listeners in this file and by the pay callbacks; each setter
     * returns the value it stores.
     */
    public static void persistUserId(InnerBuyService service, long userId) {
        service.saveUserId(userId);
    }

    public static long getCacheTime(InnerBuyService service) {
        return service.cacheTime;
    }

    public static long setCacheTime(InnerBuyService service, long cacheTime) {
        service.cacheTime = cacheTime;
        return cacheTime;
    }

    public static long setUserNumericId(InnerBuyService service, long uid) {
        service.userNumericId = uid;
        return uid;
    }

    public static String setPhone(InnerBuyService service, String phone) {
        service.phone = phone;
        return phone;
    }

    public static String getCacheKey(InnerBuyService service) {
        return service.buildCacheKey();
    }

    /**
     * Used by both pay callbacks, which log a success as code 200 with an empty message.
     */
    public static void logOrderResult(InnerBuyService service, String orderId, int payType, int code, String message) {
        service.trackOrderEvent(orderId, payType, code, message);
    }

    public static Application getApplication(InnerBuyService service) {
        return service.application;
    }

    public String getUserId() {
        return userId;
    }
}
