package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Kuaishou ad SDK's full-screen video {@code KsFullScreenVideoAd}, which is not served:
 * showing it reports play start, play end and page dismissed (closed) to the listener the program gave it.
 * Only the members the program calls.
 */
public class KsFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    KsFullScreenVideoAd() {
    }

    /** An ad can be shown once. */
    public boolean isAdEnable() {
        return !shown;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shown = true;
        final FullScreenVideoAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onVideoPlayStart();
                l.onVideoPlayEnd();
                l.onPageDismiss();
            }
        });
    }
}
