package com.xm.netstat;

import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.NetSpeed;
import unnamed.TrafficItem;

/**
 * The device's data traffic, as the tool pages show it: the usage-access permission that the
 * figures need, the mobile data used in a time span (in total and per app, from Android's
 * NetworkStatsManager), and the current up and down speed (from the traffic counters).
 */
public final class NetStatsManager {

    /** How long the current speed is measured. */
    private static final long SPEED_SAMPLE_MILLIS = 1000L;

    private NetStatsManager() {
    }

    /** Opens the system page where the user grants this app usage access. */
    public static void requestUsagePermission() {
        Context context = Utils.getApp();
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
            // no such settings page on this device
        }
    }

    /** Whether the app has usage access (needed for the traffic figures). */
    public static boolean checkUsagePermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** Mobile data received and sent by the device between the two times (ms), in bytes; 0 when unknown. */
    public static long trafficTotal(Context context, long startTime, long endTime) {
        NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        if (manager == null) {
            return 0;
        }
        try {
            NetworkStats.Bucket bucket = manager.querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, null,
                    startTime, endTime);
            return bucket == null ? 0 : bucket.getRxBytes() + bucket.getTxBytes();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Mobile data of each app between the two times (ms), most first; empty when unknown. */
    public static List<TrafficItem> trafficList(Context context, long startTime, long endTime) {
        List<TrafficItem> items = new ArrayList<>();
        NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        if (manager == null) {
            return items;
        }
        Map<Integer, long[]> byUid = new LinkedHashMap<>();
        try (NetworkStats stats = manager.querySummary(ConnectivityManager.TYPE_MOBILE, null, startTime, endTime)) {
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (stats != null && stats.hasNextBucket()) {
                stats.getNextBucket(bucket);
                long[] bytes = byUid.get(bucket.getUid());
                if (bytes == null) {
                    bytes = new long[2];
                    byUid.put(bucket.getUid(), bytes);
                }
                bytes[0] += bucket.getRxBytes();
                bytes[1] += bucket.getTxBytes();
            }
        } catch (Exception e) {
            return items;
        }
        PackageManager packageManager = context.getPackageManager();
        for (Map.Entry<Integer, long[]> entry : byUid.entrySet()) {
            String[] packages = packageManager.getPackagesForUid(entry.getKey());
            String packageName = packages != null && packages.length > 0 ? packages[0] : String.valueOf(entry.getKey());
            String appName = packageName;
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                appName = String.valueOf(packageManager.getApplicationLabel(info));
            } catch (PackageManager.NameNotFoundException ignored) {
                // a system uid: its number stands for it
            }
            items.add(new TrafficItem(packageName, appName, entry.getValue()[0], entry.getValue()[1]));
        }
        items.sort((a, b) -> Long.compare(b.getTotal(), a.getTotal()));
        return items;
    }

    /** The device's current down and up speed in bytes per second (measured over a second; call off the main thread). */
    public static NetSpeed currentSpeed() {
        long rxStart = TrafficStats.getTotalRxBytes();
        long txStart = TrafficStats.getTotalTxBytes();
        long start = SystemClock.elapsedRealtime();
        SystemClock.sleep(SPEED_SAMPLE_MILLIS);
        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
        long rx = TrafficStats.getTotalRxBytes() - rxStart;
        long tx = TrafficStats.getTotalTxBytes() - txStart;
        return new NetSpeed(Math.max(0, rx) * 1000 / elapsed, Math.max(0, tx) * 1000 / elapsed);
    }
}
