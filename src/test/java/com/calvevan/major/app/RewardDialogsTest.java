package com.calvevan.major.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calvevan.app.StringDecoder;
import com.calvevan.major.R;
import com.calvevan.major.module.dialog.coinAward.CoinAwardDialogActivity;
import com.calvevan.major.module.dialog.countdown.ShowCountdownDialogActivity;
import com.xm.ark.base.services.ModuleServicesTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reward dialogs as their ARouter routes open them, their extras injected by ARouter's
 * generated Autowired classes. Their ad positions are hidden strings, so the ads fail here.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest {

    @Test
    public void coinAwardShowsTheAwardAndClosesOnGetWhenNoVideoIsOffered() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinAwardDialogActivity.class)
                .putExtra(StringDecoder.skip(""),
                        "{\"reward\":\"100\",\"allCoin\":\"2500\",\"exchangeMoney\":\"0.25\",\"btnContent\":\"Get\"}");
        CoinAwardDialogActivity page = Robolectric.buildActivity(CoinAwardDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView button = page.findViewById(R.id.tv_coin_award_dialog_get_coin_btn);
        assertEquals("Get", button.getText().toString());
        assertEquals(page.getString(R.string.congratulations_text),
                ((TextView) page.findViewById(R.id.tv_coin_award_dialog_title_left)).getText().toString());

        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.ll_coin_award_dialog_get_coin_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void coinAwardWithBadJsonStillShows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinAwardDialogActivity.class)
                .putExtra(StringDecoder.skip(""), "not json");
        CoinAwardDialogActivity page = Robolectric.buildActivity(CoinAwardDialogActivity.class, intent).setup().get();
        page.findViewById(R.id.iv_coin_award_dialog_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void countdownRunsOutThenItsFailedAdEndsThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowCountdownDialogActivity.class)
                .putExtra(StringDecoder.skip(""), 3000L);
        ShowCountdownDialogActivity page = Robolectric.buildActivity(ShowCountdownDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // run out: its ad's config request fails on Volley's threads, and that answer ends the page
        ModuleServicesTest.await(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
