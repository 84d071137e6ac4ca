package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calvevan.major.R;
import com.cyridor.yun.component.activities.PermissionStatementActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The permission statement as PermissionHelper3 drives it: {@code scheduleLaunch(text)} when it asks for a
 * permission, {@code showStatementNow()} when the answer comes.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionStatementSchedulerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PermissionStatementScheduler scheduler = new PermissionStatementScheduler();

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void statementOpensHalfASecondAfterTheRequestAndClosesOnTheAnswer() {
        scheduler.scheduleLaunch("Location: to find nearby WiFi");
        advance(400);
        assertNull(nextStarted());
        advance(200);
        Intent intent = nextStarted();
        assertEquals(PermissionStatementActivity.class.getName(), intent.getComponent().getClassName());

        PermissionStatementActivity statement = Robolectric.buildActivity(PermissionStatementActivity.class, intent).setup().get();
        assertEquals("Location: to find nearby WiFi",
                ((TextView) statement.findViewById(R.id.permission_statement_text)).getText().toString());
        scheduler.showStatementNow();
        assertTrue(statement.isFinishing());
    }

    @Test
    public void answerWithinHalfASecondMeansNoStatement() {
        scheduler.scheduleLaunch("Storage");
        advance(300);
        scheduler.showStatementNow();
        advance(1000);
        assertNull(nextStarted());
    }

    @Test
    public void aNewRequestRestartsTheWaitAndShowsOnlyItsOwnText() {
        scheduler.scheduleLaunch("first");
        advance(300);
        scheduler.scheduleLaunch("second");
        advance(300);
        assertNull(nextStarted());
        advance(300);
        assertEquals("second", nextStarted().getStringExtra(""));
        assertNull(nextStarted());
    }
}
