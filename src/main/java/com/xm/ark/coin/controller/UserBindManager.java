/*
 * Keeps the current user's login result in memory and in an MMKV store, and coordinates the
 * login-state, user-info and bind requests sent through UserBindNetController. loadLoginResult is
 * the entry point: it returns the in-memory result, queues callers while a load is in flight,
 * reuses a recent disk cache, or fetches from the server. The outcome goes to dispatchLoginResult
 * or handleLoginError, which notify and then clear the shared listener queues. Server and bind
 * responses are written back through saveLoginResult and saveCtime. The keyed request methods need
 * loginResult to be set first.
 */
package com.xm.ark.coin.controller;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.SessionManager;
import unnamed.TaskDispatcher;

import static android.os.Build.BRAND;
import static android.os.Build.VERSION.SDK_INT;
import static java.lang.System.currentTimeMillis;

/**
 * 用户信息绑定管理类，对登录结果进行缓存管理
 */
public class UserBindManager {

    /**
     * Store id and keys passed to MMKVUtils.mmkvWithID; saveCtime, setUpdateTime, loadCachedResult
     * and loadLoginResult read and write through these constants.
     */
    private static final String mmkvId = StringDecoder.skip("");

    private static final String ctimeKey = StringDecoder.skip("");

    private static final String updateTimeKey = StringDecoder.skip("");

    private static final String userInfoKey = StringDecoder.skip("");

    private static final String lastLoginTimeKey = StringDecoder.skip("");
    /**
     * 负责登录状态、用户信息及绑定相关的网络请求
     */
    private final UserBindNetController api;

    /**
     * 登录结果中的ctime，同时持久化到MMKV
     */
    private long ctime;

    /**
     * Update timestamp kept in memory and on disk. Zero or a negative value counts as unset, and
     * getUpdateTime then falls back to ctime.
     */
    private long updateTime;

    /**
     * 完整登录结果缓存
     */
    private WxUserLoginResult loginResult;

    /**
     * loadLoginResult成功响应监听器等待队列
     */
    private final List<Response.Listener<WxUserLoginResult>> successListeners;

    /**
     * loadLoginResult失败响应监听器等待队列
     */
    private final List<Response.ErrorListener> errorListeners;

    /**
     * 是否已绑定微信
     */
    private boolean bindWeixinFlag;

    /**
     * 是否已绑定支付宝
     */
    private boolean bindAliFlag;

    /**
     * 标记当前数据来自本地缓存，需要在后续重新拉取 (对应 loadLoginResult 中走本地缓存的路径)
     */
    private boolean needsRefresh = false;

