package com.xm.ark.adcore.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.xm.ark.R;
import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.services.ModuleServicesTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.DeviceIdSettings;

/**
 * The logout hint screen. Cancelling the logout asks for confirmation, then asks the server (hidden address):
 * the device ids are turned back on at once, the failed request shows the screen's error toast and the screen stays.
 * Leaving the app from the screen closes every page.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutHintScreenTest {

    @Test
    public void cancellingTheLogoutAsksFirstThenFailsIntoItsToast() throws Exception {
        DeviceIdSettings.getInstance().updateState(true, true);
        LogoutHintActivity page = Robolectric.buildActivity(LogoutHintActivity.class).setup().get();
        // no mobile logout applied (nothing stored under the hidden keys): the "logged out" panel
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_logouted).getVisibility());

        page.findViewById(R.id.btn_logouting_cancel).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_cancel_confirm).getVisibility());
        page.findViewById(R.id.btn_cancel_cancel).performClick();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.view_cancel_confirm).getVisibility());

        page.findViewById(R.id.btn_cancel_ok).performClick();
        assertFalse(DeviceIdSettings.getInstance().isDisableAndroidId());
        ModuleServicesTest.await(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(page.isFinishing());
    }

    /** The flags and the time are kept under the one hidden key the screen reads: the time, written last, is read as the flag. */
    @Test
    public void afterThePagesLogoutStepTheScreenReadsWhatWasStored() throws Exception {
        new SceneSdkBaseWebInterface(RuntimeEnvironment.getApplication(), null, null).sureLogoutAccount(new JSONObject());
        assertThrows(ClassCastException.class, () -> Robolectric.buildActivity(LogoutHintActivity.class).setup());
    }

    @Test
    public void leavingTheAppFromTheScreenClosesEveryPage() {
        LogoutHintActivity page = Robolectric.buildActivity(LogoutHintActivity.class).setup().get();
        page.findViewById(R.id.btn_logouted_exit).performClick();
        assertTrue(page.isFinishing());
    }
}
