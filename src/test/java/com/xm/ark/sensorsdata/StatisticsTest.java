package com.xm.ark.sensorsdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SentRequests;
import com.xm.ark.statistics.cache.net.StatCacheRequest;
import com.xm.ark.base.services.ModuleServicesTest;
import com.xm.ark.statistics.support.IScenePageOnChangeListener;
import com.xm.ark.statistics.support.ScenePageRecorder;
import com.xm.ark.statistics.third_party.QwncStatistics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Statistics and tracking: the reports reach their requests, which end at the hidden host. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private static List<Request<?>> finished(Context context, Runnable report) throws Exception {
        SentRequests sent = new SentRequests(context);
        report.run();
        return sent.awaitAnswers();
    }

    @Test
    public void deviceInfoReachesTheSdksRequest() throws Exception {
        List<Request<?>> done = finished(RuntimeEnvironment.getApplication(), StatisticsDataAUtils::reportDeviceInfo);
        // the keys are hidden (""), so each level keeps its last value: the SDK version closes the device info
        assertTrue(new String(done.get(0).getBody()).contains("{\"\":" + Build.VERSION.SDK_INT + "}"));
    }

    @Test
    public void aPartnersEventReachesItsRequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Request<?>> done = finished(context,
                () -> new QwncStatistics().execUpload(context, "page_show", new JSONObject()));
        Request<?> request = done.get(0);
        assertEquals(Request.Method.POST, request.getMethod());
        assertEquals("", request.getUrl()); // the partner's test/official URLs are hidden
    }

    @Test
    public void aCachedStatsUploadEndsInItsErrorListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        new StatCacheRequest.StatCacheRequestBuilder(context)
                .setUrl(NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), "", ""))
                .setJson(new JSONObject().put("stat", 1))
                .setListener(answer::set)
                .setErrorListener(error::set)
                .setMethod(Request.Method.POST)
                .build().request();
        ModuleServicesTest.await(() -> error.get() != null);
        assertNull(answer.get());
    }

    @Test
    public void mergeReplacesAKeyThatDiffersOnlyInCase() throws Exception {
        JSONObject target = new JSONObject().put("Channel", "a").put("other", 1);
        StatisticsDataAUtils.mergeIgnoreCase(new JSONObject().put("channel", "b"), target);
        assertEquals(2, target.length());
        assertEquals("b", target.get("channel"));
        assertEquals(1, target.get("other"));
    }

    @Test
    public void aPageRecordsWhetherItsScenePathChanged() {
        List<Boolean> changes = new CopyOnWriteArrayList<>();
        SceneAdPath[] path = {new SceneAdPath("tab", "home")};
        IScenePageOnChangeListener listener = new IScenePageOnChangeListener() {
            @Override public SceneAdPath getScenePath() { return path[0]; }
            @Override public ScenePageRecorder getRecorder(int page) { return (p, changed) -> changes.add(changed); }
        };
        listener.onPageSelected(0);
        listener.onPageSelected(0);
        path[0] = new SceneAdPath("tab", "push");
        listener.onPageSelected(0);
        assertEquals(java.util.Arrays.asList(true, false, true), changes);
    }
}
