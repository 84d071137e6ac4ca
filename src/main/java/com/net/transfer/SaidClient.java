package com.net.transfer;

import android.content.Context;

/** The SDK's session once the user has authorized it: it reads the device id of the maker's id service. */
public class SaidClient {
    public String deviceId;

    public static final class InstanceHolder {
        public static final SaidClient instance = new SaidClient();
    }

    public void start() {
        initialize(SessionConfig.appContext);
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
