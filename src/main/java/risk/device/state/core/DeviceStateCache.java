package risk.device.state.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the device's risk state must be asked for again (its last answer is out of date).
 */
public class DeviceStateCache {

    private final SharedPreferences preferences;

    public DeviceStateCache(Context context) {
        preferences = context.getSharedPreferences(DeviceStateCache.class.getName(), Context.MODE_PRIVATE);
    }

    public void markDirty(boolean dirty) {
        preferences.edit().putBoolean("dirty", dirty).apply();
    }
}
