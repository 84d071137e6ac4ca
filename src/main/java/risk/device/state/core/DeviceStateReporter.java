package risk.device.state.core;

import android.content.Context;

import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the device's risk signals to the SDK's server: the IP report (and whether the IP changed), the device-state
 * answer, the reward-video page state, whether the app runs in a virtual container. The server's address is the
 * SDK's (hidden) host.
 */
public class DeviceStateReporter {

    private final Context context;

    public DeviceStateReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void report(boolean ipReport, String deviceState, boolean ipChanged, Boolean closeAdPage,
                       boolean virtualApk, boolean rewardVideo, String extraKey, String extraValue) {
        JSONObject signals = new JSONObject();
        try {
            signals.put("ipReport", ipReport);
            signals.put("deviceState", deviceState);
            signals.put("ipChanged", ipChanged);
            signals.put("closeAdPage", closeAdPage);
            signals.put("virtualApk", virtualApk);
            signals.put("rewardVideo", rewardVideo);
            if (extraKey != null) {
                signals.put(extraKey, extraValue);
            }
        } catch (JSONException e) {
            return;
        }
        NetRequest.requestBuilder(context)
                .Url(NetSeverUtils.getUrl(NetSeverUtils.getBaseHost(), "", ""))
                .Json(signals)
                .build()
                .request();
    }
}
