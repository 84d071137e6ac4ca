package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stands in for the CSJ (Pangle) SDK's {@code TTAdManager}, which is not served.
 * Only the members the program calls.
 */
public final class TTAdManager {

    private final Context appContext;

    TTAdManager(Context appContext) {
        this.appContext = appContext;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context != null ? context : appContext);
    }

    /**
     * A bidding token is made by the real SDK from its own state; the stand-in has none.
     */
    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return "";
    }
}
