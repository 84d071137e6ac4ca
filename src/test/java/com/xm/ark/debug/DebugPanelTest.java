package com.xm.ark.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.DebugPanelActivity;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.view.SwitchItemView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J28: the debug panel's log page opens and its switches turn the SDK's log channels on and off. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {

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
