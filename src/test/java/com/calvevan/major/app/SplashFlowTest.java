package com.calvevan.major.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvevan.major.base.function.privacy.dialog.ShuhongPrivacyDialog;
import com.calvevan.major.module.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher runs the splash flow; the privacy dialog asks at first start. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    @After
    public void preloadAnswered() throws Exception {
        AppAdsTest.awaitPreloadAnswer();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ShuhongPrivacyDialog dialogOf(MainActivity activity) {
        return (ShuhongPrivacyDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(ShuhongPrivacyDialog.class.getSimpleName());
    }

    @Test
    public void firstStartAsksConsentThenAgreeEntersHomeAndIsRemembered() {
        MainActivity activity = start();
        ShuhongPrivacyDialog dialog = dialogOf(activity);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(activity.isHomeEntered());

        dialog.getBinding().tvAgree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isHomeEntered());
        assertFalse(activity.isFinishing());

        // the next start goes on without asking again
        MainActivity next = start();
        assertNull(dialogOf(next));
        assertTrue(next.isHomeEntered());
    }

    @Test
    public void aStoredTokenSkipsTheConsentStep() {
        unnamed.AppState.setToken("token-from-server");
        MainActivity activity = start();
        assertNull(dialogOf(activity));
        assertTrue(activity.isHomeEntered());
    }

    @Test
    public void disagreeEndsTheApp() {
        MainActivity activity = start();
        dialogOf(activity).getBinding().tvDisagree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(activity.isHomeEntered());
    }
}
