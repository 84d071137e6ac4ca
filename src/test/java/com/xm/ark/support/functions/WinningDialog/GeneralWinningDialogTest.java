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

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18: the winning dialog shows its data, follows the double events and closes from its button. */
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
}
