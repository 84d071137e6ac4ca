package com.xm.ark.privacyAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.calvevan.major.app.AppAdsTest;
import com.calvevan.major.base.function.privacy.dialog.ShuhongPrivacyDialog;
import com.calvevan.major.module.main.MainActivity;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's privacy dialogs. A page's "withdraw authorization" call ({@code AdCoreConfig.backPrivacyAgreement})
 * shows the withdraw dialog; the agreement dialog is shown by its caller with agree/disagree callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogsTest {

    private static Dialog latest() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withdrawingTheAuthorizationAsksAgainThenTellsTheAppAndCloses() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Activity> withdrawn = new ArrayList<>();
        AdCoreConfig.getParams().setPrivacyPolicyListener(withdrawn::add);

        AdCoreConfig.backPrivacyAgreement(page);
        Dialog back = latest();
        assertTrue(back instanceof BackPrivacyAgreementAuthorizeDialog);
        back.findViewById(R.id.agree).performClick();
        Dialog again = latest();
        assertTrue(again instanceof PrivacyAgreementAgainDialog);
        // keep agreeing: both dialogs close, the app is not told
        again.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(back.isShowing());
        assertTrue(withdrawn.isEmpty());

        AdCoreConfig.backPrivacyAgreement(page);
        latest().findViewById(R.id.agree).performClick();
        latest().findViewById(R.id.disagree).performClick();
        assertEquals(List.of(page), withdrawn);
        assertTrue(page.isFinishing());
    }

    @Test
    public void agreeRunsTheCallbackDisagreeAsksAgainAndEndsTheApp() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(page);
        dialog.showWithCallbacks(() -> calls.add("agree"), () -> calls.add("disagree"));
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.agree).performClick();
        assertEquals(List.of("agree"), calls);
        assertFalse(dialog.isShowing());

        PrivacyAgreementDialog second = new PrivacyAgreementDialog(page);
        second.showWithCallbacks(() -> calls.add("agree"), () -> calls.add("disagree"));
        second.findViewById(R.id.disagree).performClick();
        Dialog again = latest();
        assertTrue(again instanceof PrivacyAgreementAgainDialog);
        again.findViewById(R.id.disagree).performClick();
        assertEquals(List.of("agree", "disagree"), calls);
        // no privacy category in the start parameters: disagreeing twice closes every page
        assertTrue(page.isFinishing());
    }

    /** Consent given in the app's consent dialog at first start: the agreement dialog takes its "already agreed" branch. */
    @Test
    public void afterTheConsentAtStartTheAgreementDialogAgreesAfterItsDelay() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ShuhongPrivacyDialog) home.getSupportFragmentManager().findFragmentByTag(ShuhongPrivacyDialog.class.getSimpleName()))
                .getBinding().tvAgree.performClick();
        assertTrue(PrivacyPolicy.isAgreed());
        List<String> calls = new ArrayList<>();
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(home);
        dialog.showWithCallbacks(() -> calls.add("agree"), () -> calls.add("disagree"));
        dialog.findViewById(R.id.agree).performClick();
        assertTrue(calls.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("agree"), calls);
        AppAdsTest.awaitPreloadAnswer();
    }
}
