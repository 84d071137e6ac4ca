package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NotificationHelper;

/** J40: notification settings, the traffic (flow) notification. */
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
}
