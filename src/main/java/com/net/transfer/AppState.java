package com.net.transfer;

import android.os.Handler;
import android.os.Looper;

/** Whether the user has authorized the SDK, as stored in {@link SessionConfig#versionCode}. */
public class AppState {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class InstanceHolder {
        public static final AppState instance = new AppState();
    }

    /** Not asked yet. */
    public boolean isPending() {
        return SessionConfig.versionCode == -1;
    }

    public boolean isGranted() {
        return SessionConfig.versionCode == 1;
    }
}
