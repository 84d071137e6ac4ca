package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Crash handling: CommonApp starts CrashNotifier, which installs CrashHandler. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlingTest {

    @Test
    public void appStartInstallsTheCrashHandler() {
        CrashHandler handler = CrashHandler.getInstance();
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        assertEquals(ReportingInteractionMode.NOTIFICATION, handler.reportMode);
        assertNotNull(handler.context);
    }

    @Test
    public void aSilentCrashIsSavedAndHandedToThePreviousHandler() throws Exception {
        CrashHandler handler = CrashHandler.getInstance();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = (t, e) -> handedOn.set(e);
        handler.defaultHandler = previous;
        handler.setReportMode(ReportingInteractionMode.SILENT);

        IllegalStateException crash = new IllegalStateException("boom in test");
        handler.uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handedOn.get());
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
        // the report file: the crash directory's path followed by the time (the name's parts are hidden).
        // Writing it stops at System.getProperty(hidden "line.separator" key = ""), so it stays empty.
        File dir = new File(handler.getCrashDirectory());
        File report = null;
        for (File f : dir.getParentFile().listFiles()) {
            if (f.getName().startsWith(dir.getName()) && !f.equals(dir)) {
                report = f;
            }
        }
        assertNotNull(report);
        assertEquals(0, report.length());
    }

    @Test
    public void aReportInTheCrashDirectoryIsListedForSending() throws Exception {
        CrashHandler handler = CrashHandler.getInstance();
        assertTrue(new File(handler.getCrashDirectory(), "report").createNewFile());

        assertTrue(Arrays.asList(handler.listCrashFiles()).contains("report"));
    }

    @Test
    public void turningCrashHandlingOffAfterAGarbageCollectionRestoresThePreviousHandler() {
        CrashHandler handler = CrashHandler.getInstance();
        Thread.UncaughtExceptionHandler previous = (t, e) -> { };
        handler.defaultHandler = previous;
        WeakReference<Object> collected = new WeakReference<>(new Object());
        while (collected.get() != null) {
            System.gc();
        }

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(CrashNotifier.KEY_ENABLED, false).commit();

        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
    }
}
