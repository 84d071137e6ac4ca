package com.xm.ark.support.functions.WinningDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.support.R;
import com.xm.ark.support.views.ticker.TickerView;
import com.xm.ark.base.services.ModuleServicesTest;
import com.xm.ark.networks.NetworkAdPathTest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The winning dialog shows its data, follows the double events and closes from its button. */
@RunWith(RobolectricTestRunner.class)
public class GeneralWinningDialogTest {

    private static GeneralWinningDialog open() {
        GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
        bean.setReward(88);
        bean.setRewardUnit("coins");
        bean.setMultiple("2");
        bean.setNewUser(1);
        bean.setIsShowMoreBtn(1);
        bean.setMoreBtnText("Got it");
        bean.setMoreBtnJumpType(-1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralWinningDialog.class)
                .putExtra(GeneralWinningDialog.CONFIG_JSON_OBJECT, bean);
        return Robolectric.buildActivity(GeneralWinningDialog.class, intent).setup().get();
    }

    @Test
    public void showsItsDataAndClosesFromTheMoreButton() {
        GeneralWinningDialog dialog = open();
        assertEquals("88", ((TickerView) dialog.findViewById(R.id.sceneAdSdk_ticker_view)).getText());
        assertEquals("coins", ((TextView) dialog.findViewById(R.id.general_winning_unit1)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sceneAdSdk_newUser).getVisibility());
        TextView more = dialog.findViewById(R.id.sceneAdSd_more_btn);
        assertEquals("Got it", more.getText().toString());

        more.performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void doubledRewardShowsWhenTheDoubleRequestSucceeds() {
        GeneralWinningDialog dialog = open();
        // what WinningDialogController posts when the server has doubled the reward
        EventBus.getDefault().post(new WheelEvent(12));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("176", ((TickerView) dialog.findViewById(R.id.sceneAdSdk_ticker_view)).getText());
        assertFalse(dialog.isFinishing());
    }

    public static class WheelEvents {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void on(WheelEvent event) {
            seen.add(event.getWhat());
        }
    }

    @Test
    public void doubleButtonPlaysTheVideoAndAsksTheServerToDouble() throws Exception {
        // the double button's position: a CSJ reward video (the network the app's start registered)
        NetworkAdPathTest.cache("pos-double", NetworkAdPathTest.item(2, "9401", 1));

        GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
        bean.setReward(88);
        bean.setIsShowDoubleBtn(1);
        bean.setPosition("pos-double");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralWinningDialog.class)
                .putExtra(GeneralWinningDialog.CONFIG_JSON_OBJECT, bean);
        GeneralWinningDialog dialog = Robolectric.buildActivity(GeneralWinningDialog.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View doubleButton = dialog.findViewById(R.id.sceneAdSd_double_btn);
        assertEquals(View.VISIBLE, doubleButton.getVisibility());

        WheelEvents events = new WheelEvents();
        EventBus.getDefault().register(events);
        doubleButton.performClick();
        // the video rewards: the controller posts "doubling" (10); the server's host is hidden, so the
        // request fails and it posts the error (11), on which the dialog drops its loading
        ModuleServicesTest.await(() -> events.seen.size() >= 2);
        EventBus.getDefault().unregister(events);
        assertEquals(List.of(10, 11), events.seen);
        assertEquals(View.GONE, doubleButton.getVisibility());
    }
}
