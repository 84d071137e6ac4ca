package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Kuaishou ad SDK's splash {@code KsSplashScreenAd}, which is not served: its view, once
 * handed out, reports show start and show end (closed) to the listener the program gave it.
 * Only the members the program calls.
 */
public class KsSplashScreenAd {

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = new View(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShowStart();
                listener.onAdShowEnd();
            }
        });
        return view;
    }
}
