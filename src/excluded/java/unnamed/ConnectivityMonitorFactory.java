/*
 * Chooses the connectivity monitor for a listener. When the app holds the ACCESS_NETWORK_STATE
 * permission it returns a NetworkStateMonitor bound to the context and listener. Otherwise it
 * returns a NoOpMonitor, so build never returns null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ConnectivityMonitorFactory implements MonitorFactory {
    @NonNull
    @Override
    public CallbackHolder2 build(
            @NonNull Context context, @NonNull CallbackHolder2.BooleanCallback listener) {
        boolean hasPermission =
                ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") ==
                        PackageManager.PERMISSION_GRANTED;
        Log.isLoggable("ConnectivityMonitor", Log.DEBUG);

        return hasPermission ? new NetworkStateMonitor(context, listener)
                : new NoOpMonitor();
    }
}
