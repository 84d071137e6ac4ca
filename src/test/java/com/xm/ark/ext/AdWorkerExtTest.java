package com.xm.ark.ext;

import static org.junit.Assert.assertEquals;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.ModuleServicesTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AdWorkerExt, the risk-checked wrapper, in front of AdWorker: a reward-video position passes the risk limit
 * when nothing was recorded against the user, the load goes on to AdWorker, and AdWorker's answer (here: the
 * position has no config and the server can't be reached) reaches the wrapper's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerExtTest {

    @Test
    public void aRewardPositionPassesTheRiskLimitAndGetsAdWorkersAnswer() throws Exception {
        SceneAdSdkExt.setDefaultRewardVideoAdPosition(new String[]{"ext-reward"});
        List<String> got = new ArrayList<>();
        AdWorkerExt worker = new AdWorkerExt(AdCoreConfig.getContext(), new SceneAdRequest("ext-reward"), null,
                new SimpleAdListenerExt() {
                    @Override
                    public void onAdFailed(String msg) {
                        got.add("failed");
                    }
                });
        assertEquals(true, SceneAdSdkExt.isRiskEnabled());
        assertEquals(true, SceneAdSdkExt.isRewardVideoAdPosition(worker.adProductId));
        assertEquals(true, worker.checkRiskLimit());
        worker.load();
        // the position is not cached: it is asked of the server on Volley's threads, whose (failed) answer
        // is posted to the main thread
        ModuleServicesTest.await(() -> !got.isEmpty());
        assertEquals(List.of("failed"), got);
    }
}
