package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

/**
 * Stands in for the GDT SDK's interstitial video listener {@code UnifiedInterstitialMediaListener},
 * which is not served. The stand-in plays no video, so it never calls it.
 */
public interface UnifiedInterstitialMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady(long videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError error);

    void onVideoPageOpen();

    void onVideoPageClose();
}
