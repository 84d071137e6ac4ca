package com.xm.ark.adcore.ad.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.protobuf.UnknownFieldSet;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.listener.AdLoadListener;
import com.xm.ark.adcore.ad.loader.cache.AdConfigCache;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.SentRequests;
import com.xm.ark.base.services.ModuleServicesTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A position's config comes from the config cache; one that is not cached is asked of the server, whose
 * address is hidden, so the request ends in its error listener and the position gets the failure; the global
 * config request ends the same way; the global config that AdWorker's load fetches is kept in the config cache.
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

    @Test
    public void aGlobalConfigTheServerGivesIsWhatTheConfigCacheGives() throws Exception {
        PositionConfigBean automatic = new PositionConfigBean();
        automatic.setAutoStrategyType(2); // the worker asks the server for the global config again for such a position
        AdConfigCache.putPositionConfigCache("fetch-global", automatic);
        SentRequests sent = new SentRequests(AdCoreConfig.getContext());
        new AdWorker(AdCoreConfig.getContext(), new SceneAdRequest("fetch-global"), null, new AdListener() {
        }).load();
        List<Request<?>> fetches = sent.awaitAnswers(); // Volley fails the hidden address
        // the server's answer (envelope field 3 holds the config), handed to the request as Volley hands one on
        byte[] answer = UnknownFieldSet.newBuilder().addField(3, UnknownFieldSet.Field.newBuilder().addLengthDelimited(
                GlobalConfigBeanPb.Resp.newBuilder().addClosePositionList("closed-by-server").build().toByteString())
                .build()).build().toByteArray();
        new ExecutorDelivery(Runnable::run).postResponse(fetches.get(fetches.size() - 1), Response.success(answer, null));
        assertEquals(List.of("closed-by-server"), AdConfigCache.getGlobalConfig().closePositionList);
    }
}
