package com.xm.ark.deviceActivate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.deviceActivate.controller.DeviceActivateNetController;
import com.xm.ark.deviceActivate.operation.ActivateOperation;
import com.xm.ark.base.services.ModuleServicesTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Device activation. After a logout was cancelled the logout page asks for a new activation
 * ({@code setNeedActivate(true)}); the activation sends the device's facts with its fingerprint (none here) to the
 * SDK's server (hidden address: the request ends in its error listener) and keeps the install time it reported.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivateTest {

    private static SharedPreferences sdkPrefs() {
        // the activation keeps its last install time in the SDK's preferences, whose name and key are hidden ("")
        return AdCoreConfig.getContext().getSharedPreferences("", Context.MODE_PRIVATE);
    }

    @Test
    public void anActivationAfterACancelledLogoutReportsTheInstallTime() {
        Context app = AdCoreConfig.getContext();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = 1700000000000L;
        assertFalse(sdkPrefs().contains(""));
        ActivateOperation.getInstance().setActivating(false);
        ActivateOperation.getInstance().setNeedActivate(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1700000000000L, sdkPrefs().getLong("", -1L));
        // leaving the app stops asking
        ActivateOperation.getInstance().setNeedActivate(false);
    }

    @Test
    public void theActivationRequestEndsInItsErrorListener() throws Exception {
        List<JSONObject> answers = new ArrayList<>();
        List<VolleyError> errors = new ArrayList<>();
        new DeviceActivateNetController(AdCoreConfig.getContext()).requestDeviceInfo(answers::add, errors::add);
        ModuleServicesTest.await(() -> !errors.isEmpty());
        assertEquals(1, errors.size());
        assertEquals(0, answers.size());
    }
}
