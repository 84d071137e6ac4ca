/*
 * Keeps one in-memory WeChat login result for the app, filled from a network login or from a JSON
 * copy persisted in MMKV, along with the weixin and ali bind flags and two persisted timestamps.
 * requestLoginResult merges concurrent callers: the first caller starts a cache check or a network
 * request, and later callers wait on the two listener lists. saveLoginResult drains those lists on
 * success, and onLoginError drains them on failure. Serving a cached copy sets pendingRefresh, so
 * a later refreshIfPending call replaces it with fresh server data. The login and bind methods
 * take a separate path that parses the bind response straight into the stored result.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class WxUserLoginCache {
    /**
     * Keys and store name used by setCurrentTimeStamp, requestLoginResult, readCachedResult and
     * saveCtime when they read or write the persisted state.
     */
    public static final String MMKV_NAME = StringDecoder.decode("");
    public static final String CTIME_KEY = StringDecoder.decode("");
    public static final String CURRENT_TIME_STAMP_KEY = StringDecoder.decode("");
    public static final String CACHE_KEY = StringDecoder.decode("");
    public static final String LAST_LOGIN_TIME_KEY = StringDecoder.decode("");

    public final WxLoginApi api;
    /**
     * Queues of callers waiting on an in-flight login; a non-empty queue is how requestLoginResult
     * knows a request is already running. The copy-on-write lists let callers be added while
     * another thread iterates them for dispatch.
     */
    public final List<Response.Listener<WxUserLoginResult>> successListeners;
    public final List<Response.ErrorListener> errorListeners;
    /**
     * Stays null until a login succeeds or a cache hit happens; requestUserInfo and
     * requestCustomPost refuse to send while it is null.
     */
    public WxUserLoginResult loginResult;
    public boolean bindWeixinFlag;
    public boolean bindAliFlag;
    public long ctime;
    public long currentTimeStamp;
    /**
     * Set only when a cached result was served; refreshIfPending consumes it at most once per
     * cache hit.
     */
    public boolean pendingRefresh = false;

    /**
     * Restores ctime and currentTimeStamp from storage so the getters return stored values before
     * any login completes.
     */
    public WxUserLoginCache(Context context) {
        this.api = new WxLoginApi(context);
        this.successListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();
        MMKV store = MmkvHelper.openStore(StringDecoder.decode(""));
        this.ctime = store.decodeLong(StringDecoder.decode(""));
        this.currentTimeStamp = store.decodeLong(StringDecoder.decode(""));
    }

    /**
     * Prefers the server timestamp and falls back to ctime; for example currentTimeStamp 0 with
     * ctime 1500 returns 1500.
     */
    public long getCurrentTimeStamp() {
        if (currentTimeStamp > 0) {
            return currentTimeStamp;
        }
        return ctime;
    }

    public void setCurrentTimeStamp(long ts) {
        // A zero timestamp is dropped so a missing value does not overwrite the stored one; only
        // nonzero values are persisted.
        if (ts == 0) return;
        currentTimeStamp = ts;
        MmkvHelper.openStore(MMKV_NAME).encode(CURRENT_TIME_STAMP_KEY, currentTimeStamp);
    }

    public WxUserLoginResult getLoginResult() {
        return loginResult;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public long getCtime() {
        return ctime;
    }

    /**
     * Fetches user info straight from the API without touching loginResult or the cache, and
     * parses each response into a fresh result object; the error listener runs only when a
     * response listener was also passed.
     */
    public void loadUserInfo(
            Response.Listener<WxUserLoginResult> responseListener,
            Response.ErrorListener errorListener) {

        api.fetchUserInfo(
                obj -> {
                    if (responseListener != null) {
                        WxUserLoginResult result = JSON.parseObject(obj.toString(), WxUserLoginResult.class);
                        responseListener.onResponse(result);
                    }
                },
                err -> {
                    if (responseListener != null && errorListener != null) {
                        StringDecoder.decode("");
                        String errorMsg = StringDecoder.decode("") + err.getMessage();
                        errorListener.onErrorResponse(err);
                    }
                }
        );
    }

    public void refreshIfPending() {
        // The flag is cleared before the request, so repeated calls send only one refresh; a
        // failed refresh is ignored and the cached result stays in place.
        if (!pendingRefresh) return;
        pendingRefresh = false;
        api.requestUserLogin(
                this::onRefreshResponse,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
    }

    public void login(WxLoginResult wxLoginResult,
                      Response.Listener<WxUserLoginResult> responseListener,
                      Response.ErrorListener errorListener) {
        // A null login payload fails at once without any network call.
        if (wxLoginResult == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            }
            return;
        }

        WxLoginResult.UserInfo userInfo = wxLoginResult.getUserInfo();
        // Missing user info sends empty nickname and icon rather than failing the bind.
        String nick = (userInfo != null) ? userInfo.getNickName() : "";
        String icon = (userInfo != null) ? userInfo.getIconUrl() : "";

        api.bindWeixin(
                icon,
                nick,
                wxLoginResult.getOpenId(),
                wxLoginResult.getUnionId(),
                obj -> handleBindResponse(responseListener, obj),
                err -> {
                    StringDecoder.decode("");
                    String errorStr = StringDecoder.decode("") + err.getMessage();
                    if (errorListener != null) {
                        errorListener.onErrorResponse(err);
                    }
                });
    }

    public void bindWeixinAccount(String icon, String name, String openid, String unionid) {
        // Does nothing once the account is known to be bound, and gives no callback either way;
        // success flows into handleLoginResponse.
        if (bindWeixinFlag) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        api.bindWeixin(
                icon,
                name,
                openid,
                unionid,
                obj -> handleLoginResponse(obj),
                err -> {
                    StringDecoder.decode("");
                    String errorStr = StringDecoder.decode("") + err.getMessage();
                });
    }

    public void bindAliAccount(String userId) {
        // Updates only memory: an empty id, or a call made before login, is ignored, and the
        // change is not written to the cache.
        if (!TextUtils.isEmpty(userId) && loginResult != null) {
            loginResult.setAliUserId(userId);
            loginResult.setBindAliFlag(true);
            bindAliFlag = true;
        }
    }

    public void requestLoginResult(
            Response.Listener<WxUserLoginResult> listener,
            Response.ErrorListener errorListener) {

        // Three paths: an existing result answers at once, an in-flight request queues the caller,
        // and otherwise this caller queues first and starts a lookup.
        if (loginResult != null) {
            if (listener != null) {
                listener.onResponse(loginResult);
            }
            return;
        }
        if (!successListeners.isEmpty() || !errorListeners.isEmpty()) {
            if (listener != null) {
                successListeners.add(listener);
            }

            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            String debugMsg = StringDecoder.decode("");
            return;
        }
        // The first caller is queued before the lookup so that saveLoginResult or onLoginError
        // reaches it along with any later callers.
        if (listener != null) {
            successListeners.add(listener);
        }

        if (errorListener != null) {
            errorListeners.add(errorListener);
        }

        WxUserLoginResult cached = readCachedResult();
        MMKV store = MmkvHelper.openStore(MMKV_NAME);
        long lastLoginTime = store.decodeLong(LAST_LOGIN_TIME_KEY);
        // a cached login is reused for 30 minutes after it was stored
        boolean cacheValid = cached != null && System.currentTimeMillis() - lastLoginTime < 30L * 60L * 1000L;

        // A copy stored 10 minutes ago gives 600000 ms, under 1800000, so it is served and marked
        // for refresh; after 40 minutes the request goes to the network.
        if (cacheValid) {
            String logMsg = StringDecoder.decode("");
            pendingRefresh = true;
            // fromCache true skips writing the data back to storage, because it was just read from
            // there.
            saveLoginResult(cached, true);
            return;
        }
        // Success goes through onFetchResponse into saveLoginResult; failure goes to onLoginError,
        // which may still fall back to the cache.
        api.requestUserLogin(
                this::onFetchResponse,
                this::onLoginError);
    }

    public void requestUserInfo(
            String jsonBody,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {

        // Before login the call fails through errorListener without a request; otherwise jsonBody
        // is sent as a single form field.
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            return;
        }

        Map<String, String> form = new HashMap<>();
        form.put(StringDecoder.decode(""), jsonBody);

        api.postRequest(form, listener, errorListener);
    }

    public void requestCustomPost(
            String jsonBody,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {

        // Follows the same login check and single-field form as requestUserInfo.
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            return;
        }
        Map<String, String> form = new HashMap<>();
        form.put(StringDecoder.decode(""), jsonBody);

        api.postRequest(form, listener, errorListener);
    }

    private void handleLoginResponse(JSONObject json) {
        StringDecoder.decode("");
        String logMsg = StringDecoder.decode("") + json;

        // Replaces any earlier result and persists it; the weixin bind flag is only ever set to
        // true here, never cleared.
        loginResult = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        saveToCache(loginResult);
        saveCtime(loginResult.getCtime());

        if (loginResult != null && loginResult.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }
    }

    private void handleBindResponse(
            Response.Listener<WxUserLoginResult> listener,
            JSONObject json) {

        StringDecoder.decode("");
        String logMsg = StringDecoder.decode("") + json;

        // Same storage steps as handleLoginResponse, followed by a callback to the one listener
        // supplied to login.
        loginResult = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        saveToCache(loginResult);
        saveCtime(loginResult.getCtime());

        if (loginResult != null && loginResult.isBindWeixinFlag()) {
            bindWeixinFlag = true;
        }

        if (listener != null) {
            listener.onResponse(loginResult);
        }
    }

    private void onFetchResponse(JSONObject json) {
        WxUserLoginResult result = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        // fromCache false makes saveLoginResult persist the fresh result and its timestamps before
        // it notifies the queue.
        saveLoginResult(result, false);
    }

    private void onRefreshResponse(JSONObject json) {
        WxUserLoginResult result = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        // A refresh updates memory and the shared timestamp only; it does not rewrite the cache or
        // ctime and does not touch the listener queues.
        if (result != null) {
            StringDecoder.decode("");
            String logMsg = StringDecoder.decode("") + result.toString();

            loginResult = result;
            bindWeixinFlag = result.isBindWeixinFlag();
            bindAliFlag = loginResult.isBindAliFlag();
            CacheTimeUtils.setTimestamp(loginResult.getCurrentTimeStamp());
        }
    }

    private void onLoginError(VolleyError error) {
        // On failure any cached copy is used regardless of its age, since the 30-minute limit is
        // not checked here; with no copy, ads are told the network is not ready and every queued
        // error listener is called.
        WxUserLoginResult cached = readCachedResult();
        if (cached != null) {
            saveLoginResult(cached, true);
        } else {
            AdRequestManager.getInstance().setNetworkReady(false);
            for (Response.ErrorListener listener : errorListeners) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        }
        // Both queues are cleared on every path, so the next requestLoginResult starts a new
        // lookup.
        successListeners.clear();
        errorListeners.clear();
    }

    public final void saveLoginResult(WxUserLoginResult result, boolean fromCache) {
        loginResult = result;
        // When result is null nobody is notified, but the queues are still cleared, so waiting
        // callers get no callback.
        if (result != null) {
            AdRequestManager.getInstance().setNetworkReady(true);
            bindWeixinFlag = loginResult.isBindWeixinFlag();
            bindAliFlag = loginResult.isBindAliFlag();

            // Only results fetched from the network are written back to storage.
            if (!fromCache) {
                CacheTimeUtils.setTimestamp(loginResult.getCurrentTimeStamp());
                saveCtime(loginResult.getCtime());
                saveToCache(loginResult);
            }

            CdidManager.getInstance().uploadPendingCdid();
            for (Response.Listener<WxUserLoginResult> listener : successListeners) {
                if (listener != null) {
                    listener.onResponse(loginResult);
                }
            }
        }
        successListeners.clear();
        errorListeners.clear();
    }

    public final WxUserLoginResult readCachedResult() {
        try {
            MMKV store = MmkvHelper.openStore(MMKV_NAME);
            String cachedJson = store.decodeString(CACHE_KEY);
            // Returns null for an empty entry, a stamp mismatch, or any parse or read exception.
            if (TextUtils.isEmpty(cachedJson)) {
                return null;
            }
            WxUserLoginResult cached = JSON.parseObject(cachedJson, WxUserLoginResult.class);
            // saveToCache stamps deviceId with the getAppVersion value; a copy saved under a
            // different value is rejected, while an empty stamp is accepted.
            if (!TextUtils.isEmpty(cached.getDeviceId()) &&
                    !cached.getDeviceId().equals(DeviceInfoUtils.getAppVersion(DeviceInfoUtils.getApplicationOrUtils()))) {
                return null;
            }
            // The returned copy takes the current time as its timestamp, not the time it was
            // saved.
            cached.setCurrentTimeStamp(System.currentTimeMillis());
            return cached;
        } catch (Exception e) {
            return null;
        }
    }

    public final void saveToCache(WxUserLoginResult result) {
        // The stamp is set on the caller's object before the background task serializes that same
        // object, so changes made to it before the task runs can end up in the stored JSON.
        result.setDeviceId(DeviceInfoUtils.getAppVersion(DeviceInfoUtils.getApplicationOrUtils()));

        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                MMKV store = MmkvHelper.openStore(StringDecoder.decode(""));
                store.encode(StringDecoder.decode(""), JSON.toJSONString(result));
                store.encode(StringDecoder.decode(""), System.currentTimeMillis());
            }
        });
    }

    public final void saveCtime(long newCtime) {
        // A zero ctime is ignored, so a response without one keeps the previous value.
        if (newCtime == 0) return;
        ctime = newCtime;
        MmkvHelper.openStore(MMKV_NAME).encode(CTIME_KEY, ctime);
    }
}
