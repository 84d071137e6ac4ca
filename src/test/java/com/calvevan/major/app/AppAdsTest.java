package com.calvevan.major.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.calvevan.major.module.main.MainActivity;
import com.xm.ark.base.services.ModuleServicesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdCallbacks;
import unnamed.AdManager;
import unnamed.AppState;
import unnamed.KeyStore;
import unnamed.Prefs;

/**
 * The splash flow preloads the app's ad; home asks the new-user interstitial, back-to-app the
 * splash ad. The ad positions are hidden strings, so the SDK fails every load here: the pages must
 * stay as they are and not wait for an ad that will not come.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAdsTest {

    @Before
    public void consentGiven() {
        AppState.setToken("token-from-server");
    }

    @After
    public void preloadAnswered() throws Exception {
        awaitPreloadAnswer();
    }

    /**
     * A test that starts home lets the ad preload answer before it ends: AdManager outlives the test (one
     * JVM runs them all), and a start skips the preload while one runs, so a late answer would reach the
     * next test or be lost with its main looper, and AdManager stay LOADING.
     */
    public static void awaitPreloadAnswer() throws InterruptedException {
        ModuleServicesTest.await(() -> AdManager.getState() != AdManager.LOADING);
    }

    @Test
    public void failedPreloadLeavesBackToAppScreenAlone() throws Exception {
        final boolean[] told = {false, true};
        AdCallbacks.register(ok -> {
            told[0] = true;
            told[1] = ok;
            return kotlin.Unit.INSTANCE;
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ModuleServicesTest.await(() -> told[0]); // the SDK's config request fails on Volley's threads
        assertTrue(told[0]);
        assertFalse(told[1]);
        assertEquals(AdManager.IDLE, AdManager.getState());

        ViewGroup content = controller.get().findViewById(android.R.id.content);
        int views = content.getChildCount();
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void newUserInterstitialSkipsHomeAndClearsItsFlag() {
        String flag = KeyStore.decode("");
        assertTrue(Prefs.getBoolean(flag, true));
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Prefs.getBoolean(flag, true));
    }
}
