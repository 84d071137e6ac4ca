package com.calvevan.major.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.major.module.dialog.video_transition.VideoTransitionDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J43: the video transition dialog shows while the video loads and closes on dismiss. (300 ms after
 * showing, it plays a Lottie asset whose name is a hidden string: with no such asset, Lottie's default
 * failure listener throws, so the test does not run the clock that far.)
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTransitionDialogTest {

    @Test
    public void showsAndClosesCleanly() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        VideoTransitionDialog dialog = new VideoTransitionDialog(host);
        dialog.show();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
