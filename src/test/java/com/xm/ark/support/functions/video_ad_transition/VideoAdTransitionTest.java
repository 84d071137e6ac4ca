package com.xm.ark.support.functions.video_ad_transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.xm.ark.base.services.ModuleServicesTest;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;

import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.time.Duration;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The video-ad transition before a reward video. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class VideoAdTransitionTest {

    @Test
    public void b_transitionDialogShowsOverTheActivityAndGoesWhenTheVideoCannotLoad() throws Exception {
        Thread.sleep(2100); // the controller lets one transition start per 2 s of wall-clock time
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] dismissed = {0};
        VideoAdTransitionController.getIns().showTransitionIfNeed(activity,
                new VideoAdTransitionBean("pos-video", 50), () -> dismissed[0]++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WatchAdDelegateDialog);
        assertTrue(dialog.findViewById(R.id.reward_coin_tip) != null);

        // the position has no ad config here: the video fails, the transition closes and tells its caller
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ModuleServicesTest.await(() -> dismissed[0] > 0); // the config request fails on Volley's threads
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissed[0]);
    }

    @Test
    public void a_withoutAnActivityThereIsNoTransitionAndCallsWithinTwoSecondsAreDropped() {
        int[] dismissed = {0};
        VideoAdTransitionBean bean = new VideoAdTransitionBean("pos-video", 50);
        VideoAdTransitionController.getIns().showTransitionIfNeed(RuntimeEnvironment.getApplication(), bean, () -> dismissed[0]++);
        VideoAdTransitionController.getIns().showTransitionIfNeed(RuntimeEnvironment.getApplication(), bean, () -> dismissed[0] += 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed[0]);
    }
}
