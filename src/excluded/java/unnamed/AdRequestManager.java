/*
 * Keeps one shared manager that fetches an ad and launch configuration over the network, caches it
 * in fields and preferences, and hands results to waiting callbacks. There are three request
 * paths. fetchRemoteAd sends AdRequest2 results to the AdCallback listeners. loadAdOnce uploads
 * device info and dispatches the parsed AdState through applyRemoteState. requestAd uploads device
 * info, stores currentState and answers pendingCallback through applyAdState. Each path has its
 * own busy flag and its own counter that allows a single retry. applyAdConfig writes the shared
 * config fields and initFromPrefs reads them back. requestAd only runs after setNetworkReady(true)
 * and onPhaseChanged have set isNewUser, isFirstLaunch and isShown, so the order of those calls
 * matters.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is held in public fields. The anonymous Volley listeners inside the request methods
 * reach them through the static accessor helpers declared below, not directly.
 */
public class AdRequestManager {

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    public static volatile AdRequestManager instance;
    /**
     * Set by markReady after a successful requestAd. While it is true and the day has not changed,
     * requestAd does nothing and requestAdWithRetry answers at once with currentState.
     */
    public boolean adReady;
    /**
     * A one-shot callback. Each code path that invokes it then clears it to null.
     * requestAdWithRetry overwrites it, so only the latest caller waits.
     */
    public LaunchCallback pendingCallback;
    public int mode;
    /**
     * Guards fetchRemoteAd against overlapping calls. It is cleared by showResponseAd on success,
     * or by the error listener.
     */
    public boolean loading;
    /**
     * The last applied config data string. When it is non-empty, fetchAd can answer from it
     * without any network call.
     */
    public String hasData2;
    public boolean hasData;
    public long lastRequestTime;
    /**
     * Null means no explicit value is known; isCachedReady then falls back to hasData.
     */
    public Boolean cachedFlag;
    /**
     * Stops scheduleNightReset from posting a second delayed request while one is already waiting.
     */
    public boolean delayedLoadScheduled;
    /**
     * The forceRefresh value from the previous applyAdConfig call, used there to detect a change
     * from false to true.
     */
    public boolean forceRefresh2;
    /**
     * Guards requestAd. It is cleared in applyAdState or in requestAd's error listener.
     */
    public boolean isBusy;
    /**
     * Guards loadAdOnce. It is cleared in applyRemoteState or in loadAdOnce's error listener.
     */
    public boolean isFetching;
    /**
     * Marks that fetchAd had to defer its request. onPhaseChanged and setNetworkReady start the
     * load once their conditions are met, and dispatchResponse clears it.
     */
    public boolean pendingShow;
    /**
     * Minutes after midnight, from 0 to 9, derived per device in scheduleNightReset. Zero counts
     * as not yet computed.
     */
    public int retryDelayMinutes;
    /**
     * Set only by setNetworkReady(false); nothing in this class sets it back. Once set, fetchAd
     * and requestAdWithRetry answer with code -2.
     */
    public boolean isDisabled;
    public AdState currentState;
    /**
     * The three counters only ever increase, so each request path retries at most once over the
     * manager's lifetime.
     */
    public int retryCount = 0;
    public int failCount = 0;
    public int showCount = 0;
    public boolean isInitialized = false;
    /**
     * Records that a forced refresh arrived while AppBootstrap.isCodeReady() was true. The next
     * forceRefresh then triggers fetchConfig even if forceRefresh2 is already true.
     */
    public boolean retryFetch = false;
    /**
     * Bound to the main looper, so the delayed requestAd from scheduleNightReset runs on the main
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by setNetworkReady(true). It is one of the three flags requestAd requires.
     */
    public boolean isNewUser = false;
    /**
     * Either preset by the permission check in the constructor, or set the first time
     * onPhaseChanged sees phase 1 or 2.
     */
    public boolean isFirstLaunch = false;
    /**
     * Set the first time onPhaseChanged sees phase 3 or 4.
     */
    public boolean isShown = false;
    public SharedPref prefs;
    public List<AdCallback> listeners;

