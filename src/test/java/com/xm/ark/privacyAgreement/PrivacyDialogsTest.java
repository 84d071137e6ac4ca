package com.xm.ark.privacyAgreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdCoreConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J26: withdrawing the privacy agreement from a web page (the bridge's backPrivacyAgreementAuthorize calls
 * AdCoreConfig.backPrivacyAgreement) asks through the SDK's dialogs before the app's listener hears of it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogsTest {

    private final List<Activity> withdrawn = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        AdCoreConfig.getParams().setPrivacyPolicyListener(withdrawn::add);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Dialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void disagreeingWithdrawsTheAgreement() {
        AdCoreConfig.backPrivacyAgreement(activity);
        Dialog back = shown();
        assertTrue(back instanceof BackPrivacyAgreementAuthorizeDialog);
        back.findViewById(R.id.disagree).performClick();
        assertFalse(back.isShowing());
        assertEquals(1, withdrawn.size());
        assertEquals(activity, withdrawn.get(0));
    }

    @Test
    public void agreeingAsksAgainAndAgreeingThereKeepsTheAgreement() {
        AdCoreConfig.backPrivacyAgreement(activity);
        Dialog back = shown();
        back.findViewById(R.id.agree).performClick();
        Dialog again = shown();
        assertTrue(again instanceof PrivacyAgreementAgainDialog);
        assertNotSame(back, again);
        again.findViewById(R.id.agree).performClick();
        shown();
        assertFalse(again.isShowing());
        assertFalse(back.isShowing());
        assertTrue(withdrawn.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void disagreeingWhenAskedAgainWithdrawsAndClosesTheApp() {
        AdCoreConfig.backPrivacyAgreement(activity);
        shown().findViewById(R.id.agree).performClick();
        shown().findViewById(R.id.disagree).performClick();
        shown();
        assertEquals(1, withdrawn.size());
        assertTrue(activity.isFinishing());
    }
}
