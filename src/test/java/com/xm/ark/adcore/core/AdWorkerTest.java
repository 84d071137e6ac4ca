package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xm.ark.adcore.core.bean.AdErrorHolder;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.csjcore.CSJAdLoaderGenerator;
import com.xm.ark.csjcore.CSJSource;
import com.xm.ark.gdtcore.GDTAdLoaderGenerator;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.networks.NetworkAdPathTest;
import com.xm.ark.networks.NetworkAdPathTest.Events;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An ad position loaded and shown through AdWorker after the app's start (CommonApp -> AdCoreConfig.init):
 * the position's config is read from the config cache, AdLoader objects are asked of the network's
 * loader generator registered in AdSourceRegistry (the ad networks are the stand-ins in stubs/), a shown
 * position loads its next ad, and the position fails when no network has an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    private static AdWorker load(String position, Events events) {
        AdWorker worker = new AdWorker(AdCoreConfig.getContext(), new SceneAdRequest(position), null, events);
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        return worker;
    }

    @Test
    public void loadsAndShowsAnAdForACachedPositionThenLoadsTheNext() {
        // the CSJ generator the app's start registered, counted: one loader is one load of the ad
        List<String> loads = new ArrayList<>();
        CSJAdLoaderGenerator csj = new CSJAdLoaderGenerator();
        AdSourceRegistry.getInstance().register(new CSJSource(), (context, source, item, listener, params, position) -> {
            loads.add(item.getAdId());
            return csj.createLoader(context, source, item, listener, params, position);
        });
        NetworkAdPathTest.cache("pos-show", NetworkAdPathTest.item(5, "9201", 1));

        Events events = new Events();
        AdWorker worker = load("pos-show", events);
        assertEquals(List.of("loaded"), events.got);
        assertTrue(worker.isReady());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "shown", "closed"), events.got);
        // after the show, the position's cache is refilled with one more load (push cache)
        assertEquals(List.of("9201", "9201"), loads);
        AdSourceRegistry.getInstance().register(new CSJSource(), csj);
    }

    @Test
    public void allNetworksWithoutAdsFailThePosition() {
        // a GDT interstitial needs an activity on screen to load: with none, the only tier has no ad
        AdSourceRegistry.getInstance().register(new GDTSource(), new GDTAdLoaderGenerator());
        NetworkAdPathTest.cache("pos-empty", NetworkAdPathTest.item(12, "9202", 1));
        Events events = new Events();
        load("pos-empty", events);
        assertEquals(List.of("failed"), events.got);
        AdSourceRegistry.getInstance().register(new CSJSource(), new CSJAdLoaderGenerator());
    }

    @Test
    public void aWorkerLoadedFromAnErrorHolderAsksTheServerWithLoadStatus3() {
        AdWorker worker = new AdWorker(AdCoreConfig.getContext(), new SceneAdRequest("pos-holder"), null, new Events());
        worker.setErrorHolder(new AdErrorHolder("9203", "", 12.5, "1", 0));
        assertEquals(3, worker.resolveStatus());
    }
}
