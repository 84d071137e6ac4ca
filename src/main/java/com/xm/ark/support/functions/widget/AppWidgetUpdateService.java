/*
 * Runs a started, unbound service that keeps home-screen widgets fresh and reacts to widget
 * clicks. On creation it posts message 1 to a handler, which calls NewAppWidget.updateAll and
 * reposts itself every 3000 ms until onDestroy removes it. Each start command may carry extras:
 * the type extra chooses between the 1x1 and 3x1 click handlers, and each handler records a
 * statistics event and writes a log entry.
 */
package com.xm.ark.support.functions.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.statistics.Statistics;

public class AppWidgetUpdateService extends Service {

    /**
     * These constants are the extra keys and type values that onStartCommand reads and matches, so
     * senders must use the same constants.
     */
    public static final String EXTRA_TYPE = StringDecoder.skip("");
    public static final String EXTRA_TARGET_ACTIVITY_FULL_NAME = StringDecoder.skip("");
    public static final String EXTRA_START_DEFAULT_LAUNCH_ACTIVITY = StringDecoder.skip("");
    public static final String TYPE_3X1_CLICK = StringDecoder.skip("");
    public static final String TYPE_1X1_CLICK = StringDecoder.skip("");

    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, which for
     * a Service is the main thread, so widget updates run there.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 1 drives the refresh loop: after each update the same message is posted
            // again with a 3000 ms delay. A service created at 0 s therefore refreshes at 0, 3, 6
            // s and so on.
            if (msg.what == 1) {
                NewAppWidget.updateAll(AppWidgetUpdateService.this);
                sendEmptyMessageDelayed(1, 3000);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    };

    /**
     * Records the 3x1 click as a statistics event and logs it.
     */
    private void handle3x1Click(String targetActivityFullName, boolean isDefaultLaunch) {
        Statistics
                .getInstance(this)
                .onEvent(StringDecoder.skip(""),
                        StringDecoder.skip(""));
        Logger.log(NewAppWidget.TAG, StringDecoder.skip(""));
        if (64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    private void handle1x1Click(String targetActivityFullName, boolean isDefaultLaunch) {
        Statistics
                .getInstance(this)
                .onEvent(StringDecoder.skip(""),
                        StringDecoder.skip(""));
        Logger.log(NewAppWidget.TAG, StringDecoder.skip(""));
        if (64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts the refresh loop once per service instance, because onCreate runs only when the
        // instance is created.
        updateHandler.sendEmptyMessage(1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Returning null refuses binding, so clients can only reach this service through
        // startService.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String tag = NewAppWidget.TAG;
        StringDecoder.skip("");
        // Removing pending message 1 ends the loop; otherwise the handler would keep updating
        // widgets through a destroyed service.
        updateHandler.removeMessages(1);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reports the start command to the analytics helper before the extras are handled.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        String tag = NewAppWidget.TAG;
        StringDecoder.skip("");
        // A sticky restart delivers a null intent
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            String type = extras.getString(EXTRA_TYPE);
            String targetFullName = extras.getString(EXTRA_TARGET_ACTIVITY_FULL_NAME);
            // A missing flag reads as false.
            boolean isDefaultLaunch = extras.getBoolean(EXTRA_START_DEFAULT_LAUNCH_ACTIVITY, false);
            // The constant is the receiver of equals, so a null or unknown type matches neither
            // branch and is ignored.
            if (TYPE_1X1_CLICK.equals(type)) {
                handle1x1Click(targetFullName, isDefaultLaunch);
            } else if (TYPE_3X1_CLICK.equals(type)) {
                handle3x1Click(targetFullName, isDefaultLaunch);
            }
        }
        // The default Service result is sticky, which is why a restart can arrive with a null
        // intent.
        int result = super.onStartCommand(intent, flags, startId);
        if (64 * 1024 * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
