package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stands in for the Kuaishou ad SDK entry point {@code KsAdSDK}, which is not served. A plain stand-in that
 * lets the code run: start-up succeeds, after which {@link #getLoadManager()} answers loads with ad objects.
 * Only the members the program calls.
 */
public final class KsAdSDK {

    private static KsLoadManager sLoadManager;

    private KsAdSDK() {
    }

    public static synchronized boolean init(Context context, SdkConfig config) {
        sLoadManager = new KsLoadManager();
        return true;
    }

    /** Null until the SDK is started, as in the SDK. */
    public static synchronized KsLoadManager getLoadManager() {
        return sLoadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
    }
}
