package com.xm.ark.adcore.installReminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.xm.ark.adcore.installReminder.data.InstallAppData;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * After the app's start (CommonApp -> AdCoreConfig.init gives the context): an app waited for is reported
 * installed once, through Statistics into the SensorsData SDK (started here as the splash starts it); a
 * download with the hidden (empty) ad source is looked for after the prompting time on the SDK's work thread.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReminderTest {

    @Test
    public void anAwaitedAppIsReportedInstalledOnce() throws Exception {
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(), new SAConfigOptions(""));
        BlockingQueue<String> tracked = new LinkedBlockingQueue<>();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((event, properties) -> {
            tracked.add(event + properties.optString(""));
            return false; // seen here, kept from the database and the (hidden) server
        });
        InstallAppData data = new InstallAppData();
        data.setAdSource("CSJ");
        InstallReminderManager.getInstance().recordWaitInstallApp("com.example.game", data);
        InstallReminderManager.getInstance().handelAppInstall("com.example.game");
        // event name and keys are hidden (""): the one property left holds the last value put, the ad source
        assertEquals("CSJ", tracked.poll(10, TimeUnit.SECONDS));

        InstallReminderManager.getInstance().handelAppInstall("com.example.game"); // the second: nothing is sent
        SensorsDataAPI.sharedInstance().track("after"); // events are tracked in order: this one comes next
        assertEquals("after", tracked.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void aDownloadOfTheHiddenSourceIsLookedForAfterThePromptingTime() throws Exception {
        InstallAppData data = new InstallAppData();
        data.setAdSource("");
        InstallReminderManager.getInstance().scan(data);
        Field handler = ThreadUtils.class.getDeclaredField("sGlobalWorkHandler");
        handler.setAccessible(true);
        Looper work = ((Handler) handler.get(null)).getLooper();
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 45_000), shadowOf(work).getNextScheduledTaskTime());
        shadowOf(work).idleFor(Duration.ofSeconds(45));
        assertEquals(Duration.ZERO, shadowOf(work).getNextScheduledTaskTime());
    }
}
