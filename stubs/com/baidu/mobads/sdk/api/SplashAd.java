package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Stands in for the Baidu ad SDK's {@code SplashAd} (com.baidu.mobads, not served): a load answers with the ad
 * and its cached material (an empty ad place id gets the SDK's failure instead); showing it puts the splash view
 * into the container the program gives and reports present and dismissed to the listener the program gave it.
 * No bidding price ({@link #getECPMLevel()} is ""). Only the members the program calls.
 */
public class SplashAd {

    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View splashView;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adPlaceId)) {
                    listener.onAdFailed("no ad place id");
                    return;
                }
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(ViewGroup container) {
        splashView = new View(context);
        container.addView(splashView);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdPresent();
                listener.onAdDismissed();
            }
        });
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason, HashMap<String, ?> info) {
    }

    public void destroy() {
        if (splashView != null && splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        splashView = null;
    }
}
