package com.xm.ark.sensorsdata;

import android.util.Log;

import com.android.volley.Response;
import com.xm.ark.adcore.core.AdCoreConfig;

import org.json.JSONObject;

/**
 * 神策（SensorsData）埋点：the SDK's events, the app's info and the device's info go to the SDK's server through
 * this package's {@link SensorsDataUploadNetController} (its only user; events with their properties encrypted).
 */
public class SensorsTracker {

    private static final SensorsTracker INSTANCE = new SensorsTracker();

    private final Response.Listener<JSONObject> onSent = response -> { };
    private final Response.ErrorListener onFailed = error -> Log.w("SensorsTracker", String.valueOf(error.getMessage()));

    private SensorsTracker() {
    }

    public static SensorsTracker getInstance() {
        return INSTANCE;
    }

    private SensorsDataUploadNetController controller() {
        return new SensorsDataUploadNetController(AdCoreConfig.getContext());
    }

    /** An event and its properties. */
    public void track(String event, JSONObject properties) {
        controller().uploadEncrypted(event, properties, onSent, onFailed);
    }

    /** The app's info. */
    public void track(JSONObject properties) {
        controller().uploadJson(properties, onSent, onFailed);
    }

    /** The device's info. */
    public void trackDeviceInfo(JSONObject properties) {
        controller().uploadData(properties, onSent, onFailed);
    }
}
