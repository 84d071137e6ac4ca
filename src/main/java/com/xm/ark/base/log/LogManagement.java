package com.xm.ark.base.log;

import java.util.HashSet;
import java.util.Set;

/**
 * Which of the SDK's log channels ({@link LogConfigE}) are on.
 */
public final class LogManagement {

    private static final LogManagement INSTANCE = new LogManagement();

    private final Set<String> mEnabledLogs = new HashSet<>();

    private LogManagement() {
    }

    public static LogManagement getInstance() {
        return INSTANCE;
    }

    public synchronized void initEnableLog(LogConfigE[] logConfigs) {
        mEnabledLogs.clear();
        if (logConfigs != null) {
            for (LogConfigE logConfig : logConfigs) {
                mEnabledLogs.add(logConfig.getValue());
            }
        }
    }

    public synchronized boolean isDisEnable(String value) {
        return !mEnabledLogs.contains(value);
    }
}
