package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The device's hardware ids that device activation sends: its IMEI, and (asked in the background) the id of each
 * SIM slot. Without the phone-state permission Android gives none.
 */
public class DeviceInfoProvider {

    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    private final Set<String> ids = new LinkedHashSet<>();

    public interface IdReadyListener {
        void onReady(boolean success);
    }

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return Machine.getIMEI(AdCoreConfig.getContext());
    }

    public void requestIds(final Context context, final IdReadyListener listener) {
        ThreadUtils.runInGlobalWorkThread(() -> {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                for (int slot = 0; slot < telephony.getActiveModemCount(); slot++) {
                    try {
                        String id = telephony.getImei(slot);
                        if (!TextUtils.isEmpty(id)) {
                            synchronized (ids) {
                                ids.add(id);
                            }
                        }
                    } catch (SecurityException ignored) {
                        // no phone-state permission: no id of this slot
                    }
                }
            }
            listener.onReady(!getIds().isEmpty());
        });
    }

    public Set<String> getIds() {
        synchronized (ids) {
            return new LinkedHashSet<>(ids);
        }
    }
}
