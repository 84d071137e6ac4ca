package com.calvevan.major.app;

import static org.junit.Assert.assertEquals;

import com.calvevan.major.module.logout.BeforeLogoutHandler;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.logout.IBeforeLogoutHint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5: the app's start hands its before-logout step to the SDK, which runs it as the logout hint does. */
@RunWith(RobolectricTestRunner.class)
public class LogoutHintTest {

    @Test
    public void theStartHandsOnTheBeforeLogoutHandler() throws Exception {
        Class<? extends IBeforeLogoutHint> hint = AdCoreConfig.getConfig().getBeforeLogoutHint();
        assertEquals(BeforeLogoutHandler.class, hint);
        hint.newInstance().run();
    }
}
