package risk.device.state.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens, while the app is in the foreground, for the system event the risk checks watch; when it comes the
 * device's risk state is out of date and is asked for again.
 */
public class DeviceStateReceiver extends BroadcastReceiver {

    public final Context context;

    public DeviceStateReceiver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new DeviceStateCache(context).markDirty(true);
    }
}
