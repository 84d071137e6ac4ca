/*
 * Wraps an HdAdBean and an optional HdAdCallback so the ad's image, label and click handling are
 * served through IHdAdData. The getters pass straight through to the bean. bindClick installs a
 * listener that runs these steps on each tap: it posts a close notification to AdTaskHub,
 * registers TuiAHdWebInterface with the hub, launches the bean's jump protocol through
 * AdLaunchRouter, tells the callback about the click, reports the bean's click callback URL
 * through ClickReporter, and hands the view to Sensors Data click tracking. The callback may be
 * null, and the code checks it before each use.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.os.Build;
import android.view.View;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.adcore.core.launch.AdLaunchRouter;
import com.xm.ark.common.HdAdBean;

import unnamed.AdTaskHub;
import unnamed.ClickReporter;
import unnamed.HdAdCallback;

public class HdAdData implements IHdAdData {
    private HdAdBean adBean;
    /**
     * Public and nullable. The click listener reads this field when a tap happens, not when
     * bindClick runs, so replacing it after binding still changes who receives onAdClick and
     * onClose.
     */
    public HdAdCallback adCallback;

    public HdAdData(HdAdBean adBean, HdAdCallback adCallback) {
        this.adBean =
                adBean;
        this.adCallback = adCallback;
    }

    @Override
    public
    String getImage() {
        long i =
                1024 * 64 * 1024;
        if (i > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adBean.getImage();
    }

    @Override
    public String getLabel() {

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adBean.getLabel();
    }

    @Override
    public void bindClick(View view) {
        // A null view is ignored and no listener is set. A second bindClick on the same view
        // replaces the earlier listener, because a View keeps only one OnClickListener.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // closeAd is queued through AdTaskHub instead of being called inline, so
                    // onClose follows the hub's scheduling rather than this handler's order of
                    // steps.
                    AdTaskHub
                            .getInstance()
                            .
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            closeAd();
                                        }
                                    });
                    AdTaskHub.getInstance()
                            .
                                    registerInterface(StringDecoder.skip(""),
                                            TuiAHdWebInterface.class);
                    // The tapped view's context is used, so the launch starts from whatever screen
                    // is showing the ad.
                    AdLaunchRouter.launch(v.getContext(),
                            adBean.getJumpProtocol());
                    if (adCallback != null) {
                        adCallback.onAdClick();
                    }
                    // The click URL is reported on every tap, including repeated taps; nothing
                    // here stops a click from being counted twice.
                    ClickReporter.getInstance
                            (v.getContext())
                            .report(adBean.getClickCallbackUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                // Runs from the posted Runnable and forwards onClose only when a callback is set
                // at that moment.
                private void closeAd() {
                    if (adCallback != null) {
                        adCallback.onClose();
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

            });
        }
        for (int i = 0; i < 10; ) {
            i++;
        }
    }

}
