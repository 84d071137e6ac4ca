package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import android.app.Notification;
import android.os.Looper;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.calvevan.major.R;
import com.elravo.flownotify.FlowNotification;
import com.xm.wifi.activity.ARouterShellActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.alibaba.fastjson.JSON;
import com.calvevan.major.module.notify.PushBean;

import unnamed.AppState;
import unnamed.DateHelper;
import unnamed.NotificationHelper;
import unnamed.PushPollManager;
import unnamed.SpUtils;

/** Notification settings, the traffic (flow) notification. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void notificationSettingsFollowTheSystemAndOpenItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(NotificationHelper.isEnabled(app));
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(NotificationHelper.isEnabled(app));

        NotificationHelper.openSettings(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Android 8+ branch: the extras' names are hidden (empty), so the uid given last is what stays
        assertEquals(app.getApplicationInfo().uid, started.getIntExtra("", -1));
    }

    @Test
    @Config(instrumentedPackages = "unnamed") // the rules' clock then follows the test's looper clock
    public void theTrafficNotificationRotatesItsDayVariantsAndWaitsWhileTheAppIsOpen() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        List<RemoteViews> days = new ArrayList<>();
        for (int layout : new int[]{R.layout.layout_traffic_notification_day3, R.layout.layout_traffic_notification_day5,
                R.layout.layout_traffic_notification_day7, R.layout.layout_traffic_notification_day9}) {
            days.add(new RemoteViews(app.getPackageName(), layout));
        }
        List<String> calls = new ArrayList<>();
        FlowNotification.Listener listener = new FlowNotification.Listener() {
            @Override
            public void onShow() {
                calls.add("show");
            }

            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }
        };
        FlowNotification.initialize(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31)); // the test clock starts near 0

        FlowNotification.showRandom(app, days, android.R.drawable.stat_sys_download, null, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Notification first = shadowOf(manager).getNotification(40);
        assertEquals(R.layout.layout_traffic_notification_day3, first.contentView.getLayoutId());
        assertEquals(FlowNotification.INSTANCE.getCHANNEL_ID(), first.getChannelId());
        // "shown" is confirmed through a system service whose name is hidden: only the dismissal is told
        assertEquals(Arrays.asList("dismiss"), calls);

        // while a page of the app is open the next one waits; after it is closed, the next day's variant
        manager.cancelAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        ActivityController<ARouterShellActivity> page = Robolectric.buildActivity(ARouterShellActivity.class).setup();
        FlowNotification.showRandom(app, days, android.R.drawable.stat_sys_download, null, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(manager).getNotification(40));

        page.pause().stop().destroy();
        FlowNotification.showRandom(app, days, android.R.drawable.stat_sys_download, null, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.layout.layout_traffic_notification_day5,
                shadowOf(manager).getNotification(40).contentView.getLayoutId());
    }

    @Test
    public void thePushPollFindsNoPushOfTheHiddenKindToShow() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(ARouterShellActivity.class).setup(); // the app is in the foreground
        AppState.setToken("token");                                       // as the splash keeps it
        PushBean push = new PushBean();
        push.id = 7;
        push.type = "top";
        push.startTime = "00:00";
        push.endTime = "23:59";
        push.showTimes = 3;
        SpUtils.putString("", JSON.toJSONString(Arrays.asList(push)));    // the list's key is hidden (empty)

        PushPollManager.onPollTick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // the kind of push it shows is a hidden string: a push of any named kind is passed over
        assertNull(PushPollManager.currentPush);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPushShowsOnlyAsOftenADayAsItSays() {
        PushBean push = new PushBean();
        push.id = 7;
        push.showTimes = 3;
        PushPollManager.currentPush = push;
        SpUtils.putInt(DateHelper.today() + 7, 2);
        assertTrue(PushPollManager.INSTANCE.hasShowsLeft());
        SpUtils.putInt(DateHelper.today() + 7, 3);
        assertFalse(PushPollManager.INSTANCE.hasShowsLeft());
        PushPollManager.currentPush = null;
        assertFalse(PushPollManager.INSTANCE.hasShowsLeft());
    }
}
