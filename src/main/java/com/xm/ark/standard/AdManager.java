package com.xm.ark.standard;

import android.app.Activity;

import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * Shows the ad of a position in one call: loads it, shows it, and afterwards runs what comes next
 * (after the ad closes) or what to do when no ad could be loaded or shown.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, String positionId, Runnable onFinish, Runnable onFail) {
        AdWorker[] worker = new AdWorker[1];
        worker[0] = new AdWorker(activity, new SceneAdRequest(positionId), null, new AdListener() {
            @Override
            public void onAdLoaded() {
                worker[0].show(activity);
            }

            @Override
            public void onAdFailed(String msg) {
                onFail.run();
            }

            @Override
            public void onAdShowFailed() {
                onFail.run();
            }

            @Override
            public void onAdClosed() {
                onFinish.run();
            }
        });
        worker[0].load();
    }
}
