package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.calvevan.major.business.systemaction.SystemActionReceiver;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.xm.wifi.thanosfisherman.wifiutils.wifiConnect.WifiConnectionReceiver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import unnamed.ConnectionListener;
import unnamed.SystemActionEvent;

/** J41 SystemActionReceiver (from the manifest) and J36's WifiConnectionReceiver. */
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

    @Test
    public void aSupplicantBroadcastReachesTheWifiReceiverWithoutAVerdict() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> outcomes = new ArrayList<>();
        WifiConnectionReceiver receiver = new WifiConnectionReceiver(new ConnectionListener() {
            @Override
            public void onConnectionSuccess() {
                outcomes.add("success");
            }

            @Override
            public void onConnectionFailed(@NonNull ConnectionErrorCode errorCode) {
                outcomes.add(errorCode);
            }
        }, (WifiManager) context.getSystemService(Context.WIFI_SERVICE));
        context.registerReceiver(receiver, new IntentFilter(""));
        // Android 10+: only an authentication error is reported; its extras' keys are hidden (empty),
        // so the state and the error code share one key and the error code reads as none.
        context.sendBroadcast(new Intent("").putExtra("", (android.os.Parcelable) SupplicantState.DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        context.unregisterReceiver(receiver);
        assertTrue(outcomes.isEmpty());
    }
}
