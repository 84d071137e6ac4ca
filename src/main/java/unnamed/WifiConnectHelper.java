package unnamed;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Connection checks and retries used while a WiFi connection attempt runs.
 */
public final class WifiConnectHelper {

    /** Whether the device is connected to the access point with this BSSID. */
    public static boolean isAlreadyConnected(@NonNull WifiManager wifiManager, @Nullable String bssid) {
        if (bssid == null) {
            return false;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        return info != null && bssid.equals(info.getBSSID());
    }

    /** Enables the saved network of this scan result again and reconnects to it. */
    public static boolean reconnect(@NonNull WifiManager wifiManager, @Nullable ScanResult scanResult) {
        if (scanResult == null) {
            return false;
        }
        WifiConfiguration config = WifiNetworkHelper.findNetworkForScan(wifiManager, scanResult);
        if (config == null) {
            return false;
        }
        return wifiManager.enableNetwork(config.networkId, true) && wifiManager.reconnect();
    }

    /** A WEP key given as hex digits (10, 26 or 58 of them) is used as it is. */
    public static boolean isValidWepKey(@Nullable String key) {
        if (key == null) {
            return false;
        }
        int length = key.length();
        if (length != 10 && length != 26 && length != 58) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (Character.digit(key.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
