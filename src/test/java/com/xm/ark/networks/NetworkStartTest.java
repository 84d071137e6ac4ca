package com.xm.ark.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdSourceRegistry;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.csjcore.CSJAdLoaderGenerator;
import com.xm.ark.csjcore.CSJSource;
import com.xm.ark.kuaishoucore.KuaiShouAdLoaderGenerator;
import com.xm.ark.kuaishoucore.KuaiShouSource;
import com.xm.ark.networks.NetworkAdPathTest.Events;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.KsInterstitialAdWrapper;
import unnamed.RewardVideoLoader2;

/**
 * After the app's start (CommonApp -> AdCoreConfig.init) the ad-source registry holds the networks with their
 * loader generators; a network starts its SDK when it has an app id (from the server's ad-source map in the config
 * cache) and stays unstarted without one, until a later load through AdWorker finds one; a generator makes the
 * network's loader for the ad types it knows.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkStartTest {

    @After
    public void forgetTheAppId() {
        AdConfigCache.getAdSourceIdMap().remove("");
        AdSourceRegistry.getInstance().register(new CSJSource(), new CSJAdLoaderGenerator());
    }

    private static PositionConfigBean.PositionConfigItem item(int adType, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(adId);
        return item;
    }

    private static boolean start(AdSource source) {
        boolean[] started = {false};
        source.init(AdCoreConfig.getContext(), AdCoreConfig.getParams(), (success, message) -> started[0] = success);
        shadowOf(Looper.getMainLooper()).idle();
        return started[0] && source.isReady();
    }

    @Test
    public void theStartRegistersTheNetworksAndTheirGenerators() {
        AdSource source = AdSourceRegistry.getInstance().getSource("");
        IAdComponentLoaderGenerator generator = AdSourceRegistry.getInstance().getGenerator("");
        assertTrue(source instanceof CSJSource);
        assertTrue(generator.createLoader(AdCoreConfig.getContext(), source, item(2, "9001"), new AdListener() {
        }, null, "pos") instanceof RewardVideoLoader2);
        assertNull(generator.createLoader(AdCoreConfig.getContext(), source, item(99, "9001"), new AdListener() {
        }, null, "pos"));
    }

    @Test
    public void aNetworkWithoutAnAppIdDoesNotStart() {
        assertFalse(start(new CSJSource()));
    }

    @Test
    public void aNetworkStartsWithTheAppIdFromTheServersSourceMap() {
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.appId = "5001";
        AdConfigCache.getAdSourceIdMap().put("", ids);
        assertTrue(start(new CSJSource()));
        KuaiShouSource kuaishou = new KuaiShouSource();
        assertTrue(start(kuaishou));
        assertTrue(new KuaiShouAdLoaderGenerator().createLoader(AdCoreConfig.getContext(), kuaishou, item(2, "9003"),
                new AdListener() {
                }, null, "pos") instanceof KsInterstitialAdWrapper);
    }

    @Test
    public void aNetworkWhoseFirstStartHadNoAppIdStartsOnALaterLoadThatHasOne() {
        KuaiShouSource kuaishou = new KuaiShouSource();
        AdSourceRegistry.getInstance().register(kuaishou, new KuaiShouAdLoaderGenerator());
        NetworkAdPathTest.cache("ks-start-later", NetworkAdPathTest.item(2, "9003", 1));
        AdConfigCache.getAdSourceIdMap().remove("");
        Events events = new Events();
        AdWorker worker = new AdWorker(AdCoreConfig.getContext(), new SceneAdRequest("ks-start-later"), null, events);
        worker.load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the loader's wait for the start
        assertEquals(List.of("failed"), events.got);
        AdSourceIDConfig ids = new AdSourceIDConfig();
        ids.appId = "55668";
        AdConfigCache.getAdSourceIdMap().put("", ids);
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed", "loaded"), events.got);
        assertTrue(kuaishou.isReady());
    }
}