    /**
     * prefs must exist before initFromPrefs runs, because that method reads the stored config. The
     * copy-on-write list lets dispatchResponse iterate while other threads add callbacks.
     */
    public AdRequestManager() {
        if (ContextCompat.checkSelfPermission(AppBootstrap.getApplicationOrUtils(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            isFirstLaunch = true;
        }
        prefs = new SharedPref(AppBootstrap.getApplicationOrUtils(), StringDecoder.decode(""));
        listeners = new CopyOnWriteArrayList<>();
        initFromPrefs();
    }

    /**
     * The static wrappers and setters from here on give the anonymous listener classes an explicit
     * manager reference. Each setter returns the value it stored.
     */
    public static void applyRemoteStateOf(AdRequestManager manager, AdState state, Boolean cachedFlag) {
        manager.applyRemoteState(state, cachedFlag);
    }

    public static void fetchRemoteAdOf(AdRequestManager manager) {
        manager.fetchRemoteAd();
    }

    public static int getRetryCount(AdRequestManager manager) {
        return manager.retryCount;
    }

    public static LaunchCallback getPendingCallback(AdRequestManager manager) {
        return manager.pendingCallback;
    }

    public static boolean setBusy(AdRequestManager manager, boolean busy) {
        manager.isBusy = busy;
        return busy;
    }

    public static boolean setLoading(AdRequestManager manager, boolean loading) {
        manager.loading = loading;
        return loading;
    }

    public static boolean setFetching(AdRequestManager manager, boolean fetching) {
        manager.isFetching = fetching;
        return fetching;
    }

    public static void applyAdStateOf(AdRequestManager manager, AdState state, Boolean cachedFlag) {
        manager.applyAdState(state, cachedFlag);
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing threads from each building one.
     */
    public static AdRequestManager getInstance() {
        if (instance == null) {
            synchronized (AdRequestManager.class) {
                if (instance == null) {
                    instance = new AdRequestManager();
                }
            }
        }
        return instance;
    }

    public static LaunchCallback setPendingCallback(AdRequestManager manager, LaunchCallback callback) {
        manager.pendingCallback = callback;
        return callback;
    }

    /**
     * The flag is cleared before requestAd so a later scheduleNightReset call may post a new
     * delayed request.
     */
    private void onDelayExpired() {
        delayedLoadScheduled = false;
        requestAd();
    }

    public static void dispatchResponseOf(AdRequestManager manager, AdResponse response) {
        manager.dispatchResponse(response);
    }

    public static void reportErrorOf(AdRequestManager manager, String code, String msg) {
        manager.reportError(code, msg);
    }

    public static void loadAdOnceOf(AdRequestManager manager) {
        manager.loadAdOnce();
    }

    public static AdState setCurrentState(AdRequestManager manager, AdState state) {
        manager.currentState = state;
        return state;
    }

    /**
     * Post-increment returns the old value. The first call returns 0 and leaves showCount at 1;
     * the error listener relies only on the side effect.
     */
    public static int nextShowCount(AdRequestManager manager) {
        return manager.showCount++;
    }

    public static int getShowCount(AdRequestManager manager) {
        return manager.showCount;
    }

    public static int getFailCount(AdRequestManager manager) {
        return manager.failCount;
    }

    public static int nextFailCount(AdRequestManager manager) {
        return manager.failCount++;
    }

    public static void showAdFromResponseOf(AdRequestManager manager, AdResponse response) {
        manager.showAdFromResponse(response);
    }

    /**
     * Phases 1 and 2 mark the first launch, and phases 3 and 4 mark the shown state. Each branch
     * runs its body only the first time, because it sets its flag. A deferred fetchAd is resumed
     * here, through fetchRemoteAd when NavigationHelper is ready or through loadAdOnce when
     * isNewUser is set. Any other phase value does nothing.
     */
    private void onPhaseChanged(int i) {
        if (i != 1 && i != 2) {
            if ((i == 3 || i == 4) && !isShown) {
                isShown = true;
                if (pendingShow) {
                    if (NavigationHelper.getInstance().isReady()) {
                        fetchRemoteAd();
                    } else if (isNewUser) {
                        loadAdOnce();
                    }
                }
                requestAd();
            }
        } else if (!isFirstLaunch) {
            isFirstLaunch = true;
            requestAd();
        }
    }

    public static void reportAdEventOf(AdRequestManager manager, String code, String msg, boolean hasData, int mode, boolean forceRefresh) {
        manager.reportAdEvent(code, msg, hasData, mode, forceRefresh);
    }

    public static int nextRetryCount(AdRequestManager manager) {
        return manager.retryCount++;
    }

    public static AdState getStateOf(AdRequestManager manager) {
        return manager.currentState;
    }

    public final void saveInitState() {
        prefs.putBoolean(StringDecoder.decode(""), true);
    }

    /**
     * Puts six fields into one JSON object and sends it through UroiReporter. A JSONException is
     * only printed, so a partly filled object is still sent.
     */
    public final void reportAdEvent(String code, String msg, boolean hasData, int mode, boolean forceRefresh) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), code);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), msg);
            json.put(StringDecoder.decode(""), hasData);
            json.put(StringDecoder.decode(""), mode);
            json.put(StringDecoder.decode(""), forceRefresh);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        String logMsg = StringDecoder.decode("") + json.toString();
        UroiReporter.getInstance(AppBootstrap.getApplicationOrUtils()).dispatch(StringDecoder.decode(""), json);
    }

    /**
     * The loading flag makes overlapping calls return at once. It stays set until showResponseAd
     * or the error listener clears it.
     */
    public final void fetchRemoteAd() {
        if (loading) {
            return;
        }
        loading = true;
        new AdRequest2(AppBootstrap.getApplicationOrUtils().getApplicationContext()).request(new Response.Listener<JSONObject>() {
            // A non-empty string from the PageManager2 callback forces hasData to true before the
            // response is shown.
            private void handleData(AdResponse adResponse, String s) {
                if (!TextUtils.isEmpty(s)) {
                    adResponse.hasData = true;
                }
                showAdFromResponseOf(AdRequestManager.this, adResponse);
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                handleResponseJson(jsonObject);
            }

            // The code is set to 200 whatever the parser found. When FlagHolder reports active,
            // the ad is shown at once; otherwise it waits for PageManager2 to call back.
            public void handleResponseJson(JSONObject response) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + response;
                AdResponse adResponse = AdParser.parseAd(response);
                adResponse.code = 200;
                String adKey = adResponse.data;
                boolean hasValue = adResponse.hasData;
                reportAdEventOf(AdRequestManager.this, StringDecoder.decode(""), adKey, hasValue, adResponse.mode, adResponse.forceRefresh);
                if (FlagHolder.Flags.isActive()) {
                    showAdFromResponseOf(AdRequestManager.this, adResponse);
                } else {
                    PageManager2.getInstance().register(AppBootstrap.getApplicationOrUtils().getApplicationContext(),
                            data -> handleData(adResponse, data));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + volleyError.getMessage();
                reportErrorOf(AdRequestManager.this, StringDecoder.decode(""), volleyError.getMessage());
                // retryCount is checked before it is incremented, so only the first failure
                // retries. loading must be cleared before the retry, or the guard at the start of
                // fetchRemoteAd would return at once. Any later failure sends code 500 to the
                // listeners.
                if (getRetryCount(AdRequestManager.this) == 0) {
                    // retry once before reporting a failure
                    nextRetryCount(AdRequestManager.this);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setLoading(AdRequestManager.this, false);
                    fetchRemoteAdOf(AdRequestManager.this);
                } else {
                    AdResponse response = new AdResponse();
                    response.code = 500;
                    dispatchResponseOf(AdRequestManager.this, response);
                    setLoading(AdRequestManager.this, false);
                }
            }
        });
    }

    /**
     * Clears pendingShow and navigates only for a successful response without the cached flag. It
     * then gives the response to every registered callback once and empties the list, so each
     * callback receives at most one result.
     */
    public final void dispatchResponse(AdResponse response) {
        pendingShow = false;
        if (NavigationHelper.getInstance().isNavigable() && response.code == 200 && !response.isCachedFlagSet()) {
            NavigationHelper.getInstance().navigate(false, true);
        }
        List<AdCallback> list = listeners;
        if (list != null) {
            for (AdCallback adCallback : list) {
                adCallback.onResult(response);
            }
            listeners.clear();
        }
    }

    /**
     * Null callbacks are ignored. A callback added twice is stored twice and is called twice on
     * the next dispatch.
     */
    public final void addListener(AdCallback callback) {
        if (callback == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(callback);
    }

    public String getSavedData() {
        return hasData2;
    }

    /**
     * When a session state exists, the response goes to its parser with an empty callback.
     * Otherwise it is applied directly with no cached flag.
     */
    public final void showAdFromResponse(AdResponse response) {
        if (AppBootstrap.getUserSession().getSessionState() != null) {
            AppBootstrap.getUserSession().getSessionState().parse(response, new SessionStateParser.Callback() {});
        } else {
            showResponseAd(response, null);
        }
    }

    /**
     * Both timestamps are formatted with one pattern in the default time zone, and the resulting
     * strings are compared, so the match covers exactly the fields the pattern prints.
     */
    public final boolean isSameDay(long timestamp, long other) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return simpleDateFormat.format(Long.valueOf(timestamp)).equals(simpleDateFormat.format(Long.valueOf(other)));
    }

    public AdState getCurrentState() {
        return currentState;
    }

    public void markReady() {
        this.adReady = true;
        this.lastRequestTime = System.currentTimeMillis();
    }

    /**
     * An explicit cachedFlag wins. For example, cachedFlag false with hasData true gives false;
     * cachedFlag null gives the value of hasData.
     */
    public boolean isCachedReady() {
        return cachedFlag != null ? cachedFlag : hasData;
    }

    /**
     * If a config was already loaded within the same period, this returns at once. Between 00:00
     * and 00:10 the request is postponed to the device's minute offset. Outside that window it
     * requests at once.
     */
    public void scheduleNightReset() {
        if (adReady && isSameDay(System.currentTimeMillis(), lastRequestTime)) {
            return;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (delayedLoadScheduled) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                // spread requests made just after midnight over the first minutes, with a per-device offset
                if (retryDelayMinutes == 0) {
                    // hashCode() % 10 lies between -9 and 9, so Math.abs gives 0 to 9 without
                    // overflow. A result of 0 is recomputed on each call and yields 0 again.
                    retryDelayMinutes = Math.abs(DeviceInfo2.getIdentifier(AppBootstrap.getApplicationOrUtils()).hashCode() % 10);
                }
                int sec = Calendar.getInstance().get(Calendar.SECOND);
                // Only whole minutes count; the seconds appear only in the message. With an offset
                // of 7 at 00:03 the delay is 4 × 60 × 1000 = 240000 ms. At 00:08 the offset has
                // passed, so the delay is 0.
                long delay = retryDelayMinutes >= minute ? (retryDelayMinutes - minute) * 60 * 1000L : 0L;
                if (delay < 0) {
                    delay = 0;
                }
                StringDecoder.decode("");
                String hhmm = StringDecoder.decode("") + minute + StringDecoder.decode("") + sec;
                StringDecoder.decode("");
                String delayMsg = StringDecoder.decode("") + delay;
                handler.postDelayed(() -> onDelayExpired(), delay);
                delayedLoadScheduled = true;
                return;
            }
        }
        requestAd();
    }

    /**
     * true marks readiness, resumes a deferred load when the shown phase has also been reached,
     * and tries requestAd. false disables the manager, sends code -2 to the listeners, and answers
     * and clears the pending launch callback with state -2.
     */
    public void setNetworkReady(boolean ready) {
        if (ready) {
            this.isNewUser = true;
            if (pendingShow && isShown) {
                loadAdOnce();
            }
            requestAd();
        } else {
            this.isDisabled = true;

            AdResponse response = new AdResponse();
            response.code = -2;
            dispatchResponse(response);

            AdState state = new AdState();
            state.stateCode = -2;
            LaunchCallback callback = pendingCallback;
            if (callback != null) {
                callback.onResult(state);
                pendingCallback = null;
            }
        }
    }

    /**
     * Refreshes the user session only when isCachedReady is false and a session exists.
     */
    public final void reportShown() {
        if (isCachedReady()) {
            return;
        }
        if (AppBootstrap.getUserSession() != null) {
            SessionRefresher.of(AppBootstrap.getUserSession()).refresh();
        }
    }

    /**
     * markReady runs first so that requestAd calls made during the rest of this method see the
     * config as loaded. The config is always persisted here (save is true). pendingCallback is
     * answered once and cleared, and only then is isBusy released.
     */
    public final void applyAdState(AdState state, Boolean cachedFlag) {
        getInstance().markReady();
        AppLaunchManager.getInstance().onResponse(state);
        applyAdConfig(state.data, state.hasData, state.mode, state.forceRefresh, true, cachedFlag);
        saveInitState();
        IUserService service = ServiceManager.getService(IUserService.class);
        if (service != null) {
            UserState userState = state.userState;
            if (userState != null) {
                service.saveUserSecondAttributionTime(userState.attributionTime);
            }
        }
        LaunchCallback callback = pendingCallback;
        if (callback != null) {
            callback.onResult(state);
            pendingCallback = null;
        }
        isBusy = false;
        // noopLegacy runs when the effective cached value is false. An explicit cachedFlag decides
        // this, and state.hasData is used only when cachedFlag is null, the same rule as
        // isCachedReady.
        if (cachedFlag != null) {
            if (!cachedFlag) {
                AppBootstrap.noopLegacy();
            }
        } else if (!state.hasData) {
            AppBootstrap.noopLegacy();
        }
        PageManager.getInstance().selectPage(state.pageKey);
        finishLaunch();
        reportShown();
    }

    /**
     * The config is persisted only when hasData is false. loading is cleared last, after the
     * listeners have received the response.
     */
    public final void showResponseAd(AdResponse response, Boolean cachedFlag) {
        String data = response.data;
        boolean hasValue = response.hasData;
        applyAdConfig(data, hasValue, response.mode, response.forceRefresh, !hasValue, cachedFlag);
        BlackBoxManager.recordTimestamp(response.timestamp);
        dispatchResponse(response);
        loading = false;
    }

    /**
     * Checks run in this order: a cached answer, then connectivity, then the NavigationHelper
     * path, then the disabled path. A cache hit needs force to be false and non-empty hasData2,
     * and answers synchronously with code 200 from the stored fields. -1 means no network and -2
     * means disabled.
     */
    public void fetchAd(AdCallback callback, boolean force) {
        if (!force && !TextUtils.isEmpty(hasData2)) {
            AdResponse response = new AdResponse();
            response.code = 200;
            response.data = hasData2;
            response.hasData = hasData;
            response.mode = mode;
            response.forceRefresh = forceRefresh2;
            callback.onResult(response);
            return;
        }

        if (!DeviceInfo2.isNetworkConnected(AppBootstrap.getApplicationOrUtils().getApplicationContext())) {
            AdResponse response = new AdResponse();
            response.code = -1;
            callback.onResult(response);
            return;
        }

        if (NavigationHelper.getInstance().isReady()) {
            // The callback is registered before any request starts, so whichever later
            // dispatchResponse happens reaches it. When the user is logged in, no request starts
            // here and the callback waits for a dispatch from another path.
            addListener(callback);
            if (!AppBootstrap.getUserSession().isLoggedIn()) {
                if (!isShown && !FlagHolder.Flags.isEnabled()) {
                    pendingShow = true;
                } else {
                    fetchRemoteAd();
                }
            }
        } else {
            if (isDisabled) {
                AdResponse response = new AdResponse();
                response.code = -2;
                callback.onResult(response);
                return;
            }
            addListener(callback);
            boolean ready = isNewUser;
            // When not yet ready or not yet shown, the load is deferred through pendingShow. A
            // login attempt, whose handlers are empty, is started only when isNewUser is false.
            if (ready && isShown) {
                loadAdOnce();
            } else {
                pendingShow = true;
                if (!ready) {
                    ServiceManager.getService(IUserService.class).loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                        @Override
                        public void onResponse(WxUserLoginResult wxUserLoginResult) {
                            handleLogin(wxUserLoginResult);
                        }

                        public void handleLogin(WxUserLoginResult wxUserLoginResult) {
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                        }
                    });
                }
            }
        }
    }

    /**
     * The value is passed through unchanged as the phase for onPhaseChanged, which TaskExecutor3
     * executes.
     */
    public void scheduleAdCheck(int i) {
        TaskExecutor3.execute(() -> onPhaseChanged(i));
    }

    /**
     * A null message is replaced by a default text, so the report always carries that field.
     */
    public final void reportError(String code, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), code);
            if (msg == null) {
                msg = StringDecoder.decode("");
            }
            json.put(StringDecoder.decode(""), msg);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        String logMsg = StringDecoder.decode("") + json.toString();
        UroiReporter.getInstance(AppBootstrap.getApplicationOrUtils()).dispatch(StringDecoder.decode(""), json);
    }

    public final void finishLaunch() {
        if (isCachedReady()) {
            return;
        }
        if (!AppBootstrap.isMainProcessCheck(AppBootstrap.getApplicationOrUtils())) {
            return;
        }
    }

    /**
     * isFetching stays set until applyRemoteState or the error listener clears it. The parsed
     * state only reaches listeners after the PageManager2 callback fires.
     */
    public final void loadAdOnce() {
        if (isFetching) {
            return;
        }
        isFetching = true;
        new ApiClient4(AppBootstrap.getApplicationOrUtils().getApplicationContext()).uploadDeviceInfo(new Response.Listener<JSONObject>() {
            private void handleData(AdState adState, String s) {
                if (!TextUtils.isEmpty(s)) {
                    adState.hasData = true;
                }
                if (AppBootstrap.getUserSession().getSessionState() != null) {
                    AppBootstrap.getUserSession().getSessionState().parse(adState, new SessionStateParser.Callback() {});
                } else {
                    applyRemoteStateOf(AdRequestManager.this, adState, null);
                }
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                handleResponseJson(jsonObject);
            }

            public void handleResponseJson(JSONObject response) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + response;
                // As in fetchRemoteAd, the status is set to 200 whatever the parser found.
                AdState adState = AdParser.parseState(response);
                adState.stateCode = 200;
                String adKey = adState.data;
                boolean hasValue = adState.hasData;
                reportAdEventOf(AdRequestManager.this, StringDecoder.decode(""), adKey, hasValue, adState.mode, adState.forceRefresh);
                PageManager2.getInstance().register(AppBootstrap.getApplicationOrUtils().getApplicationContext(),
                        data -> handleData(adState, data));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + volleyError.getMessage();
                reportErrorOf(AdRequestManager.this, StringDecoder.decode(""), volleyError.getMessage());
                // This is the same single-retry pattern, driven by failCount. isFetching is
                // cleared before the retry so the guard in loadAdOnce lets it through.
                if (getFailCount(AdRequestManager.this) == 0) {
                    // retry once before reporting a failure
                    nextFailCount(AdRequestManager.this);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    setFetching(AdRequestManager.this, false);
                    loadAdOnceOf(AdRequestManager.this);
                } else {
                    AdResponse response = new AdResponse();
                    response.code = 500;
                    dispatchResponseOf(AdRequestManager.this, response);
                    setFetching(AdRequestManager.this, false);
                }
            }
        });
    }

    /**
     * Overwrites the cached config fields, then sends non-empty data to the user session. A forced
     * refresh calls fetchConfig when forceRefresh goes from false to true while
     * AppBootstrap.isCodeReady() is false. For example, previous false and new true with the code
     * not ready fetches; previous true and new true with retryFetch false does nothing.
     */
    public final void applyAdConfig(String data, boolean hasData, int mode, boolean forceRefresh, boolean save, Boolean cachedFlag) {
        hasData2 = data;
        this.hasData = hasData;
        this.mode = mode;

        if (forceRefresh && (!forceRefresh2 || retryFetch)) {
            if (!AppBootstrap.isCodeReady()) {
                AdPositionManager.getInstance().fetchConfig();
                retryFetch = false;
            } else {
                retryFetch = true;
            }
        }
        this.forceRefresh2 = forceRefresh;
        this.cachedFlag = cachedFlag;
        if (!TextUtils.isEmpty(data) && AppBootstrap.getUserSession() != null) {
            AppBootstrap.getUserSession().restoreData(data);
        }
        // Empty data leaves the previously stored string in place, and a null cachedFlag leaves
        // the stored flag unchanged, so the next initFromPrefs can read older values.
        if (save) {
            if (!TextUtils.isEmpty(data)) {
                prefs.putString(StringDecoder.decode(""), data);
            }
            prefs.putBoolean(StringDecoder.decode(""), hasData);
            prefs.putInt(StringDecoder.decode(""), mode);
            prefs.putBoolean(StringDecoder.decode(""), forceRefresh);
            if (cachedFlag != null) {
                prefs.putBoolean(StringDecoder.decode(""), cachedFlag);
            }
        }
    }

    /**
     * Unlike applyAdState, this neither marks the manager ready nor answers pendingCallback. It
     * persists only when hasData is false, and it reports to the AdCallback listeners.
     */
    public final void applyRemoteState(AdState state, Boolean cachedFlag) {
        AppLaunchManager.getInstance().onResponse(state);
        saveInitState();
        String data = state.data;
        boolean hasValue = state.hasData;
        applyAdConfig(data, hasValue, state.mode, state.forceRefresh, !hasValue, cachedFlag);
        IUserService service = ServiceManager.getService(IUserService.class);
        if (service != null) {
            UserState userState = state.userState;
            if (userState != null) {
                service.saveUserSecondAttributionTime(userState.attributionTime);
            }
        }
        dispatchResponse(state);
        isFetching = false;
    }

    /**
     * Answers at once when a config is already loaded (with currentState, which may be null), when
     * there is no network (-1) or when disabled (-2). Otherwise the callback waits in
     * pendingCallback and the value is passed on as the onPhaseChanged phase.
     */
    public void requestAdWithRetry(int retryCount, LaunchCallback callback) {
        if (adReady) {
            callback.onResult(currentState);
            return;
        }

        if (!DeviceInfo2.isNetworkConnected(AppBootstrap.getApplicationOrUtils().getApplicationContext())) {
            AdState state = new AdState();
            state.stateCode = -1;
            callback.onResult(state);
            return;
        }

        if (isDisabled) {
            AdState state = new AdState();
            state.stateCode = -2;
            callback.onResult(state);
            return;
        }

        pendingCallback = callback;
        scheduleAdCheck(retryCount);
    }

    /**
     * A config from an earlier period is discarded so a fresh one is requested. The request itself
     * needs all three readiness flags; without any one of them this returns without touching
     * isBusy.
     */
    public void requestAd() {
        StringDecoder.decode("");
        StringDecoder.decode("");

        if (isBusy) {
            return;
        }

        if (adReady) {
            if (isSameDay(System.currentTimeMillis(), lastRequestTime)) {
                return;
            }
            adReady = false;
        }

        if (!isNewUser || !isFirstLaunch || !isShown) {
            return;
        }

        isBusy = true;
        // The parsed state replaces currentState before the PageManager2 callback, and handleText
        // then changes that same object.
        new ApiClient4(AppBootstrap.getApplicationOrUtils().getApplicationContext()).uploadDeviceInfo(new Response.Listener<JSONObject>() {
            private void handleText(String s) {
                if (!TextUtils.isEmpty(s)) {
                    getStateOf(AdRequestManager.this).hasData = true;
                }
                if (AppBootstrap.getUserSession().getSessionState() != null) {
                    AppBootstrap.getUserSession().getSessionState().parse(getStateOf(AdRequestManager.this), new SessionStateParser.Callback() {});
                } else {
                    applyAdStateOf(AdRequestManager.this, getStateOf(AdRequestManager.this), null);
                }
                AdSourceCache.logResult(getStateOf(AdRequestManager.this), s);
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                handleResponseJson(jsonObject);
            }

            public void handleResponseJson(JSONObject response) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + response;
                setCurrentState(AdRequestManager.this, AdParser.parseState(response));
                getStateOf(AdRequestManager.this).stateCode = 200;
                reportAdEventOf(AdRequestManager.this, StringDecoder.decode(""),
                        getStateOf(AdRequestManager.this).data,
                        getStateOf(AdRequestManager.this).hasData,
                        getStateOf(AdRequestManager.this).mode,
                        getStateOf(AdRequestManager.this).forceRefresh);
                PageManager2.getInstance().register(AppBootstrap.getApplicationOrUtils().getApplicationContext(),
                        data -> handleText(data));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                StringDecoder.decode("");
                String msg = StringDecoder.decode("") + volleyError.getMessage();
                reportErrorOf(AdRequestManager.this, StringDecoder.decode(""), volleyError.getMessage());
                // isBusy is cleared before the retry so the recursive requestAd gets past its
                // guard. After the single retry, only pendingCallback is told of the failure with
                // code 500; the listeners are not.
                setBusy(AdRequestManager.this, false);
                if (getShowCount(AdRequestManager.this) == 0) {
                    // retry once before reporting a failure
                    nextShowCount(AdRequestManager.this);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    AdRequestManager.this.requestAd();
                } else if (getPendingCallback(AdRequestManager.this) != null) {
                    AdState state = new AdState();
                    state.stateCode = 500;
                    getPendingCallback(AdRequestManager.this).onResult(state);
                    setPendingCallback(AdRequestManager.this, null);
                }
            }
        });
    }

    /**
     * The preferences are read only on the first call. hasData defaults to true when no value is
     * stored, and cachedFlag stays null unless its key exists. Non-empty data is restored into the
     * user session on every call.
     */
    public void initFromPrefs() {
        if (!isInitialized) {
            String saved = prefs.getString(StringDecoder.decode(""));
            boolean cached = prefs.getBoolean(StringDecoder.decode(""), true);
            this.hasData2 = saved;
            this.hasData = cached;
            this.mode = prefs.getInt(StringDecoder.decode(""));
            this.forceRefresh2 = prefs.readBoolean(StringDecoder.decode(""));
            if (prefs.contains(StringDecoder.decode(""))) {
                cachedFlag = prefs.readBoolean(StringDecoder.decode(""));
            }
            isInitialized = true;
        }
        if (!TextUtils.isEmpty(hasData2) && AppBootstrap.getUserSession() != null) {
            AppBootstrap.getUserSession().restoreData(hasData2);
        }
    }

    /**
     * Returns false until a value has been stored under its key.
     */
    public boolean isAdEnabled() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Returns when there is no application context. When currentState lists allowed ids, an id is
     * matched as a decimal string. For example, with ["3","5"], id 4 is only logged and not
     * requested. A null or empty list, or no state at all, lets every id through.
     */
    public void requestAdByTypeHelper(int adId, String adData) {
        Application context = AppBootstrap.getApplicationOrUtils();
        if (context == null) {
            return;
        }

        AdState state = currentState;
        if (state != null) {
            List<String> list = state.allowedIds;
            // when a list of ids is configured, ids outside it are only logged
            if (list != null && !list.isEmpty() && !currentState.allowedIds.contains(String.valueOf(adId))) {
                StringDecoder.decode("");
                String skippedMsg = StringDecoder.decode("") + adId + StringDecoder.decode("");
                AdSourceCache.logSourceDetail(adId, adData, true, false);
                return;
            }
        }

        new AdRequest2(context).requestByType(adId, adData);
    }
}
