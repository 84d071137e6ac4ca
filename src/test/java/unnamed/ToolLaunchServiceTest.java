package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.xm.ark.base.services.ModuleServicesTest;

import kotlin.Unit;

/**
 * The tool launch service asks the server whether the launch ad may show, at most every 15 s. The server's
 * URL is hidden (""), so every ask fails: a failure lets the ad show and opens no 15-second window.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolLaunchServiceTest {

    @Test
    public void aFailedAskLetsTheAdShowAndTheNextAskGoesToTheServerAgain() {
        ToolLaunchServiceImpl service = new ToolLaunchServiceImpl();
        List<Boolean> answers = new ArrayList<>();
        kotlin.jvm.functions.Function1<Boolean, Unit> record = answer -> {
            answers.add(answer);
            return Unit.INSTANCE;
        };
        AppState.isReady = false;

        service.tryShowAd(record);
        assertTrue(answers.isEmpty()); // asked the server: the answer comes later
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), answers);
        assertTrue(AppState.isReady);

        // within 15 s of the failed ask: no stored answer is used, the server is asked again
        service.tryShowAd(record);
        assertEquals(1, answers.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, true), answers);
    }

    @Test
    public void preparingTheSplashPreloadsTheAppsAdAndGoesOnWhenItFails() throws InterruptedException {
        List<String> done = new ArrayList<>();
        new ToolLaunchServiceImpl().prepareSplash(RuntimeEnvironment.getApplication(), () -> {
            done.add("ready");
            return Unit.INSTANCE;
        });
        // the app's ad position is hidden: the preload fails (on the SDK's threads), and the launch goes on
        ModuleServicesTest.await(() -> !done.isEmpty());
        assertEquals(List.of("ready"), done);
        assertEquals(AdManager.IDLE, AdManager.getState());
    }
}
