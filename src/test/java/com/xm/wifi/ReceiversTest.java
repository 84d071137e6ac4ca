package com.xm.wifi;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.calvevan.major.business.systemaction.SystemActionReceiver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import unnamed.SystemActionEvent;

/** SystemActionReceiver (from the manifest). */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(SystemActionEvent event) {
        events.add(event);
    }

    @Test
    public void theSystemActionReachesTheEventBusAndOtherActionsDoNot() {
        Context context = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        try {
            // the action the receiver waits for is a hidden string: empty here
            context.sendBroadcast(new Intent("").setClass(context, SystemActionReceiver.class));
            context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON).setClass(context, SystemActionReceiver.class));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
    }
}
