package com.xm.ark.baiducore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.csjcore.CSJAdLoaderGenerator;
import com.xm.ark.csjcore.CSJSource;
import com.xm.ark.networks.NetworkAdPathTest;
import com.xm.ark.networks.NetworkAdPathTest.Events;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BaiduRewardVideoLoader;

/**
 * For Baidu: positions whose config sits in the config cache load through AdWorker, the Baidu loader the
 * Baidu generator gives for the ad type, and the Baidu SDK stand-in, then show. The platform names are hidden
 * (every source is named ""), and the app's start registers CSJ last, so the test registers Baidu again.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdPathTest {

    @Before
    public void registerBaidu() {
        AdSourceRegistry.getInstance().register(new BaiduSource(), new BaiduAdLoaderGenerator());
    }

    @After
    public void registerCsjAgain() {
        AdSourceRegistry.getInstance().register(new CSJSource(), new CSJAdLoaderGenerator());
    }

    private static AdWorker load(String position, AdWorkerParams params, Events events, AdSourceType form, String adId) {
        NetworkAdPathTest.cache(position, NetworkAdPathTest.item(form.getType(), adId, 1));
        AdWorker worker = new AdWorker(AdCoreConfig.getContext(), new SceneAdRequest(position), params, events);
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        return worker;
    }

    private static void show(AdWorker worker) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndCloses() {
        Events events = new Events();
        AdWorker worker = load("baidu-reward", null, events, AdSourceType.REWARD_VIDEO, "9101");
        assertTrue(worker.getLoader() instanceof BaiduRewardVideoLoader);
        show(worker);
        assertEquals(List.of("loaded", "shown", "reward", "closed"), events.got);
    }

    @Test
    public void anExpressFeedWithoutAContainerFailsToShow() {
        Events events = new Events();
        AdWorker worker = load("baidu-feed", new AdWorkerParams(), events, AdSourceType.FEED, "9104");
        show(worker);
        assertEquals(List.of("loaded", "show failed -100"), events.got);
    }
}
