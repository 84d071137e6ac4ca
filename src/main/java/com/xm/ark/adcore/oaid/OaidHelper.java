/*
 * Gets the device OAID and shares it through AdCoreConfig, SessionManager and a preference store.
 * getOaid picks one of three paths. A cached id is handed out at once and then refreshed quietly.
 * A persisted fallback flag ends the work with state 4. Otherwise a live request goes to
 * ShuMengOaidProvider when an app key is set, or to MiitHelper. Only live, non-silent requests
 * report to SensorsTracker, run the caller's task and set state 3 or 4. The static lastRequestTime
 * marks a live request as running: getOaid sets it and reportResult clears it.
 */
package com.xm.ark.adcore.oaid;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.MiitHelper;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.sensorsdata.SensorsTracker;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SessionManager;

public class OaidHelper {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile OaidHelper instance;
    private SharePrefenceUtils prefs;

    /**
     * Limits the quiet refresh to one per instance. It is not persisted, so each new instance
     * refreshes again.
     */
    private boolean requested = false;
    /**
     * -1 means no live request is running. Any other value is the elapsedRealtime at which the
     * request began.
     */
    static long lastRequestTime = -1L;

    private String oaid;
    private boolean fallbackMode;
    private boolean reported;

    /**
     * Restores the cached id and both flags, so a new process keeps decisions made in earlier
     * runs.
     */
    public OaidHelper(Context context) {
        prefs = new SharePrefenceUtils(context, StringDecoder.skip(""));
        oaid = prefs.getString(StringDecoder.skip(""));
        reported = prefs.getBoolean(StringDecoder.skip(""), false);
        fallbackMode = prefs.getBoolean(StringDecoder.skip(""), false);
    }

    private void reportResult(Context context, int errorCode, String oaid) {
        // Duration of the live request. For example, a start at 1000 ms and a callback at 1350 ms
        // gives 350.
        long m = SystemClock.elapsedRealtime() - lastRequestTime;
        String msg = StringDecoder.skip("") + m + StringDecoder.skip("") + errorCode + StringDecoder.skip("") + oaid;
        // Cleared before the reported check, so getOaid can start a new request even when nothing
        // is tracked.
        lastRequestTime = -1L;
        // The result is only reported once
        if (reported) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.skip(""), m);
            // Success is true only for code 200.
            jsonObject.put(StringDecoder.skip(""),errorCode==200);
            if (errorCode==200) {
                jsonObject.put(StringDecoder.skip(""), oaid);
            } else {
                // Unlisted codes, such as 1008614, keep this default message.
                String errorMsg = StringDecoder.skip("");
                switch (errorCode) {
                    case 500:
                        errorMsg = StringDecoder.skip("");
                        break;
                    case 1008611:
                        errorMsg = StringDecoder.skip("");
                        break;
                    case 1008612:
                        errorMsg = StringDecoder.skip("");
                        break;
                    case 1008613:
                        errorMsg = StringDecoder.skip("");
                        break;
                    case 1008615:
                        errorMsg = StringDecoder.skip("");
                        break;
                }

                jsonObject.put(StringDecoder.skip(""), errorMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.getInstance().track(StringDecoder.skip(""), jsonObject);

        // Persisted so the once-only rule still holds after a restart.
        prefs.putBoolean(StringDecoder.skip(""), true);

        reported = true;

        // An error 500 while the network works switches to fallback mode for good
        if (errorCode == 500 && Machine.isNetworkOK(context)) {

            fallbackMode = true;


            prefs.putBoolean(StringDecoder.skip(""), true);
        }
    }

    private void requestOaid(Context context, boolean silence, final Runnable finalDoneTask) {
        final SceneAdParams configBean = AdCoreConfig.getParams();
        // Without a ShuMeng app key the MSA helper is used instead
        if (shouldSkipRequest() || configBean == null || TextUtils.isEmpty(configBean.getShuMengAppKey())) {
            String brand = Build.MANUFACTURER;
            if (brand == null) brand = StringDecoder.skip("");
            else brand = brand.trim();
            // A trimmed manufacturer matching either name fails with 1008611 and sends no request.
            // In silent mode nothing at all happens.
            if (StringDecoder.skip("").equalsIgnoreCase(brand) || StringDecoder.skip("").equalsIgnoreCase(brand)) {

                if (!silence) {
                    reportResult(context, 1008611, "");
                    SessionManager.getInstance().updateOaidState(4);
                }
            } else {

                MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnOAIDAvalid(@NonNull String oaid) {
                        // Silent success only refreshes the id in memory, in AdCoreConfig and in
                        // storage. It reports nothing and runs no task.
                        if (silence) {
                            AdCoreConfig.setOaid(oaid);
                            OaidHelper.this.oaid = oaid;
                            prefs.putString(StringDecoder.skip(""), oaid);
                        } else {
                            reportResult(context, 200, oaid);
                            cacheOaid(oaid, finalDoneTask);
                        }
                    }

                    @Override
                    public void OnError(int errorCode) {
                        // On an error the caller's task is never run. A silent request also drops
                        // the error.
                        if (!silence) {
                            reportResult(context, errorCode, "");
                            SessionManager.getInstance().updateOaidState(4);
                        }
                    }
                });
                miitHelper.getDeviceIds(context);

            }
            return;
        }

