/*
 * Sets up an ad SDK's risk-control layer in the app's main process: it initializes AdCoreConfig,
 * stops early if risk checking is turned off, ties a device-state broadcast receiver to the app's
 * foreground and background changes, and starts the ShuMeng SDK to obtain a cdid. The cdid arrives
 * in onQueryIdResult, which checks it, stores it, starts a device-state HTTP query on a worker
 * thread and counts down initState's latch. syncCdid runs on another thread and waits on that
 * latch for up to 20 seconds. It then pushes a changed cdid to the user service. Device findings
 * go out through DeviceStateReporter and AdCoreConfig.reportDeviceInfo, and reward-video position
 * checks read a stored JSON list with defaultRewardPositions as the fallback.
 */
package com.xm.ark.ext;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;

import risk.device.state.core.DeviceStateReceiver;
import risk.device.state.core.DeviceStateReporter;
import risk.device.state.core.DeviceStateCache;
import risk.device.state.core.PolicyReporter;
import risk.device.state.core.InitState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ShuMengInitListener;

public class SceneAdSdkExt {

    /**
     * init sets this to false when riskParams turns risk checking off and to true otherwise, so it
     * reflects the most recent init call.
     */
    public static boolean riskEnabled = true;
    /**
     * Fallback reward-video position ids, set by setDefaultRewardVideoAdPosition; null means there
     * is no fallback list.
     */
    public static String[] defaultRewardPositions;
    /**
     * Shared between onQueryIdResult, which marks key 2 and counts down the latch, and syncCdid,
     * which waits on that latch before reading the cdid.
     */
    public static final InitState initState = new InitState(2);

    /**
     * Callback for Main.getQueryID. A cdid counts as valid only if it is non-empty and has at
     * least one character other than '0' after trimming; for example "0000" is invalid and "00a1"
     * is valid.
     */
    public static void onQueryIdResult(Application application, ShuMengDeviceStateListener shuMengDeviceStateListener, SceneAdParams sceneAdParams, String cdid) {
        boolean hasValidCdid = false;
        // A cdid made only of zeros is not a valid one
        if (!TextUtils.isEmpty(cdid)) {
            // Trimming means a cdid of only spaces yields no characters and stays invalid.
            char[] delCdidChar = cdid.trim().toCharArray();
            for (char c : delCdidChar) {
                if (c != '0') {
                    hasValidCdid = true;
                    break;
                }
            }
        }
        String queryIdLog = StringDecoder.decode("") + cdid;
        StringDecoder.decode("");
        // Runs before cdid can be set to null, so the device check sees the raw value and can
        // report the invalid case itself.
        checkDeviceState(application, hasValidCdid, cdid, shuMengDeviceStateListener);
        StringDecoder.decode("");
        if (!hasValidCdid) {
            StringDecoder.decode("");
            cdid = null;
        } else {
            StringDecoder.decode("");
        }
        // Receives null for an invalid cdid, so an all-zero id is not passed on as the cdid.
        AdCoreConfig.setCdid(cdid);
        InitState local = SceneAdSdkExt.initState;
        // Signal once that the cdid step has finished
        synchronized (local) {
            // The check under the lock keeps a repeated callback from counting the latch down a
            // second time.
            if (!local.states.get(2)) {
                local.states.put(2, true);
                local.latch.countDown();
            }
        }
        // The listener's result is the validity flag, and its text is read back from
        // AdCoreConfig's user info rather than taken from the local variable.
        ShuMengInitListener listener = sceneAdParams.getShumengInitListener();
        if (listener != null) {
            boolean success = hasValidCdid;
            String info = AdCoreConfig.getUserInfo().getCdid();
            listener.onInitResult(success, info);
        }
    }

    /**
     * Passes null riskParams, which the full overload treats as risk checking enabled.
     */
    public static void init(Application application, SceneAdParams sceneAdParams, ShuMengDeviceStateListener shuMengDeviceStateListener) {
        init(application, sceneAdParams, null, shuMengDeviceStateListener);
    }

