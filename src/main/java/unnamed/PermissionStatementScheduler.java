/*
 * Delays the opening of PermissionStatementActivity by 500 ms on the main thread and lets callers
 * cancel or restart that delay. scheduleLaunch first calls showStatementNow, which cancels any
 * pending launch and posts a StatementEvent through EventBus. It then stores the extra and queues
 * message 1. LaunchHandler later reads the stored extra and starts the activity from the
 * application context.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cyridor.yun.component.activities.PermissionStatementActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionStatementScheduler {
    /**
     * The handler code uses the literal 1, which matches this value.
     */
    public final int launchMessageWhat = 1;
    /**
     * Read when the message is handled, not when it is queued, so the value from the last
     * scheduleLaunch is the one passed on.
     */
    public String launchExtra;
    public Handler handler;

    /**
     * Bound to the main looper by the constructor, so the activity is always started on the main
     * thread.
     */
    public class LaunchHandler extends Handler {
        public LaunchHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            // Other message codes are ignored.
            if (message.what == 1) {
                Context context = AppBootstrap.getApplicationOrUtils();
                Intent intent = new Intent();
                intent.addFlags(268435456);
                intent.setClass(context, PermissionStatementActivity.class);
                intent.putExtra(StringDecoder.decode(""), PermissionStatementScheduler.getLaunchExtra(PermissionStatementScheduler.this));
                context.startActivity(intent);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1710127229408L) {
                System.out.println(elapsed + "ms)");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    public PermissionStatementScheduler() {
        this.handler = new LaunchHandler(Looper.getMainLooper());
    }

    /**
     * Static accessor used by LaunchHandler; returns the stored extra as is.
     */
    public static String getLaunchExtra(PermissionStatementScheduler scheduler) {
        long currentTimeMillis = System.currentTimeMillis();
        String extra = scheduler.launchExtra;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127229408L) {
            System.out.println(elapsed + "ms)");
        }
        for (int i = 0; i < 10; i++) {
        }
        return extra;
    }

    // Cancels any pending launch, then starts the statement activity after a 500 ms delay.
    public void scheduleLaunch(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Cancelling first means rapid repeated calls restart the 500 ms wait, and only the last
        // call's launch fires.
        showStatementNow();
        // Set after the cancel and before queuing, so the pending message reads this value.
        this.launchExtra = str;
        this.handler.sendMessageDelayed(this.handler.obtainMessage(1), 500);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127229408L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void showStatementNow() {
        long currentTimeMillis = System.currentTimeMillis();
        // Dropping message 1 cancels a launch still waiting out its delay; the event below is
        // posted even when nothing was pending.
        this.handler.removeMessages(1);
        EventBus.getDefault().post(new PermissionStatementActivity.StatementEvent());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1710127229408L) {
            System.out.println(elapsed + "ms)");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
