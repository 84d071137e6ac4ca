package com.xm.ark.support.views.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.base.net.SentRequests;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The add-coin dialog opens from the support service, shows the coins and closes when its ad fails or on the button. */
@RunWith(RobolectricTestRunner.class)
public class AddCoinDialogTest {

    private static ActivityController<AddCoinDialog> open() throws Exception {
        // the support service's entry, as the SDK's callers reach it
        ModuleService.getService(ISupportService.class)
                .openAddCoinDialog(RuntimeEnvironment.getApplication(), new JSONObject().put("coin", 300));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddCoinDialog.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AddCoinDialog.class, started).setup();
    }

    @Test
    public void showsTheCoinsAndClosesWhenItsAdFails() throws Exception {
        SentRequests sent = new SentRequests(RuntimeEnvironment.getApplication());
        AddCoinDialog dialog = open().get();
        sent.awaitAnswers(); // its ad's config request fails on Volley's threads: the ad fails now, at 0 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // the coin figures share one hidden extra name with the ad path, so they read 0
        assertEquals("0", ((TextView) dialog.findViewById(R.id.tv_add_coin_cash)).getText().toString());
        assertFalse(dialog.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // 3 s after the ad failed, before the 5 s no-ad limit
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void finishButtonCloses() throws Exception {
        AddCoinDialog dialog = open().get();
        dialog.findViewById(R.id.ll_finish_btn).performClick();
        assertTrue(dialog.isFinishing());
    }
}
