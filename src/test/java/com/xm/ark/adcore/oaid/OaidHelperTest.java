package com.xm.ark.adcore.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.xm.ark.adcore.core.AdCoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DeviceIdProvider;

/**
 * The OAID of the device as the SDK started by the app asks for it. The app gives no ShuMeng key, so the MSA
 * helper is asked; this build has no MSA SDK (device "not supported"), so the request ends in its error path.
 */
@RunWith(RobolectricTestRunner.class)
public class OaidHelperTest {

    @Test
    public void withoutAnOaidSdkTheRequestEndsInItsErrorPathAndIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field instance = OaidHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AtomicInteger done = new AtomicInteger();

        OaidHelper.getInstance(app).getOaid(app, done::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, done.get());
        assertNull(AdCoreConfig.getMidInfo().getOaid());
        assertEquals(-1L, OaidHelper.lastRequestTime);
        // the result is reported once: the flag is kept under the SDK's (hidden) preference key
        assertTrue(app.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false));

        // asking again asks the device again, still without an id
        OaidHelper.getInstance(app).getOaid(app, done::incrementAndGet);
        assertEquals(0, done.get());
    }

    /** An OAID the helper kept (its hidden key holds the report flag here, so the test hands it the kept value). */
    @Test
    public void theOaidTheHelperKeepsIsTheOneTheDeviceIdsGive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OaidHelper helper = new OaidHelper(app);
        Field kept = OaidHelper.class.getDeclaredField("oaid");
        kept.setAccessible(true);
        kept.set(helper, "oaid-1");
        helper.getOaid(app, null);
        try {
            assertEquals("oaid-1", DeviceIdProvider.getOaidValue(app));
        } finally {
            AdCoreConfig.setOaid(null);
        }
    }
}
