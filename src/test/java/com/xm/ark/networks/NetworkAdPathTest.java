package com.xm.ark.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.csjcore.CSJAdLoaderGenerator;
import com.xm.ark.csjcore.CSJSource;
import com.xm.ark.gdtcore.GDTAdLoaderGenerator;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.kuaishoucore.KuaiShouAdLoaderGenerator;
import com.xm.ark.kuaishoucore.KuaiShouSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Positions whose config sits in the config cache load through AdWorker, the network's loader (from the
 * generator the app's start registered) and the ad-network stand-in, then show. The platform names are hidden
 * (every source is named ""), so the registry holds the source registered last under that name; the app's start
 * registers CSJ last, and a test reaches another network by registering it again.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdPathTest {

    /** What the ad listener heard, in order (the Baidu path test listens the same way). */
    public static class Events extends AdListener {
        public final List<String> got = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            got.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            got.add("failed");
        }

        @Override
        public void onAdShowed() {
            got.add("shown");
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            got.add("show failed " + errorInfo.getCode());
        }

        @Override
        public void onAdClosed() {
            got.add("closed");
        }

        @Override
        public void onStimulateSuccess() {
            got.add("reward");
        }
    }

    /** One network's ad of a position's config: its ad type, ad id and tier (the platform name is hidden). */
    public static PositionConfigBean.PositionConfigItem item(int adType, String adId, int tier) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("");
        item.setAdType(adType);
        item.setAdId(adId);
        item.setPriorityS(tier);
        return item;
    }

    /** Puts a position's config into the config cache, as a fetch from the server would. */
    public static void cache(String position, PositionConfigBean.PositionConfigItem... items) {
        // the networks' app ids come from the server's ad-source map, kept in the config cache
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.appId = "5001";
        AdConfigCache.getAdSourceIdMap().put("", ids);
        PositionConfigBean config = new PositionConfigBean();
        config.getAdConfig().addAll(List.of(items));
        AdConfigCache.putPositionConfigCache(position, config);
    }

    private static Events loadAndShow(String position, AdWorkerParams params) {
        Events events = new Events();
        AdWorker worker = new AdWorker(AdCoreConfig.getContext(), new SceneAdRequest(position), params, events);
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(worker.isReady());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        worker.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    private static void register(AdSource source, IAdComponentLoaderGenerator generator) {
        AdSourceRegistry.getInstance().register(source, generator);
    }

    @Test
    public void csjRewardVideoFromTheAppsStart() {
        cache("csj-reward", item(2, "9001", 1));
        assertEquals(List.of("loaded", "shown", "reward", "closed"), loadAndShow("csj-reward", null).got);
    }

    @Test
    public void gdtRewardVideo() {
        register(new GDTSource(), new GDTAdLoaderGenerator());
        cache("gdt-reward", item(6, "9002", 1));
        assertEquals(List.of("loaded", "shown", "reward", "closed"), loadAndShow("gdt-reward", null).got);
        register(new CSJSource(), new CSJAdLoaderGenerator());
    }

    @Test
    public void kuaishouInterstitial() {
        register(new KuaiShouSource(), new KuaiShouAdLoaderGenerator());
        cache("ks-interstitial", item(2, "9003", 1));
        assertEquals(List.of("loaded", "shown", "closed"), loadAndShow("ks-interstitial", null).got);
        register(new CSJSource(), new CSJAdLoaderGenerator());
    }

    @Test
    public void theWaterfallFallsBackWhenTheFirstLoaderFails() {
        // a GDT interstitial needs an activity on screen to load; with none it fails and the next tier loads
        register(new GDTSource(), new GDTAdLoaderGenerator());
        cache("gdt-waterfall", item(12, "9005", 1), item(6, "9006", 2));
        Events events = new Events();
        AdWorker worker = new AdWorker(AdCoreConfig.getContext(), new SceneAdRequest("gdt-waterfall"), null, events);
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), events.got);
        assertEquals("9006", worker.getLoader().getPositionId());
        register(new CSJSource(), new CSJAdLoaderGenerator());
    }

    @Test
    public void kuaishouSplashInTheGivenContainer() {
        register(new KuaiShouSource(), new KuaiShouAdLoaderGenerator());
        cache("ks-splash", item(3, "9004", 1));
        AdWorkerParams params = new AdWorkerParams();
        FrameLayout container = new FrameLayout(AdCoreConfig.getContext());
        params.setBannerContainer(container);
        assertEquals(List.of("loaded", "shown", "closed"), loadAndShow("ks-splash", params).got);
        assertEquals(1, container.getChildCount());
        register(new CSJSource(), new CSJAdLoaderGenerator());
    }
}
