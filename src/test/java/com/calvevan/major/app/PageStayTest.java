package com.calvevan.major.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvevan.major.module.appQuit.AppQuitUtils;
import com.calvevan.major.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.DeviceIdSettings;
import unnamed.UroiReporter;

/** The app's start has AppQuitUtils time every page from its resume to its pause and report the stay. */
@RunWith(RobolectricTestRunner.class)
public class PageStayTest {

    @Before
    public void freshReporter() {
        UroiReporter.instance = null;
    }

    @Test
    public void pageStayOfTheHomeScreenIsReportedWhenItPauses() {
        // ids switched off (privacy): the reporter holds its events until it is flushed, so they can be read
        DeviceIdSettings.getInstance().updateState(true, false);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("MainActivity", AppQuitUtils.pageName);
        assertTrue(AppQuitUtils.startTime > 0);

        home.pause();
        UroiReporter reporter = UroiReporter.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(1, reporter.events.size());
        // the event's keys are hidden (all ""), so the last value put is the one kept: the page's name
        assertEquals("MainActivity", reporter.events.get(0).payload.optString(""));
        assertEquals("", AppQuitUtils.pageName);
        assertEquals(0, AppQuitUtils.startTime);

        // ids allowed again: the held events go out
        DeviceIdSettings.getInstance().updateState(false, false);
        reporter.flushEvents(false);
        assertTrue(reporter.events.isEmpty());
    }

    @Test
    public void withIdsAllowedTheStayIsSentAtOnceAndAPauseWithoutEntrySendsNothing() {
        DeviceIdSettings.getInstance().updateState(false, false);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause();
        assertNull(UroiReporter.getInstance(RuntimeEnvironment.getApplication()).events);

        DeviceIdSettings.getInstance().updateState(true, false);
        AppQuitUtils.onPageExit(home.get());
        assertNull(UroiReporter.getInstance(RuntimeEnvironment.getApplication()).events);
    }
}
