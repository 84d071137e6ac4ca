package com.baidu.mobads.sdk.api;

/**
 * Stands in for the Baidu ad SDK's {@code ExpressInterstitialListener} (com.baidu.mobads, not served): what an
 * {@link ExpressInterstitialAd} reports. Only the members the program implements.
 */
public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onNoAd(int code, String message);

    void onAdFailed(int code, String message);

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onLpClosed();
}
