package com.calvevan.major.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.calvevan.major.module.dialog.video_transition.VideoTransitionDialog;

import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The video transition dialog shows while the video loads, closes itself after 5 s, and closing it
 * early stops that auto-close. 300 ms after showing, it plays a Lottie asset whose name is a hidden string
 * (the dismiss leaves that start in place): there is no such asset, and Lottie's default failure listener
 * throws on the main thread once Lottie's loader thread has answered; the test waits for that answer.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTransitionDialogTest {

    @Test
    public void showsAndClosesCleanly() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        VideoTransitionDialog dialog = new VideoTransitionDialog(host);
        dialog.show();
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        dialog.dismiss();
        assertFalse(dialog.isShowing());

        IllegalStateException failure = lottieFailure();
        assertNotNull("the hidden asset name fails in Lottie", failure);
        assertEquals("Unable to parse composition", failure.getMessage());
        assertTrue(failure.getCause() instanceof FileNotFoundException);

        // shown again 0.4 s after the first time: the first auto-close (at 5 s) was dropped on dismiss
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }

    /** Runs the clock past the Lottie start and the main looper until Lottie's answer throws there. */
    private static IllegalStateException lottieFailure() {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        try {
            main.idleFor(Duration.ofMillis(200));
            while (System.nanoTime() < deadline) {
                main.poll(100);
                main.idle();
            }
        } catch (IllegalStateException e) {
            main.idle(); // the rest of Lottie's answer (its task cache lets the task go)
            return e;
        }
        return null;
    }
}
