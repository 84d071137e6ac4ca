package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.safedetect.SafeDetectFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The WiFi safety check page, hosted by the tool pages' shell activity. */
@RunWith(RobolectricTestRunner.class)
public class SafeDetectTest {

    @Test
    public void theCheckGoesThroughItsItemsAndShowsTheResultWhenTheAdsAreOver() throws Exception {
        ActivityController<ARouterShellActivity> controller = Robolectric.buildActivity(ARouterShellActivity.class).setup();
        SafeDetectFragment page = new SafeDetectFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        String[] items = controller.get().getResources().getStringArray(R.array.wifi_detect_items);

        for (int i = 0; i <= items.length * 10; i++) {
            Thread.sleep(10); // the ad loads fail on the SDK's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(items[items.length - 1], page.binding.statusText.getText().toString());
        // the three ad positions are hidden strings, all alike: the SDK tells only the last listener of the
        // position that its load failed (the exit ad's, which waits for a close), so the page stays on the scan
        assertEquals(View.VISIBLE, page.binding.scanLayout.getVisibility());
        assertEquals(View.GONE, page.binding.resultLayout.getVisibility());

        page.viewModel.getAdClosedEvent().postValue(true); // as the exit ad's close or error tells it
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.binding.scanLayout.getVisibility());
        assertEquals(View.VISIBLE, page.binding.resultLayout.getVisibility());

        // the page does not keep the back key: it goes on to the activity, which closes
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }
}
