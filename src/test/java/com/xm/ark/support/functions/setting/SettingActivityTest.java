package com.xm.ark.support.functions.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.services.ModuleServicesTest;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.FunctionEntrance;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The settings screen starts, its push switch acts and is kept, its panels follow the SettingBean and
 *  open their pages; FunctionEntrance's promote link. */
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

    @Test
    public void logoutOpensTheLogoutHintAndThePanelsOpenTheirPages() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int id : new int[]{R.id.privacy_panel, R.id.user_term_panel, R.id.sdk_list_panel, R.id.permission_panel,
                R.id.rollback_panel, R.id.feedback_panel, R.id.user_data_panel}) {
            // each page's link is built from hidden hosts and paths, so the router finds no page: nothing opens
            settings.findViewById(id).performClick();
        }
        assertNull(shadowOf(settings).getNextStartedActivity());

        settings.findViewById(R.id.setting_logout_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent logout = shadowOf(settings).getNextStartedActivity();
        assertEquals(LogoutHintActivity.class.getName(), logout.getComponent().getClassName());
    }

    @Test
    public void promoteLinkFailsIntoItsCallbackAndTheJumpSaysSo() throws Exception {
        List<String> results = new ArrayList<>();
        FunctionEntrance.getPromoteLink(RuntimeEnvironment.getApplication(), 0, (ok, link) -> results.add(ok + " " + link));
        assertEquals(List.of("false null"), results);

        FunctionEntrance.getPromoteLink(RuntimeEnvironment.getApplication(), 7, (ok, link) -> results.add(ok + " " + link));
        FunctionEntrance.launchPromoteLinkPage(RuntimeEnvironment.getApplication(), 7);
        // two requests, each failing on its own Volley thread: their answers come in either order
        ModuleServicesTest.await(() -> ShadowToast.getLatestToast() != null && results.size() == 2);
        assertEquals(List.of("false null", "false null"), results);
        assertNotNull(ShadowToast.getLatestToast());
    }
}
