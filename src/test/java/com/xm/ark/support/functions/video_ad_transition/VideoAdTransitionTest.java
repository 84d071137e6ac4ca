package com.xm.ark.support.functions.video_ad_transition;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J27: the video-ad transition before a reward video. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdTransitionTest {

    @Test
    public void withoutAnActivityThereIsNoTransitionAndCallsWithinTwoSecondsAreDropped() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int[] dismissed = {0};
        VideoAdTransitionBean bean = new VideoAdTransitionBean("pos-video", 50);
        VideoAdTransitionController.getIns().showTransitionIfNeed(RuntimeEnvironment.getApplication(), bean, () -> dismissed[0]++);
        VideoAdTransitionController.getIns().showTransitionIfNeed(RuntimeEnvironment.getApplication(), bean, () -> dismissed[0] += 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed[0]);
    }
}
