package com.calvevan.major.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calvevan.major.module.logout.BeforeLogoutHandler;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.logout.LogoutHintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start hands its before-logout step to the SDK; the logout hint runs it, then opens. */
@RunWith(RobolectricTestRunner.class)
public class LogoutHintTest {

    @Test
    public void logoutHintRunsTheAppsBeforeLogoutStep() throws Exception {
        assertEquals(BeforeLogoutHandler.class, AdCoreConfig.getConfig().getBeforeLogoutHint());
        // the step itself must not throw (the hint swallows what it throws)
        new BeforeLogoutHandler().run();

        Application app = RuntimeEnvironment.getApplication();
        LogoutHintActivity.startLogoutHint(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LogoutHintActivity.class.getName(), next.getComponent().getClassName());
    }
}