    /**
     * Does nothing outside the main process. AdCoreConfig is initialized before the risk switch is
     * checked, so the ad core works even with risk checking off. When riskParams disables risk,
     * the receivers, the ShuMeng setup and the product report are all skipped.
     */
    public static void init(Application application, SceneAdParams sceneAdParams, RiskParams riskParams, ShuMengDeviceStateListener shuMengDeviceStateListener) {
        if (!TextUtils.equals(com.xm.ark.base.utils.device.AppUtils.getCurProcessName(application), application.getPackageName())) {
            return;
        }

        AdCoreConfig.init(application, sceneAdParams);

        String riskInfo = SPUtils.getInstance().getString(StringDecoder.decode(""));
        // A stored risk-info value replaces the current one only in debug mode and only when it is
        // non-empty.
        if (sceneAdParams.isDebug() && !TextUtils.isEmpty(riskInfo)) {
            AdCoreConfig.setRiskInfo(riskInfo);
        }
        if (riskParams != null && !riskParams.isRiskEnabled()) {
            riskEnabled = false;
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        riskEnabled = true;
        SceneAdSdkExt.registerLifecycleReceivers(application);
        SceneAdSdkExt.initShuMengSdk(application,sceneAdParams, shuMengDeviceStateListener);

        //上报产品ID
        PolicyReporter.INSTANCE.reportPrd(sceneAdParams.getPrdid(),sceneAdParams.isSupportGroupPackages());

    }

    public static boolean isRiskEnabled() {
        return riskEnabled;
    }

    /**
     * Blocking method, started on a cached executor by initShuMengSdk. Neither a timeout nor an
     * interruption of the wait stops it; it goes on with whatever cdid is present by then. The new
     * cdid is written to shared preferences only when the server update succeeds. If the update
     * fails, the stored value still differs, so the next launch tries again.
     */
    public static void syncCdid(String localCdid, Application application) {
        try {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // The boolean that await returns on timeout is ignored, so a 20-second timeout behaves
            // like a completed wait.
            initState.latch.await(20, timeUnit);
        }
        catch (Exception e) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // If there is no user info or no cdid, nothing is sent and the stored local cdid stays as
        // it is.
        if (AdCoreConfig.getUserInfo() != null && !TextUtils.isEmpty(AdCoreConfig.getUserInfo().getCdid())) {
            final String finalCdid = AdCoreConfig.getUserInfo().getCdid();
            boolean sameCdid = finalCdid.equals(localCdid);
            StringDecoder.decode("");
            if (!sameCdid) {
                StringDecoder.decode("");
                IUserService iUserService = ModuleService.getService(IUserService.class);
                iUserService.updateUserCdid(finalCdid, response -> {
                    new SharePrefenceUtils(application, StringDecoder.decode("")).putString(StringDecoder.decode(""), finalCdid);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }, error -> {
                    String err_info = StringDecoder.decode("") + error.networkResponse;
                    StringDecoder.decode("");
                });
                return;
            }
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * Performs blocking network I/O, so checkDeviceState calls it on a worker thread. It marks the
     * device-state cache dirty before the request. A non-200 response ends the method without
     * calling the listener.
     */
    public static void requestDeviceState(final String cdid, final Context context, final ShuMengDeviceStateListener shuMengDeviceStateListener) {
        if (TextUtils.isEmpty(cdid)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        new DeviceStateCache(context).markDirty(true);
        String urlTemplate = StringDecoder.decode("");
        try {
            String requestUrl = String.format(urlTemplate, cdid, context.getPackageName());
            URL url = new URL(requestUrl);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod(StringDecoder.decode(""));
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            // The connection may wait 5 seconds to connect and 10 seconds between reads.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);

            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Lines are joined without separators, which is harmless for a JSON body.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } finally {
                connection.disconnect();
            }

            StringDecoder.decode("");
            StringDecoder.decode("");

            JSONObject responseJson = new JSONObject(stringBuilder.toString());
            // A missing status defaults to -1 and a missing reason defaults to an empty string.
            int status = responseJson.optInt(StringDecoder.decode(""), -1);
            String reason = responseJson.optString(StringDecoder.decode(""), "");

            if (shuMengDeviceStateListener != null) {
                // The listener is told the request succeeded even when the status is negative; a
                // negative status then stops any reporting.
                shuMengDeviceStateListener.onDeviceStateResult(true, status, reason);
            }
            if (status < 0) {
                return;
            }

            JSONObject ratioJson = new JSONObject();
            ratioJson.put(StringDecoder.decode(""), status);
            // The reason is added to the report only when it is non-empty, so an absent reason
            // produces a report with just the status.
            if (!TextUtils.isEmpty(reason)) {
                ratioJson.put(StringDecoder.decode(""), reason);
            }
            StringDecoder.decode("");
            String ratioLog = StringDecoder.decode("") + ratioJson;
            DeviceStateReporter reporter = new DeviceStateReporter(context);
            reporter.report(false, ratioJson.toString(), false, null, false, false, null, null);
        }
        catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With a listener present, an invalid or empty cdid is reported at once as failure (-1) and
     * the cache is marked dirty. Any other case, including a null listener, goes to the worker
     * thread, where requestDeviceState applies its own empty-cdid check.
     */
    public static void checkDeviceState(final Context context, boolean isValidCdid,  String cdid, final ShuMengDeviceStateListener shuMengDeviceStateListener) {
        if (shuMengDeviceStateListener != null && (!isValidCdid || TextUtils.isEmpty(cdid))) {
            shuMengDeviceStateListener.onDeviceStateResult(false, -1, null);
            new DeviceStateCache(context).markDirty(true);
        }
        else {
            ThreadUtils.runInGlobalWorkThread(() -> requestDeviceState(cdid, context, shuMengDeviceStateListener));
        }
    }

    /**
     * Builds a key from a prefix plus the current time formatted with a pattern. A new
     * SimpleDateFormat is created on each call.
     */
    public static String getDateTimeKey() {
        return StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(new Date(System.currentTimeMillis()));
    }

    /**
     * Runs only in the main process. The receiver is unregistered when the app goes to the
     * background and registered again when it returns to the foreground. The IP check, the
     * virtual-APK check and the device-info upload run on a worker thread.
     */
    public static void registerLifecycleReceivers(Application application) {
        if (!application.getPackageName().equals(ProcessUtils.getCurrentProcessName())) {
            return;
        }
        SharePrefenceUtils preferences = new SharePrefenceUtils(application, StringDecoder.decode(""));
        preferences.putBoolean(StringDecoder.decode(""), false);

        DeviceStateReceiver receiver = new DeviceStateReceiver(application);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(""));
        receiver.context.registerReceiver(receiver, intentFilter);
        Utils.OnAppStatusChangedListener listener = new Utils.OnAppStatusChangedListener() {

            @Override
            public void onBackground(Activity activity) {
                try {
                    // Unregistering a receiver that is not registered throws on Android, so the
                    // failure is caught instead of crashing the background callback.
                    receiver.context.unregisterReceiver(receiver);
                }
                catch (Exception e) {
                    String err_info = StringDecoder.decode("") + e.getLocalizedMessage();
                    StringDecoder.decode("");
                }
            }

            @Override
            public void onForeground(Activity activity) {
                try {
                    IntentFilter foregroundFilter = new IntentFilter();
                    foregroundFilter.addAction(StringDecoder.decode(""));
                    receiver.context.registerReceiver(receiver, foregroundFilter);
                }
                catch (Exception e) {
                    String err_info = StringDecoder.decode("") + e.getLocalizedMessage();
                    StringDecoder.decode("");
                }
            }
       };
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(listener);
        ThreadUtils.runInGlobalWorkThread  (() -> {
            NetworkUtils.getIPAddressAsync(true, ip -> {
                boolean ipChanged = false;
                String preIp = preferences.getString(StringDecoder.decode(""));
                // The IP counts as changed only when the new IP is non-empty and differs from the
                // stored one or nothing is stored yet. For example, stored "" and new "A" stores A
                // and counts as changed; stored A and new A does not. An empty IP keeps the stored
                // value.
                if (!(TextUtils.isEmpty(ip) || !TextUtils.isEmpty(preIp) && preIp.equals(ip))) {
                    preferences.putString(StringDecoder.decode(""), ip);
                    ipChanged = true;
                }
                String ipLog = StringDecoder.decode("") + ipChanged;
                StringDecoder.decode("");
                DeviceStateReporter reporter = new DeviceStateReporter(application);
                // The report is sent whether or not the IP changed, with the change flag passed
                // along.
                reporter.report(true, null, ipChanged, null, false, false, null, null);
            });
            // The flag is reset here so the virtual-APK callback below can report once in this
            // run.
            preferences.putBoolean(StringDecoder.decode(""), false);
            VirtualApkCheckUtil.getSingleInstance().checkByCreateLocalServerSocket(() -> {
                // Even if the check calls back more than once, the report and upload happen only
                // on the first call, because the flag is set to true.
                boolean chekck = preferences.getBoolean(StringDecoder.decode(""), false);
                if (!chekck) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    preferences.putBoolean(StringDecoder.decode(""), true);
                    DeviceStateReporter reporter1 = new DeviceStateReporter(application);
                    reporter1.report(false, null, false, null, true, false, null, null);

                    // Sends only the virtual-APK marker rather than the full device fields.
                    uploadDeviceInfo(application, true);
                }
            });
            // The normal upload runs right after the virtual-APK check starts, without waiting for
            // its result.
            uploadDeviceInfo(application, false);
        });
    }

    /**
     * The ShuMeng app key from sceneAdParams replaces the default when it is non-empty. The local
     * cdid is read before the query starts, so syncCdid compares against the value saved on an
     * earlier launch.
     */
    public static void initShuMengSdk(Application application, SceneAdParams sceneAdParams, ShuMengDeviceStateListener shuMengDeviceStateListener) {
        String appkey = StringDecoder.decode("");
        if (!TextUtils.isEmpty(sceneAdParams.getShuMengAppKey())) {
            appkey = sceneAdParams.getShuMengAppKey();
        }
        String localCdid = new SharePrefenceUtils(application, StringDecoder.decode("")).getString(StringDecoder.decode(""));
        Main.init(application, appkey);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.getQueryID(application, sceneAdParams.getActivityChannel(), null, 1, given0 -> onQueryIdResult(application, shuMengDeviceStateListener, sceneAdParams, given0));


        // syncCdid can block for up to 20 seconds, so it runs on a cached executor instead of the
        // calling thread.
        CommonCachedExecutors.runInThread(() -> syncCdid(localCdid, application));
    }

    public static String getUserRiskInfo(Context context) {
        return new SharePrefenceUtils(context, StringDecoder.decode("")).getString(StringDecoder.decode(""));
    }

    /**
     * The payload takes one of two forms: with virtualApkFlag it holds only the virtual-APK
     * marker, and without it it holds the SIM-ready state, the USB-debugging setting and
     * getVersion(). JSON errors are printed and nothing is reported.
     */
    public static void uploadDeviceInfo(Context context, boolean virtualApkFlag) {
        try {
            JSONObject deviceInfo = new JSONObject();
            if (virtualApkFlag) {
                deviceInfo.put(StringDecoder.decode(""), true);
            }
            else {
                deviceInfo.put(StringDecoder.decode(""), WCUtils.INSTANCE.isSimCardReady());
                deviceInfo.put(StringDecoder.decode(""), WCUtils.INSTANCE.isUSBDebugSetting(context));
                deviceInfo.put(StringDecoder.decode(""), getVersion());
            }
            AdCoreConfig.reportDeviceInfo(deviceInfo);
            StringDecoder.decode("");
            String deviceInfoLog = StringDecoder.decode("") + deviceInfo;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getVersion() {
        return StringDecoder.decode("");
    }

    /**
     * A non-empty stored array is the only list checked, and the defaults are ignored even when
     * nothing in it matches. The defaults are used only when the stored string or array is empty.
     * Bad JSON or a non-object element is caught and gives false, and a null adPositionId never
     * matches.
     */
    public static boolean isRewardVideoAdPosition(String adPositionId) {
        String placeJson = new SharePrefenceUtils(AdCoreConfig.getContext(), StringDecoder.decode("")).getString(StringDecoder.decode(""));
        String positionLog = StringDecoder.decode("") + adPositionId;
        StringDecoder.decode("");
        String placeLog = StringDecoder.decode("") + placeJson;
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        String[] defaultArray = defaultRewardPositions;
        stringBuilder.append(defaultArray != null ? Arrays.toString(defaultArray) : null);
        String positionsLog = stringBuilder.toString();

        try {
            if (!TextUtils.isEmpty(placeJson)) {
                JSONArray jsonArray = new JSONArray(placeJson);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String positionId = jsonObject.optString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(positionId) && positionId.equals(adPositionId)) {
                            return true;
                        }
                    }
                }
                else if (defaultRewardPositions != null && defaultRewardPositions.length > 0) {
                    String[] stringArray = defaultRewardPositions;
                    int n = stringArray.length;
                    for (int i = 0; i < n; ++i) {
                        String string = stringArray[i];
                        // Empty default entries are skipped, so an empty position id can never
                        // match.
                        if (TextUtils.isEmpty(string) || !string.equals(adPositionId)) continue;
                        return true;
                    }
                }
            }
            else if (defaultRewardPositions != null && defaultRewardPositions.length > 0) {
                String[] stringArray = defaultRewardPositions;
                int n = stringArray.length;
                for (int i = 0; i < n; ++i) {
                    String string = stringArray[i];
                    if (TextUtils.isEmpty(string) || !string.equals(adPositionId)) continue;
                    return true;
                }
            }
            return false;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Keeps the given array reference; passing null removes the fallback.
     */
    public static void setDefaultRewardVideoAdPosition(String[] rewardPositions) {
        defaultRewardPositions = rewardPositions;
    }
}