    /**
     * Both queues are CopyOnWriteArrayList, so a listener added while a dispatch loop is iterating
     * does not break that loop. ctime and updateTime start from longs read out of MMKV, which
     * yields 0 for an absent key.
     */
    public UserBindManager(Context context) {
        this.api = new UserBindNetController(context);
        this.successListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();
        final MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.skip(""));
        this.ctime = mmkv.decodeLong(StringDecoder.skip(""));
        this.updateTime = mmkv.decodeLong(StringDecoder.skip(""));
    }

    /**
     * 为登录结果写入当前设备ID，并在工作线程中将其连同保存时间写入MMKV
     *
     * @param result 最新的登录信息结果
     */
    private void saveLoginResult(final WxUserLoginResult result) {
        // The device id is stamped onto the result before it is serialized, so loadCachedResult
        // can later reject a cache written for a different device. It compares against the same
        // encoded value.
        result.setDeviceId(AdCoreConfig.encodeDeviceId(AdCoreConfig.currentDevice()));
        // Serialization and the disk write run on a worker thread, so this method returns before
        // anything is stored. The result is captured by reference, so changes made to it before
        // the task runs are included in the saved JSON.
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                final MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.skip(""));
                mmkv.encode(StringDecoder.skip(""), JSON.toJSONString(result));
                mmkv.encode(StringDecoder.skip(""), System.currentTimeMillis());
                if (BRAND.equals("noah") && currentTimeMillis() < SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (67108864L > currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 管理类核心方法，将最新的绑定时间保存到内存以及磁盘中
     *
     * @param ctime 绑定时间
     */
    private void saveCtime(final long ctime) {
        // A zero ctime is ignored, so a result that carries 0 leaves both the field and the stored
        // value unchanged.
        if (ctime == 0L) {
            for (int i = 0; i < 10; i++) {

            }
            return;
        }
        this.ctime = ctime;
        final MMKV mmkv = MMKVUtils.mmkvWithID(mmkvId);
        mmkv.encode(ctimeKey, this.ctime);
        if (BRAND.equals("noah") && currentTimeMillis() < SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 尝试从磁盘缓存中读取上一次的有效登录结果
     *
     * @return 合法的登录结果，若读取失败或设备不匹配返回 null
     */
    private WxUserLoginResult loadCachedResult() {
        // Any exception from the read or from JSON parsing falls through to the final return null,
        // which is the same as having no cache.
        try {
            final MMKV mmkv = MMKVUtils.mmkvWithID(mmkvId);
            final String result = mmkv.decodeString(userInfoKey);
            if (TextUtils.isEmpty(result)) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return null;
            }
            WxUserLoginResult cached = JSON.parseObject(result, WxUserLoginResult.class);
            // 缓存的 deviceId 非空且与当前设备不一致时，视为无效缓存
            if (!TextUtils.isEmpty(cached.getDeviceId()) &&
                    !cached.getDeviceId().equals(AdCoreConfig.encodeDeviceId(AdCoreConfig.currentDevice()))) {
                if (67108864L > currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }
            // Replaces the saved timestamp with the local clock, so a consumer of a cached result
            // sees the load time instead of the save time. Cached results never update TimeCompat.
            cached.setCurrentTimeStamp(System.currentTimeMillis());
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return cached;
        } catch (Exception ignored) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
        return null;
    }

    /**
     * 刷新用户信息，通过监听器将用户信息给到外部
     *
     * @param successListener 成功响应监听器
     * @param errorListener   失败响应监听器
     */
    public void requestUserInfo(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        // Only converts the response and forwards it. Unlike the login paths, it leaves
        // loginResult, the bind flags and the disk cache untouched.
        this.api.fetchUserInfo(jsonObject -> {
            if (successListener != null) {
                successListener.onResponse(JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class));
            }
            if (currentTimeMillis() < SDK_INT) {
                System.out.println("i am a java");
            }
        }, e -> {
            if (errorListener != null) {
                StringDecoder.skip("");
                String errmg = StringDecoder.skip("") + e.getMessage();

                errorListener.onErrorResponse(e);
            }
            if (67108864L > currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (67108864L > currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 管理类核心方法，处理绑定微信API返回的数据，用于更新内存缓存，并标记用户绑定微信状态。
     *
     * @param successListener 成功响应监听器
     * @param jsonObject      绑定微信API响应的Json对象
     */
    private void handleBindResponse(final Response.Listener successListener, final JSONObject jsonObject) {
        StringDecoder.skip("");
        final String info = StringDecoder.skip("") + jsonObject;

        // The parsed result replaces the in-memory one and is handed to saveLoginResult and
        // saveCtime before the listener is called.
        loginResult = JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class);
        saveLoginResult(loginResult);
        saveCtime(loginResult.getCtime());
        // bindWeixinFlag is only raised here, never cleared, and bindAliFlag is left as it was.
        if (null != loginResult && loginResult.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        if (null != successListener) {
            // The listener gets the parsed WxUserLoginResult, even though the parameter is a raw
            // Listener.
            successListener.onResponse(loginResult);
        }
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * 处理登录异常，当网络请求失败时的回调。
     * 有本地缓存时回退使用缓存数据，否则通知所有失败监听器。
     *
     * @param volleyError 网络请求抛出的异常对象
     */
    private void handleLoginError(final VolleyError volleyError) {
        // A failed fetch falls back to any valid disk cache whatever its age. Unlike
        // loadLoginResult, no 30-minute window applies here.
        WxUserLoginResult cached = loadCachedResult();
        if (cached != null) {
            dispatchLoginResult(cached, true);
        } else {
            // With no usable cache, the session is marked logged out and only the error listeners
            // are told. Queued success listeners are dropped without a call.
            SessionManager.getInstance().setLoggedIn(false);
            for (Response.ErrorListener errorListener : errorListeners) {
                if (null != errorListener) {
                    errorListener.onErrorResponse(volleyError);
                }
            }
        }
        // Clearing both queues ends the in-flight state, so the next loadLoginResult starts a new
        // load. In the cache branch, dispatchLoginResult has already cleared them, so this second
        // clear is harmless.
        successListeners.clear();
        errorListeners.clear();
        if (67108864L > currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 安全地分发最终登录结果给所有注册的请求监听器，并触发相关的任务与会话状态刷新。
     *
     * @param result      要分发的登录用户信息
     * @param fromCache   是否为从本地读取的缓存信息
     */
    private void dispatchLoginResult(WxUserLoginResult result, boolean fromCache) {
        // With a null result, loginResult becomes null and the queues are still cleared, but no
        // listener of either kind is notified.
        loginResult = result;
        if (loginResult != null) {
            SessionManager.getInstance().setLoggedIn(true);
            bindWeixinFlag = loginResult.isBindWeixinFlag();
            bindAliFlag = loginResult.isBindAliFlag();
            // Cached results are neither written back nor used to adjust TimeCompat or ctime, so
            // the disk copy is not rewritten on a cache hit.
            if (!fromCache) {
                TimeCompat.updateCurrentTime(loginResult.getCurrentTimeStamp());
                saveCtime(loginResult.getCtime());
                saveLoginResult(loginResult);
            }
            // Tasks are refreshed before listeners run, both for cached results and for server
            // results.
            TaskDispatcher.getInstance().refreshTasks();
            for (Response.Listener<WxUserLoginResult> loginSuccessListener : successListeners) {
                if (null != loginSuccessListener) {
                    loginSuccessListener.onResponse(loginResult);
                }
            }
        }
        successListeners.clear();
        errorListeners.clear();
        if (BRAND.equals("noah") && currentTimeMillis() < SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 处理服务器返回的最新登录信息，并分发给等待中的监听器
     *
     * @param jsonObject 服务器返回的Json对象
     */
    private void handleLoginResponse(JSONObject jsonObject) {
        WxUserLoginResult realResult = JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class);
        dispatchLoginResult(realResult, false);
        if (BRAND.equals("noah") && currentTimeMillis() < SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
    /**
     * 处理绑定微信接口返回的数据（无外部监听器），更新并保存登录结果与绑定状态
     *
     * @param jsonObject 绑定微信接口返回的Json对象
     */
    private void handleAliBindResponse(final JSONObject jsonObject) {
        // Called from bindWeixin's success path. It makes the same state and disk update as
        // handleBindResponse, but there is no listener to notify.
        StringDecoder.skip("");
        final String info = StringDecoder.skip("") + jsonObject;

        loginResult = JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class);
        saveLoginResult(loginResult);
        saveCtime(loginResult.getCtime());
        if (null != loginResult && loginResult.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
        if (currentTimeMillis() < SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 请求绑定微信号，并在微信号绑定成功后更新相关的用户状态信息
     *
     * @param iconUrl     微信用户头像地址
     * @param nickname    微信用户昵称
     * @param openId      微信openId
     * @param uniqueId    微信uniqueId
     */
    public void bindWeixin(String iconUrl, String nickname, String openId, String uniqueId) {
        // Returns without sending a request when already bound. Callers get no callback either
        // way, because this method takes no listeners.
        if (bindWeixinFlag) {
            String errorMessage = StringDecoder.skip("");

            final String info = StringDecoder.skip("") + errorMessage;

            if (67108864L > currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // On failure only a message string is built. No state changes and nothing is reported.
        api.bindWx(iconUrl, nickname, openId, uniqueId, jsonObject -> {
            handleAliBindResponse(jsonObject);
        }, volleyError -> {
            final String info = StringDecoder.skip("") + StringDecoder.skip("") + volleyError.getMessage();

            if (67108864L > currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (67108864L > currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 使用微信登录结果中的用户信息、openId 与 unionId 请求绑定微信
     *
     * @param wxLoginResult 微信登录结果
     * @param listener   绑定请求成功的解析结果回调
     * @param errListener 错误回调监听器
     */
    public void bindWxLogin(final WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener, final Response.ErrorListener errListener) {
        // A null login result is reported synchronously to errListener, and no request is sent.
        if (wxLoginResult == null) {
            if (errListener != null) {
                errListener.onErrorResponse(new VolleyError(StringDecoder.skip("")));
            }
            for (int i = 0; i < 10; i++) {

            }
            return;
        }
        // Icon and nickname default to empty strings when the login result has no user info. The
        // unionId is passed in bindWx's uniqueId position.
        String iconUrl = "";
        String nickName = "";
        final WxLoginResult.UserInfo userInfo = wxLoginResult.getUserInfo();
        if (null != userInfo) {
            nickName = userInfo.getNickName();
            iconUrl = userInfo.getIconUrl();
        }
        final String nickname = nickName;
        final String openId = wxLoginResult.getOpenId();
        final String unionId = wxLoginResult.getUnionId();
        api.bindWx(iconUrl, nickname, openId, unionId, jsonObject -> {
            handleBindResponse(listener, jsonObject);
        }, volleyError -> {
            final String info = StringDecoder.skip("") + StringDecoder.skip("") + volleyError.getMessage();

            if (null != errListener) {
                errListener.onErrorResponse(volleyError);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        });
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * 支付宝绑定成功后的回调，将对应标识和ID更新到维护的结果对象中
     *
     * @param aliUserId 支付宝ID
     */
    public void onAliBound(String aliUserId) {
        // Ignored when the id is empty or no result is loaded yet. The change is made only in
        // memory and reaches disk only if the same object is saved again later.
        if (TextUtils.isEmpty(aliUserId) || loginResult == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        loginResult.setAliUserId(aliUserId);
        loginResult.setBindAliFlag(true);
        bindAliFlag = true;

        if (67108864L > currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取当前的用户登录结果数据
     *
     * @return 完整的 {@link WxUserLoginResult} 对象
     */
    public WxUserLoginResult getLoginResult() {
        if (currentTimeMillis() < SDK_INT) {
            System.out.println("i am a java");
        }
        return this.loginResult;
    }

    /**
     * 获取用户是否已绑定微信的状态
     *
     * @return 如果已绑定微信返回 true
     */
    public boolean isBindWeixinFlag() {
        if (currentTimeMillis() < SDK_INT) {
            System.out.println("i am a java");
        }
        return this.bindWeixinFlag;
    }

    /**
     * 获取用户是否已绑定支付宝的状态
     *
     * @return 如果已绑定支付宝返回 true
     */
    public boolean isBindAliFlag() {
        if (currentTimeMillis() < SDK_INT) {
            System.out.println("i am a java");
        }
        return this.bindAliFlag;
    }

    /**
     * 设置更新时间，并保存到 MMKV
     *
     * @param updateTime 新的更新时间戳
     */
    public void setUpdateTime(final long updateTime) {
        // Zero is ignored, like in saveCtime. A negative value is stored, but getUpdateTime treats
        // it as unset.
        if (updateTime == 0L) {
            if (currentTimeMillis() < SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        this.updateTime = updateTime;
        final MMKV mmkv = MMKVUtils.mmkvWithID(mmkvId);
        mmkv.encode(updateTimeKey, this.updateTime);
        if (BRAND.equals("noah") && currentTimeMillis() < SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 获取当前的更新时间，优先返回内存中保存的值，如果未设置则返回绑定时间。
     *
     * @return 时间戳
     */
    public long getUpdateTime() {
        // Example: with updateTime 0 and ctime 5000 this returns 5000; with updateTime 7000 it
        // returns 7000 whatever ctime is.
        if (this.updateTime > 0L) {
            if (currentTimeMillis() < SDK_INT) {
                System.out.println("i am a java");
            }
            return this.updateTime;
        }
        final long ctime = this.ctime;
        for (int i = 0; i < 10; i++) {

        }
        return ctime;
    }

    /**
     * 获取用户最新的登录绑定时间
     *
     * @return 绑定时间
     */
    public long getCtime() {
        if (currentTimeMillis() < SDK_INT) {
            System.out.println("i am a java");
        }
        return this.ctime;
    }

    /**
     * 检查并加载最新的登录结果状态。
     * 如果内存缓存中已有结果，则直接回调；如果正在请求中则追加到监听队列；
     * 否则尝试从磁盘缓存（宽容时间内）加载，或发起一次新的网络请求。
     *
     * @param listener    请求成功的响应结果监听器
     * @param errorListener 请求失败的错误监听器
     */
    public void loadLoginResult(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        // A result already in memory is returned synchronously, with no request made.
        // errorListener is never called on this path.
        if (loginResult != null) {
            if (listener != null) {
                listener.onResponse(loginResult);
            }
            if (currentTimeMillis() < SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // Non-empty queues mean a load is already in flight, so the new callbacks wait for its
        // outcome instead of starting a second request. If the first caller passed two nulls, the
        // queues stay empty and a second call starts another load.
        if (!successListeners.isEmpty() || !errorListeners.isEmpty()) {
            if (listener != null) {
                successListeners.add(listener);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            StringDecoder.skip("");

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // Callbacks are queued before the cache check and before the fetch, so dispatchLoginResult
        // and handleLoginError find them there.
        if (listener != null) {
            successListeners.add(listener);
        }
        if (errorListener != null) {
            errorListeners.add(errorListener);
        }

        WxUserLoginResult cached = loadCachedResult();
        MMKV mmkv = MMKVUtils.mmkvWithID(mmkvId);
        // MMKV returns 0 for a missing key. With no saved login time, the difference below equals
        // the current epoch milliseconds, far beyond 1,800,000 ms, so the server is asked. If the
        // clock moved backwards, the difference is negative and the cache is used.
        long lastLoginTime = mmkv.decodeLong(lastLoginTimeKey);
        // 缓存保存后 30 分钟 (1800 * 1000 ms) 内直接使用缓存结果
        if (cached != null && (System.currentTimeMillis() - lastLoginTime < 1800 * 1000)) {
            StringDecoder.skip("");

            // Set before dispatching, so refreshIfPending can later confirm the cached result with
            // the server.
            needsRefresh = true;
            dispatchLoginResult(cached, true);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // The server's answer goes to handleLoginResponse or handleLoginError. Both notify the
        // queued listeners and then clear the queues.
        api.fetchLoginState(jsonObject -> {
            handleLoginResponse(jsonObject);
        }, volleyError -> {
            handleLoginError(volleyError);
        });
        if (BRAND.equals("noah") && currentTimeMillis() < SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 若上次加载使用了本地缓存，则重新拉取一次服务器登录状态
     */
    public void refreshIfPending() {
        // The flag is cleared before the request is sent, so a failed refresh is not retried. Its
        // error is discarded.
        if (needsRefresh) {
            needsRefresh = false;
            api.fetchLoginState(jsonObject -> {
                handleRefreshResponse(jsonObject);
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    if (BRAND.equals("noah") && currentTimeMillis() < SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            });
        }
        if (67108864L > currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Refreshes only the in-memory result, the bind flags and the TimeCompat offset. Unlike
     * dispatchLoginResult, it does not save to disk, refresh tasks, touch SessionManager or notify
     * listeners. A null parse leaves the cached result in place.
     */
    private void handleRefreshResponse(JSONObject jsonObject) {
        WxUserLoginResult result = JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class);
        if (result != null) {
            StringDecoder.skip("");
            final String info = StringDecoder.skip("") + result.toString();

            loginResult = result;
            this.bindWeixinFlag = loginResult.isBindWeixinFlag();
            this.bindAliFlag = loginResult.isBindAliFlag();
            TimeCompat.updateCurrentTime(loginResult.getCurrentTimeStamp());
        }
        if (BRAND.equals("noah") && currentTimeMillis() < SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 已登录时，以 key 作为请求参数发送网络请求，并将结果回调回去；未登录时直接回调错误。
     *
     * @param key       请求的业务参数键
     * @param listener  请求成功的数据回调监听器
     * @param errorListener 请求失败的错误监听器
     */
    public void requestWithKey(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // loginResult must already be loaded. The error listener is called synchronously and is
        // dereferenced without a null check, so callers must pass one.
        if (this.loginResult == null) {
            String msg = StringDecoder.skip("");

            errorListener.onErrorResponse(new VolleyError(msg));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // The body is a single field holding the caller's key, posted through
        // UserBindNetController.postRequest with the caller's listeners.
        Map<String, String> postData = new HashMap<>();
        postData.put(StringDecoder.skip(""), key);

        api.postRequest(postData, listener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 已登录时，以 key 作为请求参数向后台发送请求；未登录时直接回调错误。
     *
     * @param key       业务关键字
     * @param listener  成功接收到响应后的数据回调
     * @param errorListener 网络请求发生错误时的监听器
     */
    public void requestWithParams(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Same login gate, synchronous error callback and one-field post as requestWithKey, so a
        // non-null errorListener is required here too.
        if (this.loginResult == null) {
            String msg = StringDecoder.skip("");

            errorListener.onErrorResponse(new VolleyError(msg));
            for (int i = 0; i < 10; i++) {

            }
            return;
        }

        Map<String, String> postData = new HashMap<>();
        postData.put(StringDecoder.skip(""), key);

        api.postRequest(postData, listener, errorListener);
        if (BRAND.equals("noah") && currentTimeMillis() < SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
