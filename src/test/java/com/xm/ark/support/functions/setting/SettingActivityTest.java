package com.xm.ark.support.functions.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.xm.ark.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J20: the settings screen starts, its push switch acts and is kept, its panels follow the SettingBean. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static int switchIcon(Activity activity) {
        ImageView view = activity.findViewById(R.id.setting_open_notification);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pushSwitchTogglesAndIsKept() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.notification_panel).getVisibility());
        assertEquals(R.mipmap.scenesdk_setting_switch_off, switchIcon(settings));

        settings.findViewById(R.id.setting_open_notification).performClick();
        assertEquals(R.mipmap.scenesdk_setting_switch_on, switchIcon(settings));

        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(R.mipmap.scenesdk_setting_switch_on, switchIcon(again));

        again.findViewById(R.id.setting_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void panelsFollowTheSettingBean() {
        SettingBean bean = new SettingBean();
        bean.setShowFeedback(false);
        bean.setShowPushMessage(false);
        bean.setShowLogoutAccount(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra(SettingActivity.SETTING_CONFIG, bean);
        Activity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.feedback_panel).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.notification_panel).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.setting_logout_account).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.privacy_panel).getVisibility());
    }
}
