/*
 * Builds and posts the device activation report and a simple event report. Each report is a JSON
 * body sent by POST through SecurityNetRequest to a URL built from the SDK host and the getFunName
 * path. requestDeviceInfo first gathers device signals and asks DeviceInfoProvider for IDs. It
 * then waits for BlackBoxManager's callback, where it adds the tag and the IDs, posts the body and
 * records the install time. The last reported install time is kept both in lastTime and in a
 * SharePrefenceUtils store. storeAndReportTime updates both and tracks a statistics event only
 * when the value changes.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.sensorsdata.SensorsTracker;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceInfoProvider;
import unnamed.StatisticsReporter;
import unnamed.BlackBoxManager;
import unnamed.CachedDateFormatter;

/*
 * 激活上报
 */
public class DeviceActivateNetController extends BaseNetController {
    /**
     * Built when the field is set up, from AdCoreConfig's app context rather than the
     * constructor's context, so AdCoreConfig must already hold a context before any instance is
     * created.
     */
    private SharePrefenceUtils prefs = new SharePrefenceUtils(AdCoreConfig.getAppContext(), StringDecoder.skip(""));
    /**
     * Read once per instance; storeAndReportTime keeps this copy and the stored one in step.
     */
    private long lastTime = prefs.getLong(StringDecoder.skip("")); // 最后一次上报的安装时间

    public DeviceActivateNetController(Context context) {
        super(context);
    }

    // 记录最新安装时间，变化时上报
    private void storeAndReportTime(long currentTime) {
        // Example: if 1000 is already stored, a call with 1000 does nothing, while a call with
        // 2000 stores 2000 and tracks one event. Because lastTime is updated in memory as well,
        // repeating 2000 on the same instance tracks nothing.
        if (currentTime != lastTime) {
            lastTime = currentTime;
            prefs.putLong(StringDecoder.skip(""), lastTime);

            JSONObject object = new JSONObject();
            try {
                object.put(StringDecoder.skip(""), AdCoreConfig.getChannel());
                object.put(StringDecoder.skip(""), CachedDateFormatter.formatTime(lastTime, null));
                // The new time is stored before this point, so if building the JSON fails the
                // event is skipped and is not retried for that time.
                StatisticsReporter.trackEvent(StringDecoder.skip(""), object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected String getFunName() {
        String cinema = StringDecoder.skip("");
        for (int i = 0; i < 10; i++) {

        }
        return cinema;
    }

    @Override
    protected String getUrl(String requestMethod) {
        // The same host and path serve every call here; only requestMethod changes the URL.
        String result = NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), requestMethod);
        for (int i = 0; i < 10; i++) {

        }
        return result;
    }

    /**
     * Sends a one-off POST with no success or fail listener, so the caller gets no result.
     */
    public void reportEvent(String eventName) {
        String url = getUrl(StringDecoder.skip(""));
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.skip(""), true);
            object.put(StringDecoder.skip(""), eventName);
            StringDecoder.skip("");
            String logMessage = StringDecoder.skip("") + eventName;

            SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext).Url(url)
                    .Json(object).Method(Request.Method.POST).build();
            // The Sensors event below is tracked only if building and issuing the request did not
            // throw, and it does not wait for any response.
            request.request();
            JSONObject sensorsJson = new JSONObject();
            try {
                sensorsJson.put(StringDecoder.skip(""), AdCoreConfig.getChannel());
                sensorsJson.put(StringDecoder.skip(""), eventName);
                SensorsTracker.getInstance().track(StringDecoder.skip(""), sensorsJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void requestDeviceInfo(Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        String url = getUrl(StringDecoder.skip(""));

        try {
            JSONObject object = new JSONObject();
            // Final so the black-box callback can pass the same value to storeAndReportTime after
            // the request has been issued.
            final long installTime = Machine.getInstallTime(mContext);
            object.put(StringDecoder.skip(""), installTime);
            String webUA = Machine.getUserAgentWeb();
            String httpUA = Machine.getUserAgentHttp();

            // A null or empty user agent leaves its key out; a non-empty one is URL-encoded before
            // it is stored.
            if (!TextUtils.isEmpty(webUA)) {
                object.put(StringDecoder.skip(""), URLEncoder.encode(webUA));
            }
            if (!TextUtils.isEmpty(httpUA)) {
                //UA使用UrlEncode编码
                object.put(StringDecoder.skip(""), URLEncoder.encode(httpUA));
            }
            // Location is added only when attribution is enabled in config and Machine returns an
            // array; elements 0 and 1 go under two separate keys.
            if (AdCoreConfig.getConfig().isEnableLocationAttribution()) {
                double[] locations = Machine.getLocation(mContext);
                if (locations != null) {
                    //位置参数上报
                    object.put(StringDecoder.skip(""), locations[0]);
                    object.put(StringDecoder.skip(""), locations[1]);
                }
            }
            object.put(StringDecoder.skip(""), Machine.isOpenDevelopmentSettings(mContext));
            object.put(StringDecoder.skip(""), Machine.isOpenUsbDebug(mContext));
            object.put(StringDecoder.skip(""), NetUtil.isVPN());
            object.put(StringDecoder.skip(""), Machine.isSimCardReady());
            String srcDevicesId = DeviceInfoProvider.getInstance().getDeviceId();
            // A non-empty device ID is sent as a one-element array, and an empty one is omitted.
            if (!TextUtils.isEmpty(srcDevicesId)) {
                JSONArray devicesArray = new JSONArray();
                devicesArray.put(srcDevicesId);
                object.put(StringDecoder.skip(""), devicesArray);
            }

            object.put(StringDecoder.skip(""), Machine.isOpenHwShare(mContext));//是否开启华为一碰传
            object.put(StringDecoder.skip(""), 1);


            // Shared by the ID callback and the black-box callback; the HashSet drops duplicate
            // IDs.
            final Set<String> tmpIds = new HashSet<>();
            DeviceInfoProvider.getInstance().requestIds(mContext, new DeviceInfoProvider.IdReadyListener() {
                @Override
                public void onReady(boolean success) {
                    // Adds whatever IDs the provider holds, whether success is true or false.
                    tmpIds.addAll(DeviceInfoProvider.getInstance().getIds());
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });

            // Posting is deferred to this callback, so the request is sent, and the install time
            // stored, only if the black-box callback runs.
            BlackBoxManager.requestBlackBox(tag -> {
                try {
                    // An empty tag leaves its key out.
                    if (!TextUtils.isEmpty(tag)) {
                        object.put(StringDecoder.skip(""), tag);
                    }
                    // The array holds only the IDs that the ID callback has added by the time this
                    // runs, in HashSet iteration order.
                    JSONArray array = new JSONArray();
                    int index = 0;
                    for (String tmpId : tmpIds) {
                        array.put(index, tmpId);
                        ++index;
                    }
                    object.put(StringDecoder.skip(""), array);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (AdCoreConfig.isDebug()) {
                    StringDecoder.skip("");
                    String logMessage = StringDecoder.skip("") + object.toString();
                }
                // Only this request passes the caller's listeners, so the caller learns the result
                // from here.
                SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext).Url(url)
                        .Json(object).Success(success).Fail(fail).Method(Request.Method.POST).build();
                request.request();

                // Runs as soon as the request is issued, whether or not the request later
                // succeeds.
                storeAndReportTime(installTime);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            });
        } catch (Exception e) {
            // An exception before the black-box request is made means nothing is sent and neither
            // listener is called.
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
