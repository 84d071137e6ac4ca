package com.net.transfer;

import android.content.Context;

import com.calvevan.app.StringDecoder;
import com.zx.module.base.Callback;
import com.zx.sdk.api.SAIDCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's session once the user has authorized it: it reads the device id of the maker's id service and asks the SDK's server for the SAID. */
public class SaidClient {
    public String deviceId;

    public static final class InstanceHolder {
        public static final SaidClient instance = new SaidClient();
    }

    public void start() {
        initialize(SessionConfig.appContext);
    }

    /**
     * Asks the SDK's server for this device's SAID with the caller's six values; the answer's SAID is kept in
     * {@link SessionConfig#sessionId}, a failure goes to the callback.
     */
    public void requestSaid(String value1, String value2, String value3, String value4, String value5, String value6,
                            final SAIDCallback callback) throws Throwable {
        JSONObject body = new JSONObject();
        body.put(StringDecoder.decode(""), value1);
        body.put(StringDecoder.decode(""), value2);
        body.put(StringDecoder.decode(""), value3);
        body.put(StringDecoder.decode(""), value4);
        body.put(StringDecoder.decode(""), value5);
        body.put(StringDecoder.decode(""), value6);
        NetworkTokenClient.SingletonHolder.INSTANCE.routeRequest(body, new Callback() {
            @Override
            public void callback(String result) {
                try {
                    JSONObject answer = new JSONObject(result);
                    int code = answer.optInt(StringDecoder.decode(""), -1);
                    if (code != 0) {
                        callback.onFailed(code, answer.optString(StringDecoder.decode("")));
                        return;
                    }
                    SessionConfig.sessionId = answer.optString(StringDecoder.decode(""));
                } catch (JSONException e) {
                    callback.onFailed(10000, e.getMessage());
                }
            }
        }, 0);
    }

    public void initialize(Context context) {
        DeviceIdHelper.appContext = context;
        DeviceIdHelper.IdSource source = DeviceIdHelper.source;
        if (source != null && source.isSupported(context) && source.isAvailable(context)) {
            deviceId = source.getId(context);
        }
        DeviceIdHelper.initialized = true;
    }
}
