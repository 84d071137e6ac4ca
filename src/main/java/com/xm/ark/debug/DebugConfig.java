package com.xm.ark.debug;

import com.blankj.utilcode.util.SPUtils;

/**
 * Values set in the debug panel (test ids, version code and the like), kept across starts.
 */
public class DebugConfig {

    private static final String SP_NAME = "scenesdk_debug_config";

    private static volatile DebugConfig instance;

    private DebugConfig() {
    }

    public static DebugConfig getInstance() {
        if (instance == null) {
            synchronized (DebugConfig.class) {
                if (instance == null) {
                    instance = new DebugConfig();
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return SPUtils.getInstance(SP_NAME).getString(key, defaultValue);
    }
}
