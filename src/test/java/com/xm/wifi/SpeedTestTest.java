package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.xm.ark.base.services.ModuleServicesTest;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.speedtest.speedinit.SpeedTestInitView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The speed test page and its view model. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    @Test
    public void aTestWithTheHiddenTestAddressEndsInItsErrorPath() throws Exception {
        ARouterShellActivity activity = Robolectric.buildActivity(ARouterShellActivity.class).setup().get();
        SpeedTestInitView view = new SpeedTestInitView(activity);
        activity.setContentView(view);
        view.initWithOwner(activity);
        view.binding.progressView.setPercent(40f);

        view.binding.btnStart.performClick();
        ModuleServicesTest.await(() -> view.viewModel.finished.getValue() != null);

        // the download from the (empty) test address fails: error toast, no speed, the figures cleared
        assertEquals(Boolean.TRUE, view.viewModel.finished.getValue());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(" ", view.binding.tvStatus.getText().toString());
        assertEquals(0f, view.binding.progressView.getPercent(), 0f);
        assertEquals(null, view.viewModel.getDelay().getValue());
    }

    @Test
    public void aFinishedTestShowsItsResult() {
        ARouterShellActivity activity = Robolectric.buildActivity(ARouterShellActivity.class).setup().get();
        SpeedTestInitView view = new SpeedTestInitView(activity);
        activity.setContentView(view);
        view.initWithOwner(activity);

        view.viewModel.onFinished(1024 * 1024, 100 * 1024 * 1024);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("64", view.binding.downloadView.getText().toString());
        assertEquals("6.25", view.binding.uploadView.getText().toString());
        assertEquals(64f, view.binding.progressView.getPercent(), 0.01f);
        assertEquals(View.GONE, view.binding.btnStart.getVisibility());
        assertEquals(View.VISIBLE, view.binding.tvTip.getVisibility());

        view.viewModel.onSpeedText("12.3"); // the speed text rounds up
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.viewModel.speedText.getValue(), view.viewModel.speedText.getValue().endsWith("13"));
    }
}
