package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Stands in for the Baidu ad SDK's {@code FullScreenVideoAd} (com.baidu.mobads, not served): a load answers with
 * the ad (an empty ad place id gets the SDK's failure instead), showing it reports shown and closed to the
 * listener the program gave it. No bidding price ({@link #getECPMLevel()} is ""). Only the members the program calls.
 */
public class FullScreenVideoAd {

    public interface FullScreenVideoAdListener {
        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float playScale);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }

    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adPlaceId)) {
                    listener.onAdFailed("no ad place id");
                    return;
                }
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onAdClose(1f);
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
}
