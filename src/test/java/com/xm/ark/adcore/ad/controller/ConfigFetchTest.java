package com.xm.ark.adcore.ad.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.services.ModuleServicesTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J9: a position's config comes from the config cache; one that is not cached is asked of the server, whose
 * address is hidden, so the request ends in its error listener and the position gets the failure; the global
 * config request ends the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigFetchTest {

    @Test
    public void aCachedPositionIsServedFromTheCacheAnUncachedOneFailsAfterTheServerRequest() throws Exception {
        PositionConfigBean cached = new PositionConfigBean();
        AdConfigCache.putPositionConfigCache("fetch-cached", cached);
        List<String> got = new ArrayList<>();
        AdLoadListener callback = new AdLoadListener() {
            @Override
            public void onPositionLoaded(PositionConfigBean config) {
                got.add(config == cached ? "cache" : "server");
            }

            @Override
            public void onConfigLoaded(int errorCode, String errorMsg) {
                got.add("failed " + errorCode);
            }
        };
        AdDispatcher.withContext(AdCoreConfig.getContext()).dispatch(StrategyChecker.builder()
                .withPositionId("fetch-cached").withSlotKey("fetch-cached").withCallback(callback).build());
        AdDispatcher.withContext(AdCoreConfig.getContext()).dispatch(StrategyChecker.builder()
                .withPositionId("fetch-unknown").withSlotKey("fetch-unknown").withCallback(callback).build());
        assertEquals(List.of("cache"), got);
        got.remove(0);
        ModuleServicesTest.await(() -> !got.isEmpty()); // the request runs on Volley's threads
        assertEquals(List.of("failed " + AdDispatcher.ERROR_NO_CONFIG), got);
        assertNull(AdConfigCache.getPositionConfig("fetch-unknown"));
    }

    @Test
    public void theGlobalConfigRequestEndsInItsErrorListener() throws Exception {
        List<VolleyError> errors = new ArrayList<>();
        new GlobalConfigNetController(AdCoreConfig.getContext())
                .requestGlobalConfig(bean -> { }, errors::add);
        ModuleServicesTest.await(() -> !errors.isEmpty());
        assertNotNull(errors.isEmpty() ? null : errors.get(0));
    }
}
