package com.xm.ark.debug;

import com.blankj.utilcode.util.SPUtils;

/**
 * Keeps the device id that the debug panel sets for testing.
 */
class LocalStore {

    private static final String SP_NAME = "scenesdk_debug_local";
    private static final String KEY_TEST_DEVICE_ID = "test_device_id";

    static void save(String deviceId) {
        SPUtils.getInstance(SP_NAME).put(KEY_TEST_DEVICE_ID, deviceId);
    }
}
