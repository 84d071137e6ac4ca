package com.baidu.mobads.sdk.api;

/**
 * Stands in for the Baidu ad SDK's {@code SplashInteractionListener} (com.baidu.mobads, not served): what a
 * {@link SplashAd} reports. Only the members the program implements.
 */
public interface SplashInteractionListener {
    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onLpClosed();
}
