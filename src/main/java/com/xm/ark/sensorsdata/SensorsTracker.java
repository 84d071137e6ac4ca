package com.xm.ark.sensorsdata;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 神策（SensorsData）埋点：SDK 自己的事件交给神策 SDK；用户属性与设备信息随后续事件一起上报。
 */
public class SensorsTracker {

    private static final SensorsTracker INSTANCE = new SensorsTracker();

    private SensorsTracker() {
    }

    public static SensorsTracker getInstance() {
        return INSTANCE;
    }

    /**
     * 上报一个事件及其属性（同应用的 {@link unnamed.SensorsTracker#trackEvent}）。
     */
    public void track(String event, JSONObject properties) {
        unnamed.SensorsTracker.trackEvent(event, properties);
    }

    /**
     * 记下用户（本设备、渠道、应用）的属性。
     */
    public void track(JSONObject userProperties) {
        SensorsDataAPI.sharedInstance().profileSet(userProperties);
    }

    /**
     * 设备信息：此后上报的每个事件都带上它。
     */
    public void trackDeviceInfo(JSONObject deviceInfo) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(deviceInfo);
    }
}
