/*
 * Obtains a device identifier, keeps it in a persistent store, and reports the outcome of the
 * first fetch as a tracked event. fetchId is the entry point: a cached ID is reused at once, a
 * stored retry flag skips fetching, and otherwise loadOaid starts one asynchronous request,
 * through SplashLoader when the session has a splash ID or through MiitHelper if not.
 * Non-save-only callbacks go to recordResult, which times the request against the static
 * requestStartTime, and to saveId, which passes the ID on and runs the caller's runnable.
 * reportOnce starts an extra save-only fetch at most once per instance.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xm.ark.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidManager {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile OaidManager instance;
    /**
     * Codes recognised by recordResult's switch; ERROR_BLOCKED is the only one this class passes
     * in itself.
     */
    static final int ERROR_BLOCKED = 1008611;
    static final int ERROR_OTHER = 1008615;
    public static final int ERROR_CANNOT_CONNECT_TO_SERVICE = 1008612;
    static final int ERROR_SERVICE_RETURN_ERROR = 1008613;

    /**
     * Guards reportOnce; held in memory only, unlike the flags below.
     */
    public boolean reported = false;
    public InfoCollector store;
    public String cachedId; // 缓存的OAID
    public boolean resultReported;//是否已经上报
    /**
     * Elapsed-realtime start of the pending request, shared by all instances; -1 means none is
     * pending, so fetchId starts at most one request until recordResult resets it.
     */
    public static long requestStartTime = -1L;
    public boolean retryNeeded;//需要重试
    private static final int ERROR_INVALID_APP_ID = 500;

    /**
     * Restores the cached ID and both flags, so report and retry state carry over from earlier
     * processes.
     */
    public OaidManager(Context context) {

        store = new InfoCollector(context, StringDecoder.decode(""));
        cachedId = store.readString(StringDecoder.decode(""));
        resultReported = store.readBoolean(StringDecoder.decode(""), false);
        retryNeeded = store.readBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Only the first caller's Context builds the store; later contexts are ignored.
     */
    public static OaidManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取OAID，获取到OAID之后调用runnable
     */
    public void fetchId(final Context context, final Runnable runnable) {
        // The runnable runs synchronously here, and then a save-only refresh is started once.
        if (!TextUtils.isEmpty(cachedId)) {
            StringDecoder.decode("");
            String logMessage = StringDecoder.decode("") + cachedId;
            saveId(cachedId, runnable);
            reportOnce(context);
            return;
        }

        // Set by recordResult after an invalid app ID with network present; nothing in this class
        // clears it, so every later call without a cached ID takes this path.
        if (retryNeeded)
        {
            StringDecoder.decode("");
            StringDecoder.decode("");
            AdRequestManager.getInstance().scheduleAdCheck(4);
            reportOnce(context);
            return;
        }

        //异步加载OAID
        if (requestStartTime != -1) {
            // A request is already pending; this caller's runnable is dropped rather than queued.
            return;
        }
        requestStartTime = SystemClock.elapsedRealtime();
        loadOaid(context, false, runnable);
    }

    /**
     * 只执行一次：以只保存的方式重新获取OAID
     */
    public final void reportOnce(Context context) {
        if (reported) {
            return;
        }

        // Set before loading, so a re-entrant call cannot start a second save-only fetch.
        reported = true;
        loadOaid(context, true, null);
    }

    /**
     * @param reportOnly 为true时只保存获取到的OAID，不上报结果也不执行runnable
     */
    public final void loadOaid(final Context context, final boolean reportOnly, final Runnable runnable) {
        // isBlocked is always false, so the SplashLoader path depends only on the session having a
        // non-empty splash ID.
        AdConfig3 session = AppBootstrap.getUserSession();
        if (!isBlocked() && session != null &&
                !TextUtils.isEmpty(session.getSplashId()))
        {
            SplashLoader loader = new SplashLoader(new SplashLoader.Listener() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    // Save-only success updates cachedId and the store but skips recordResult and
                    // the runnable, leaving requestStartTime untouched.
                    if (reportOnly) {
                        AppBootstrap.reportError(oaid);
                        OaidManager.setCachedId(OaidManager.this, oaid);
                        OaidManager.getStore(OaidManager.this).saveString(StringDecoder.decode(""), oaid);
                    } else {
                        // recordResult runs first and resets the timer, then saveId runs the
                        // runnable.
                        OaidManager.reportResult(OaidManager.this, context, 200, oaid);

                        OaidManager.runTimed(OaidManager.this, oaid, runnable);
                    }
                }

                @Override
                public void onError(int code) {
                    // Failures in save-only mode are silent and schedule nothing.
                    if (!reportOnly) {
                        OaidManager.reportResult(OaidManager.this, context, code, "");
                        AdRequestManager.getInstance().scheduleAdCheck(4);
                    }
                }
            });

            loader.load(context, session.getSplashId());
        } else {
            String manufacturer = Build.MANUFACTURER;
            String trimmedManufacturer;
            if (manufacturer == null) {
                trimmedManufacturer = StringDecoder.decode("");
            } else {
                trimmedManufacturer = manufacturer.trim();
            }

            // A match on either manufacturer, after trimming and ignoring case, ends the load
            // without any request; only a normal fetch records ERROR_BLOCKED.
            if (StringDecoder.decode("").equalsIgnoreCase(trimmedManufacturer) ||
                    StringDecoder.decode("").equalsIgnoreCase(trimmedManufacturer)) {
                if (!reportOnly) {
                    recordResult(context, ERROR_BLOCKED, "");
                    AdRequestManager.getInstance().scheduleAdCheck(4);
                }
                return;
            }

            MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void onSuccess(@NonNull String oaid) {

                    if (reportOnly) {
                        AppBootstrap.reportError(oaid);
                        OaidManager.setCachedId(OaidManager.this, oaid);
                        OaidManager.getStore(OaidManager.this).saveString(StringDecoder.decode(""), oaid);
                    } else {
                        OaidManager.reportResult(OaidManager.this, context, 200, oaid);

                        OaidManager.runTimed(OaidManager.this, oaid, runnable);
                    }
                }

                @Override
                public void onError(int code) {
                    if (!reportOnly) {
                        OaidManager.reportResult(OaidManager.this, context, code, "");
                        AdRequestManager.getInstance().scheduleAdCheck(4);
                    }
                }
            });
            // Same callback logic as the SplashLoader branch.
            miitHelper.requestOaid(context);
        }
    }

    /**
     * Static accessors let the anonymous listeners reach instance members.
     */
    public static void runTimed(OaidManager manager, String oaid, Runnable runnable) {
        manager.saveId(oaid, runnable);
    }

    /**
     * The runnable runs before the ID is written to the store and before check 3 is scheduled, so
     * it cannot rely on the stored value.
     */
    public final void saveId(final String oaid, final Runnable runnable) {
        AppBootstrap.reportError(oaid);
        if (runnable != null) {
            runnable.run();
        }
        store.saveString(StringDecoder.decode(""), oaid);
        AdRequestManager.getInstance().scheduleAdCheck(3);
    }

    public final boolean isBlocked() {
        return false;
    }

    public static void reportResult(OaidManager manager, Context context, int code, String oaid) {
        manager.recordResult(context, code, oaid);
    }

    public final void recordResult(Context context, int errorCode, String oaid) {
        // For example, a start of 1000 and a current time of 1450 give a duration of 450 ms.
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        StringDecoder.decode("");
        String logMessage = StringDecoder.decode("") + duration
                + StringDecoder.decode("") + errorCode + StringDecoder.decode("")
                + oaid;

        // Reset before the resultReported check, so later fetches can start new requests even once
        // the event has been sent.
        requestStartTime = -1;

        // The event goes out at most once per store, because the flag is persisted below.
        if (resultReported) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), duration);
            // Success is exactly code 200; failures get a message chosen by code, and unknown
            // codes keep the default.
            jsonObject.put(StringDecoder.decode(""), errorCode == 200);
            if (errorCode != 200) {
                String msg = StringDecoder.decode("");
                switch (errorCode) {
                    case ERROR_CANNOT_CONNECT_TO_SERVICE:
                        msg = StringDecoder.decode("");
                        break;
                    case ERROR_SERVICE_RETURN_ERROR:
                        msg = StringDecoder.decode("");
                        break;
                    case ERROR_INVALID_APP_ID:
                        msg = StringDecoder.decode("");
                        break;
                    case ERROR_OTHER:
                        msg = StringDecoder.decode("");
                        break;
                    case ERROR_BLOCKED:
                        msg = StringDecoder.decode("");;
                        break;
                    default:
                        break;
                }
                jsonObject.put(StringDecoder.decode(""), msg);
            } else {
                jsonObject.put(StringDecoder.decode(""), oaid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Tracked even if a put above threw, with whatever fields were added.
        EventTracker.getInstance().track(StringDecoder.decode(""), jsonObject);

        // Persisted before the retry check; an earlier result blocks any later retry marking,
        // because of the return above.
        store.saveBoolean(StringDecoder.decode(""), true);
        resultReported = true;

        // appid无效且有网络时，标记为需要重试
        if (errorCode == ERROR_INVALID_APP_ID && DeviceInfo2.isNetworkConnected(context)) {
            retryNeeded = true;
            store.saveBoolean(StringDecoder.decode(""), true);
        }
    }

    public static InfoCollector getStore(OaidManager manager) {
        return manager.store ;
    }

    /**
     * Returns the value just assigned.
     */
    public static String setCachedId(OaidManager manager, String id) {
        return manager.cachedId = id;
    }
}
