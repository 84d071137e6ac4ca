package com.xm.ark.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.DebugPanelActivity;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.view.SwitchItemView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The debug panel's log page opens and its switches turn the SDK's log channels on and off. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

    @Before
    public void startUtils() {
        // utilcode keeps the first Application it saw; each test has its own
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logPageSwitchTurnsALogChannelOn() {
        SPUtils.getInstance("").clear(true);
        // nothing chosen yet: the four default channels are on, and kept
        assertEquals(new HashSet<>(Arrays.asList(LogConfigE.USER_TAG, LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE,
                LogConfigE.NET_REQUEST)), new HashSet<>(Arrays.asList(ADLogPageDebug.getEnabledLogs())));
        LogManagement.getInstance().initEnableLog(new LogConfigE[0]);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ADLogPageDebug(host).showDebugPanel();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugPanelActivity.class.getName(), started.getComponent().getClassName());
        Activity panel = Robolectric.buildActivity(DebugPanelActivity.class, started).setup().get();

        SwitchItemView autoAdLoad = findSwitch(panel.getWindow().getDecorView(), LogConfigE.AUTO_AD_LOAD.name());
        assertTrue(LogManagement.getInstance().isDisEnable(LogConfigE.AUTO_AD_LOAD.getValue()));
        autoAdLoad.findViewById(R.id.ll_switch).performClick();
        assertTrue(Arrays.asList(ADLogPageDebug.getEnabledLogs()).contains(LogConfigE.AUTO_AD_LOAD));
        assertFalse(LogManagement.getInstance().isDisEnable(LogConfigE.AUTO_AD_LOAD.getValue()));
        autoAdLoad.findViewById(R.id.ll_switch).performClick();
        assertFalse(Arrays.asList(ADLogPageDebug.getEnabledLogs()).contains(LogConfigE.AUTO_AD_LOAD));
        assertEquals(4, ADLogPageDebug.getEnabledLogs().length);
    }

    @Test
    public void adPageOpensTheSplashTestForTheTypedPosition() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new AdShowDebug(host).showPanel();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity panel = Robolectric.buildActivity(DebugPanelActivity.class, started).setup().get();
        // the first item of the ad page is the splash test: type a position and confirm
        View splashItem = ((android.view.ViewGroup) ((android.view.ViewGroup) panel.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0);
        splashItem = ((android.view.ViewGroup) splashItem).getChildAt(1);
        splashItem.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("pos-splash");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent splash = shadowOf(panel).getNextStartedActivity();
        assertEquals(SplashTestActivity.class.getName(), splash.getComponent().getClassName());
        Activity test = Robolectric.buildActivity(SplashTestActivity.class, splash).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pos-splash", ((TextView) test.findViewById(com.xm.ark.R.id.test_ad_num)).getText().toString());
    }

    private static SwitchItemView findSwitch(View view, String titleStart) {
        if (view instanceof SwitchItemView) {
            TextView title = view.findViewById(R.id.tv_item_title);
            return title.getText().toString().startsWith(titleStart) ? (SwitchItemView) view : null;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwitchItemView found = findSwitch(group.getChildAt(i), titleStart);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
