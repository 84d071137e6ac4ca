/*
 * Loads the screen's three ads and chains them together. loadAds creates and loads the result ad,
 * then the exit ad, then the banner ad into the given layout. Showing, closing or failing the
 * result ad calls showExitAd. Closing or failing the exit ad posts true to adClosedEvent and shows
 * the banner. The fragment starts the chain through showResultAd and watches adClosedEvent to
 * reveal its result layout.
 */
package com.xm.wifi.safedetect;

import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blizzard.tool.base.viewmodel.AbstractViewModel;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;

import com.calvevan.app.StringDecoder;
import unnamed.AdLoadListener;
import unnamed.BannerView;
import unnamed.SensorsTrackKt;
import unnamed.AdWorkerFactory;
import unnamed.AdConfig;
import unnamed.AdCallback3;
import unnamed.AdError3;
import unnamed.AdRequest;

public class SafeDetectViewModel extends AbstractViewModel {

    /**
     * Also supplies the fragment's list items.
     */
    public final AdConfig adConfig=new AdConfig();
    /**
     * Banner worker, created by loadBannerAd and shown only after the exit ad closes or fails.
     */
    public PreLoadAdWorker homeAdWorker;
    public PreLoadAdWorker resultAdWorker;
    public PreLoadAdWorker exitAdWorker;
    /**
     * Only ever receives true, from either exit-ad callback.
     */
    public final LiveDecoration<Boolean> adClosedEvent = new LiveDecoration<>();

    public void showResultAd() {
        // Null until loadAds has run; until then, the call does nothing.
        if (resultAdWorker != null) {
            resultAdWorker.show(ActivityUtils.getTopActivity());
        }
    }

    public final void loadBannerAd(ViewGroup adLayout) {
        AdCallback3 callback2 = new AdCallback3();
        callback2.setContainer(adLayout);
        // The factory ignores its arguments and builds each banner from the top activity and the
        // layout passed in.
        callback2.setViewFactory((index, context, parent, container) ->
                new BannerView(ActivityUtils.getTopActivity(), adLayout));
        AdRequest bannerRequest = new AdRequest.Builder()
                .setPlacement(StringDecoder.decode(""))
                .setCallback(callback2)
                .build();

        homeAdWorker = AdWorkerFactory.getInstance().create(ActivityUtils.getTopActivity(), bannerRequest);
        homeAdWorker.load();
    }

    public final void loadExitAd() {
        AdRequest exitRequest = new AdRequest.Builder()
                .setPlacement(StringDecoder.decode(""))
                .setListener(new AdLoadListener() {
                    @Override
                    public void onAdClosed() {
                        // Posting before the banner is shown means the fragment switches to its
                        // result layout even when no banner appears.
                        adClosedEvent.postValue(true);
                        // This null check matters because loadAds creates the banner worker only
                        // after loadExitAd; an early callback skips the banner.
                        if (homeAdWorker != null) {
                            homeAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdError(AdError3 error) {
                        super.onAdError(error);
                        // An error ends the chain the same way as a close does.
                        adClosedEvent.postValue(true);
                        if (homeAdWorker != null) {
                            homeAdWorker.show(ActivityUtils.getTopActivity());
                        }
                    }
                })
                .build();
        exitAdWorker = AdWorkerFactory.getInstance().create(ActivityUtils.getTopActivity(), exitRequest);
        exitAdWorker.load();
    }

    public void loadAds(ViewGroup adLayout) {
        AdRequest resultRequest = new AdRequest.Builder()
                .setPlacement(StringDecoder.decode(""))
                .setListener(new AdLoadListener() {
                    @Override
                    public void onAdClosed() {
                        // Close, failure and show each move on to the exit ad, so a
                        // shown-then-closed result ad calls showExitAd twice.
                        showExitAd();
                    }

                    @Override
                    public void onAdFailed(String error) {
                        showExitAd();
                    }


                    @Override
                    public void onAdShown() {
                        super.onAdShown();
                        showExitAd();
                    }
                })
                .build();

        resultAdWorker = AdWorkerFactory.getInstance().create(ActivityUtils.getTopActivity(), resultRequest);
        resultAdWorker.load();


        // Workers are created in order: result, then exit, then banner. A callback that fires
        // before a later worker exists finds that worker null.
        loadExitAd();
        loadBannerAd(adLayout);

    }


    public final void showExitAd() {
        // The page name set here is what the fragment's onBackPressed reports.
        ARouterShellActivity.pageName = StringDecoder.decode("");
        SensorsTrackKt.trackEventName(StringDecoder.decode(""));
        // Null only if the result ad's callbacks fire before loadExitAd has run; then nothing is
        // shown.
        if (exitAdWorker != null)
            exitAdWorker.show(ActivityUtils.getTopActivity());
    }

    public LiveDecoration<Boolean> getAdClosedEvent() {
        return adClosedEvent;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }
}