        ShuMengOaidProvider.OaidListener listener = new ShuMengOaidProvider.OaidListener() {
            @Override
            public void OnOAIDAvalid(@NonNull String oaid) {
                if (silence) {
                    AdCoreConfig.setOaid(oaid);
                    OaidHelper.this.oaid = oaid;
                    prefs.putString(StringDecoder.skip(""), oaid);
                } else {
                    reportResult(context, 200, oaid);
                    cacheOaid(oaid, finalDoneTask);
                }

            }

            @Override
            public void OnError(int errorCode) {
                if (!silence) {
                    reportResult(context, errorCode, "");
                    SessionManager.getInstance().updateOaidState(4);
                }
            }
        };
        for(int i =0;i<10;i++){

        }
        // The provider answers through the listener above, which follows the same silent and
        // non-silent rules as the MSA path.
        new ShuMengOaidProvider(listener).fetch(context, configBean.getShuMengAppKey());
    }

    /**
     * The context is used only by the first call, which creates the instance.
     */
    public static OaidHelper getInstance(Context context) {

        if (instance == null) {
            synchronized (OaidHelper.class) {
                if (instance == null) {
                    instance = new OaidHelper(context);
                }
            }
        }
        return instance;
    }

    private boolean shouldSkipRequest() {

        return false;
    }

    /**
     * The done task runs before the id is persisted and before state 3 is set. It runs on whatever
     * thread delivers the id.
     */
    private void cacheOaid(String oaid, Runnable finalDoneTask) {
        AdCoreConfig.setOaid(oaid);
        if (finalDoneTask != null) {
            finalDoneTask.run();
        }


        prefs.putString(StringDecoder.skip(""), oaid);
        SessionManager.getInstance().updateOaidState(3);

    }

    private void requestOaidOnce(Context context) {

        if (requested) {

            return;
        }

        requested = true;

        requestOaid(context, true, null);

    }

    /**
     * A cached id wins over fallback mode. Only when neither applies is a live request sent.
     */
    public void getOaid(Context context, Runnable finalDoneTask) {
        if (!TextUtils.isEmpty(oaid)) {

            String msg = StringDecoder.skip("") + oaid;
            // The caller gets the cached id at once. The quiet refresh then stores any newer id
            // for the next launch.
            cacheOaid(oaid, finalDoneTask);

            requestOaidOnce(context);


            return;
        }
        if (fallbackMode) {

            String msg = StringDecoder.skip("");


            // In fallback the caller's task is not run. Only the session state changes.
            SessionManager.getInstance().updateOaidState(4);


            requestOaidOnce(context);


            return;
        }
        // A request is already running
        if (lastRequestTime != -1L) {

            return;
        }
        // Set before requestOaid so reportResult can measure the time and later calls see the
        // request as running.
        lastRequestTime = SystemClock.elapsedRealtime();

        requestOaid(context, false, finalDoneTask);

    }
}
