/*
 * Static helpers that read device and app facts: brand, app label, SIM operator, supported ABIs, a
 * permission check and network availability. Most of them catch any Throwable and return an empty
 * string or a caller-given default instead of throwing. One PackageManager is looked up from the
 * first Context passed in, kept in a static field and reused by the label and permission helpers.
 * The remaining members are native declarations.
 */
package com.net.transfer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import com.calvevan.app.StringDecoder;

public class DeviceUtils2 {
    public static HashMap<String, String> cache = new HashMap<>();

    /**
     * Filled lazily by getPackageManager and never cleared, so every later call reuses the manager
     * from the first Context seen.
     */
    public static PackageManager packageManager;

    public static DeviceConfig helper;

    /**
     * Falls back to MANUFACTURER when BRAND is empty or equals the decoded placeholder value. Any
     * Throwable is logged and yields an empty string.
     */
    public static String getBrand() {
        try {
            String brand = android.os.Build.BRAND;
            if (TextUtils.isEmpty(brand) || brand.equals(StringDecoder.decode(""))) {
                brand = android.os.Build.MANUFACTURER;
            }
            return brand;
        } catch (Throwable e) {
            Logger.logError(e);
        }

        return "";
    }

    public static PackageManager getPackageManager(Context ctx) {
        // The null check has no lock, so two threads racing here may each fetch a manager; the
        // last write wins.
        if (packageManager == null) {
            packageManager = ctx.getPackageManager();
        }

        return packageManager;
    }

    public static String getAppName(Context ctx) {
        try {
            return String.valueOf(ctx.getApplicationInfo().loadLabel(getPackageManager(ctx)));
        } catch (Throwable e) {
            Logger.logError(e);
        }
        return "";
    }

    /** The SIM's operator (MCC+MNC), which picks how the cellular token is asked for. */
    public static String getNetworkType(Context ctx) {
        TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null ? telephonyManager.getSimOperator() : "";
    }

    public static String getAbis() {
        // Below Lollipop SUPPORTED_ABIS is not read, so the array stays empty and the result is an
        // empty string.
        String[] abis = new String[0];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abis = Build.SUPPORTED_ABIS;
        }

        String result = "";
        if (abis != null && abis.length > 0) {
            // Appends the decoded separator after each ABI, including the last one, so a non-empty
            // result ends with the separator.
            for (String current : abis) {
                result += current + StringDecoder.decode("");
            }
        }

        return result;
    }

    public static boolean hasPermission(Context ctx, String permission, boolean defaultVal) {
        // The result reflects the real grant state whenever the check succeeds. defaultVal is
        // returned only when the lookup throws, after logging the error at level 4.
        try {
            return getPackageManager(ctx).checkPermission(
                    permission, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            try {
                Logger.InstanceHolder.instance.logger.printer.log(4, null, null, e);
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
        }
        return defaultVal;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context, boolean defaultVal) {
        try {
            // If the service lookup returns null, the call on cm throws, is swallowed, and
            // defaultVal is returned. A null active network returns false, not the default.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo network = cm.getActiveNetworkInfo();
            return network != null && network.isAvailable();
        } catch (Throwable ignored) {}
        return defaultVal;
    }

    public static String getOrEmpty(HashMap<String, String> map, String key) {
        // A key that is present but mapped to null returns null, not an empty string.
        return map.containsKey(key) ? map.get(key) : "";
    }

    @Java2C.Method2C
    @TargetApi(26)
    public static native String a();

    @Java2C.Method2C
    public static native String a(Context context);

    @Java2C.Method2C
    public static native String a(String key);

    @Java2C.Method2C
    public static native PackageInfo b(String str);

    @Java2C.Method2C
    public static native String b(Context context);

    @Java2C.Method2C
    public static native DeviceConfig d(Context context);

    @Java2C.Method2C
    public static native String d();

    @Java2C.Method2C
    public static native long e(Context context);

    @Java2C.Method2C
    public static native String e();

    @Java2C.Method2C
    public static native String f();

    @Java2C.Method2C
    private static native boolean f(Context context);

    @Java2C.Method2C
    public static native String g();

    @Java2C.Method2C
    public static native long h();

    @Java2C.Method2C
    public static native boolean i();
}
