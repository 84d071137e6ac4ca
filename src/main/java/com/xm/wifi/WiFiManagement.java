package com.xm.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calvevan.major.base.utils.CommonApp;

import java.util.ArrayList;
import java.util.List;

import unnamed.ScanCallback;
import unnamed.WifiItem;

/**
 * The WiFi networks around the device, read from the system's WifiManager.
 */
public final class WiFiManagement {

    private static final WiFiManagement INSTANCE = new WiFiManagement();

    public static WiFiManagement getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the networks of the last scan to the callback, marking the one the device is connected to.
     *
     * @param includeHidden also list networks that hide their name
     * @param rescan        ask the system for a new scan first (the user asked to refresh)
     */
    public void scanAllWiFi(@NonNull ScanCallback callback, boolean includeHidden, boolean rescan) {
        WifiManager wifiManager = (WifiManager) CommonApp.getInstance()
                .getSystemService(Context.WIFI_SERVICE);
        List<WifiItem> items = new ArrayList<>();
        if (wifiManager != null) {
            if (rescan) {
                wifiManager.startScan();
            }
            WifiInfo info = wifiManager.getConnectionInfo();
            String connectedBssid = info == null ? null : info.getBSSID();
            List<ScanResult> results = wifiManager.getScanResults();
            if (results != null) {
                for (ScanResult result : results) {
                    if (!includeHidden && TextUtils.isEmpty(result.SSID)) {
                        continue;
                    }
                    boolean connected = result.BSSID != null && result.BSSID.equals(connectedBssid);
                    items.add(new WifiItem(result.SSID == null ? "" : result.SSID, result.level, connected));
                }
            }
        }
        callback.onScanResult(items);
    }
}
