package unnamed;

import android.os.Bundle;

/**
 * What a meteor ad page (reward video, interstitial picture, feed video) tells the ad that showed it.
 * The ad's host hands it to the page through {@link ComponentRegistry}.
 */
public interface InteractionListener {

    /** The ad is on screen. */
    void onAdShow();

    /** The ad could not be shown (2002 no ad data, 2004 video failed before playing, 2005 picture failed). */
    void onAdError(int code, String message);

    /** Playback stopped on an error after the ad was shown. */
    void onAbort(int code, String message);

    void onVideoStart();

    void onVideoComplete();

    /** The user watched enough of the video to earn the reward. */
    void onReward(boolean verified, Bundle extras);

    void onSkip();

    /** A click on the ad (see {@link StatsReporter#report(InteractionListener, MediaSource, String, StatsReporter.ExtraProvider)}). */
    void onAdClick(MediaSource ad, String position, Bundle extras);

    /** A page event: 1000 shown, 1001 end card shown. */
    void onReport(int event, Bundle extras);

    void onAdClosed();
}
