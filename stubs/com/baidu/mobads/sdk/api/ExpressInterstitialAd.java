package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Stands in for the Baidu ad SDK's {@code ExpressInterstitialAd} (com.baidu.mobads, not served): a load answers
 * with the ad and its downloaded material (an empty ad place id gets the SDK's "no ad" instead); it is ready until
 * shown; showing it reports exposed and closed to the listener the program gave it. No bidding price
 * ({@link #getECPMLevel()} is ""). Only the members the program calls.
 */
public class ExpressInterstitialAd {

    private final String adPlaceId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExpressInterstitialListener listener;
    private boolean loaded;
    private boolean shown;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adPlaceId)) {
                    listener.onNoAd(-1, "no ad place id");
                    return;
                }
                loaded = true;
                listener.onADLoaded();
                listener.onVideoDownloadSuccess();
                listener.onAdCacheSuccess();
            }
        });
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void show(Activity activity) {
        shown = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADExposed();
                listener.onAdClose();
            }
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingFail(String reason, HashMap<String, ?> info) {
    }
}
