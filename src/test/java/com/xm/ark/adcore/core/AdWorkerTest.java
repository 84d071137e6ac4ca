package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An ad position loaded and shown through AdWorker after the app's start (CommonApp -> AdCoreConfig.init):
 * the position's config is read from the config cache, AdLoader objects are asked of the network's
 * loader generator registered in AdSourceRegistry, and the position fails when no network has an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    /** What the network side did; the loaders below fill or fail as told. */
    static final List<String> calls = new ArrayList<>();

    static class FakeNetworkSource extends AdSource {
        final String name;

        FakeNetworkSource(String name) {
            this.name = name;
        }

        @Override
        public String getSourceType() {
            return name;
        }

        @Override
        public void init(Context context, SceneAdParams params) {
            initSucceed();
        }
    }

    static class FakeNetworkLoader extends AdLoader {
        final boolean fills;

        FakeNetworkLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                          IAdListener listener, AdWorkerParams params, String adCode, boolean fills) {
            super(context, source, item, listener, params, adCode);
            this.fills = fills;
        }

        @Override
        protected void loadAfterInit() {
            calls.add("load " + getPositionId());
            if (fills) {
                adListener.onAdLoaded();
            } else {
                loadNext();
                loadFailStat("no fill");
            }
        }

        @Override
        protected void doShow(Activity activity) {
            calls.add("show " + getPositionId());
            adListener.onAdShowed();
        }

        @Override
        public AdSourceType getAdSourceType() {
            return AdSourceType.REWARD_VIDEO;
        }
    }

    static class Result extends AdListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String msg) {
            events.add("failed");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }
    }

    private static PositionConfigBean.PositionConfigItem item(String platform, String adId, int tier) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdId(adId);
        item.setPriorityS(tier);
        return item;
    }

    private static void register(String platform, boolean fills) {
        AdSourceRegistry.getInstance().register(new FakeNetworkSource(platform),
                (context, source, item, listener, params, adPositionId) ->
                        new FakeNetworkLoader(context, source, item, listener, params, adPositionId, fills));
    }

    private static Result load(String position) {
        Result result = new Result();
        AdWorker worker = new AdWorker(AdCoreConfig.getContext(), new SceneAdRequest(position), null, result);
        worker.refreshAll();
        shadowOf(Looper.getMainLooper()).idle();
        lastWorker = worker;
        return result;
    }

    static AdWorker lastWorker;

    @Test
    public void loadsAndShowsAnAdForACachedPosition() {
        calls.clear();
        register("NET_A", true);
        PositionConfigBean config = new PositionConfigBean();
        config.getAdConfig().add(item("NET_A", "unit-1", 1));
        AdConfigCache.putPositionConfigCache("pos-show", config);

        Result result = load("pos-show");
        assertEquals(List.of("loaded"), result.events);
        assertTrue(lastWorker.isReady());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        lastWorker.preloadAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // after the show, the position's cache is refilled with one more load (push cache)
        assertEquals(List.of("load unit-1", "show unit-1", "load unit-1"), calls);
        assertEquals(List.of("loaded", "showed"), result.events);
    }

    @Test
    public void allNetworksWithoutAdsFailThePosition() {
        register("NET_EMPTY", false);
        PositionConfigBean config = new PositionConfigBean();
        config.getAdConfig().add(item("NET_EMPTY", "unit-x", 1));
        AdConfigCache.putPositionConfigCache("pos-empty", config);

        assertEquals(List.of("failed"), load("pos-empty").events);
    }
}
