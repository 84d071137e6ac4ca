/*
 * Gathers device, SIM, network, screen, locale and app-package facts for the rest of the SDK,
 * mostly as strings, reading them from Android system services and settings. Several lookups are
 * cached in static fields that are filled lazily and have no locking: IMEI, MAC, Android ID,
 * location, install time, the tablet flag and the two user agents. Some methods ask the
 * IModuleSceneAdService from ModuleService whether to skip an identifier: pre-init only, the
 * disable-Android-ID flag, debug mode, or a device id it already holds. initUserAgent must run,
 * and its worker must finish, before the user-agent getters return anything but null. userA turns
 * an Android ID from NetSeverUtils into a two-way split of users.
 */
package com.xm.ark.base.utils.device;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static. Values cached here persist for the whole process and are never cleared.
 */
public class Machine {
    /**
     * Despite the name, this is true on KitKat (API 19) itself as well as on later releases,
     * because the test is >=. It is read once, when the class loads.
     */
    public static final boolean IS_SDK_ABOVE_KITKAT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * Written only by the worker started in initUserAgent. Until that worker finishes, or if it
     * throws, it stays null.
     */
    private static String sUserAgentWeb;
    private static String sUserAgentHttp;
    /**
     * Set as soon as the user-agent job is scheduled, not when it completes, so it means
     * "requested" rather than "available".
     */
    private static boolean sHasGetUA;
    /**
     * Marks that sIsTablet holds a computed answer. Before that, sIsTablet's default false carries
     * no meaning.
     */
    private static boolean sCheckTablet;
    private static boolean sIsTablet;
    /**
     * Null means "not resolved yet" and makes getIMEI look again. On API 29 and above it becomes a
     * cached empty string.
     */
    private static String sImei = null;
    /**
     * Only a non-null result is stored. An empty string returned by the hardware or default path
     * is cached like any other value.
     */
    private static String sMac = null;
    private static String sAndroidId;
    /**
     * When set, holds {longitude, latitude} in that order, which is the reverse of the usual
     * lat/long order.
     */
    private static double[] sLocation;
    /**
     * Zero means "not loaded". A lookup that fails also leaves zero, so the next call tries again.
     */
    private static long sfirstInstallTime;


    /**
     * 是否是HW手机
     */
    public static boolean isHwPhone() {

        // A null manufacturer is replaced by a string from StringDecoder.skip. Otherwise
        // surrounding spaces are trimmed, so a value padded with spaces still matches below.
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.skip("");
        } else {
            manufacturer = manufacturer.trim();
        }

        // True when the manufacturer equals either of two strings from StringDecoder.skip,
        // ignoring case.
        boolean result = StringDecoder.skip("")
                .equalsIgnoreCase(manufacturer)
                || StringDecoder.skip("")
                .equalsIgnoreCase(manufacturer);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * 是否是华为share已经开启
     */
    public static boolean isOpenHwShare(Context context) {

        // The setting is read only on devices that pass isHwPhone; every other device gets false
        // without touching Settings.
        if (isHwPhone()) {
            try {
                // Settings.Global.getInt without a default throws SettingNotFoundException when
                // the key is absent. The catch below turns that, and any other failure, into
                // false.
                int switchStatus = Settings.Global.getInt(context.getContentResolver(), StringDecoder.skip(""));
                // Only the exact value 1 counts as on. For example, 0 or 2 both give false.
                boolean isOpen = switchStatus == 1;
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return isOpen;
            } catch (Throwable e) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }
        }
        for (int i = 0; i < 10; i++) {}
        return false;
    }

    /**
     * 是否是vivo手机
     */
    public static boolean isVivoPhone() {

        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.skip("");
        } else {
            manufacturer = manufacturer.trim();
        }

        // Unlike isHwPhone, only one candidate string is compared here, ignoring case.
        boolean result = StringDecoder.skip("")
                .equalsIgnoreCase(manufacturer);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * 是否打开开发者模式
     */
    public static boolean isOpenDevelopmentSettings(Context context) {
        boolean mode;
        try {
            // The default of 0 means a missing setting reads as off. Any non-zero stored value
            // counts as on, and any exception gives false.
            mode = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.skip("")
                    , 0) != 0;
        } catch (Throwable e) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mode;
    }

    /**
     * 打开usb调试
     */
    public static boolean isOpenUsbDebug(Context context) {
        boolean mode;
        try {
            // Same pattern as isOpenDevelopmentSettings, with a different setting key: a missing
            // key reads 0 (off), non-zero means on, and an exception returns false.
            mode = (Settings.Secure.getInt(context.getContentResolver(), StringDecoder.skip(""),
                    0) != 0);
        } catch (Throwable e) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return mode;
    }

    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {

        // 采用cache
        if (sImei != null) {
            // A cached empty string from the API 29+ branch is returned here as-is, so later calls
            // skip the permission and service checks.
            if (!TextUtils.isEmpty(sImei)) {
                StringDecoder.skip("");
                StringDecoder.skip("");
            }
            for (int i = 0; i < 10; i++) {}
            return sImei;
        }

        String strIMEI = null;
        // The service is used below without a null check, so on API levels under 29 this method
        // needs ModuleService to supply the service.
        IModuleSceneAdService sceneService = ModuleService.getService(IModuleSceneAdService.class);
        // On API 29 and above the method does not query telephony at all. The empty result is
        // cached and returned.
        if (Build.VERSION.SDK_INT >= 29) {
            StringDecoder.skip("");
            StringDecoder.skip("");
            strIMEI = "";
        } else if (sceneService.isOnlyPreInit() || ContextCompat.checkSelfPermission(context,
                StringDecoder.skip(""))
                != PackageManager.PERMISSION_GRANTED) {
            StringDecoder.skip("");
            StringDecoder.skip("");
        } else {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.skip(""));

            // getImei exists from Android O (API 26); older releases use getDeviceId. No exception
            // is caught here, so a SecurityException from either call reaches the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                strIMEI = tm.getImei();
            } else {
                strIMEI = tm.getDeviceId();
            }

            // The empty string stored here is replaced by the assignment after this block, which
            // writes strIMEI (null). A device reporting no IMEI therefore stays uncached.
            if (strIMEI == null) {
                sImei = "";
                StringDecoder.skip("");
                StringDecoder.skip("");
            } else {
                StringDecoder.skip("");
                StringDecoder.skip("");
            }
        }
        sImei = strIMEI;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return strIMEI;
    }

    /**
     * 获取运营商信息
     */
    public static String getCnUser(Context context) {
        // This StringDecoder string is what the caller gets for a null context or for any
        // Throwable, including a null TelephonyManager.
        String CN_USER = StringDecoder.skip("");
        try {
            if (context != null) {
                TelephonyManager tManager = (TelephonyManager) context
                        .getSystemService(StringDecoder.skip(""));
                // getSimOperator gives the SIM's MCC+MNC digits, and can be empty when no SIM is
                // ready. Whatever it returns replaces the default.
                String suv = tManager.getSimOperator();
                CN_USER = suv;
            }
        } catch (Throwable e) {
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return CN_USER;
    }

    public static String getIMSI(Context context) {
        // The check uses the app's targetSdkVersion from its manifest, not the device's SDK_INT.
        // An app targeting Q on an older phone still takes the early return.
        int sdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            StringDecoder.skip("");
            StringDecoder.skip("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return StringDecoder.skip("");
        }
        // Without the permission named by the StringDecoder string, the method returns the same
        // kind of default string as the target-Q branch.
        if (ContextCompat.checkSelfPermission(context,
                StringDecoder.skip(""))
                != PackageManager.PERMISSION_GRANTED) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return StringDecoder.skip("");
        }

        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(StringDecoder.skip(""));
        // getSubscriberId may return null, for example with no SIM, and that null is returned
        // unchanged. A SecurityException here is not caught.
        String str = tm.getSubscriberId();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return str;

    }

    private static boolean isPad(Context context) {
        // Masks out the size bits of screenLayout and compares them to LARGE. Example: an XLARGE
        // tablet gives 4, which is >= 3, so true; a NORMAL phone gives 2, so false.
        boolean result = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static String getMac(Context context) {
        if (sMac != null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sMac;
        }
        String mac = null;
        // The MAC source depends on the device release. Below M (API 23) it comes from WifiInfo.
        // At exactly API 23 a shell command's output is used. From API 24 it is read from a named
        // network interface.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = getMacDefault(context);
        } else if (Build.VERSION.SDK_INT < 24) {
            mac = getMacAddress();

        } else {
            mac = getMacFromHardware();
        }

        // Only a null result skips the cache. Empty strings from getMacDefault (null context) or
        // getMacFromHardware (failure) are cached and returned from then on.
        if (mac != null) {
            sMac = mac;
        }
        for (int i = 0; i < 10; i++) {}
        return mac;
    }


    private static String getMacDefault(Context context) {
        String mac;
        if (context == null) {
            for (int i = 0; i < 10; i++) {}
            return "";
        }

        // Uses the application context when asking for the service. If getSystemService yields
        // null, the NullPointerException from getConnectionInfo is caught below, info stays null,
        // and the method returns null.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.skip(""));
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        mac = info.getMacAddress();
        // Upper-casing with Locale.ENGLISH keeps hex letters stable regardless of the device
        // locale. A locale-sensitive mapping could turn 'i'-type letters into other characters.
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return mac;
    }

    private static String getMacAddress() {

        String macSerial = null;
        String str = "";
        try {
            // Runs the command given by the StringDecoder string and takes only the first line of
            // its standard output. The result is null if exec or reading fails.
            Process pp = Runtime.getRuntime().exec(StringDecoder.skip(""));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // str starts as the empty string so the loop runs at least once. The loop ends either
            // on the first non-null line, which is trimmed and kept, or when readLine returns null
            // at end of stream, leaving macSerial null.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
        } catch (IOException ex) {

            ex.printStackTrace();
        }

        for (int i = 0; i < 10; i++) {}
        return macSerial;
    }

    private static String getMacFromHardware() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface;
            // 查找指定名称的网卡
            do {
                // Scans interfaces until one's name matches the StringDecoder string, ignoring
                // case. If none matches, nextElement throws NoSuchElementException, which the
                // outer catch turns into an empty string. A null enumeration fails the same way.
                networkInterface = interfaces.nextElement();
                if (networkInterface == null) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return "";
                }
            } while (!networkInterface.getName().equalsIgnoreCase(StringDecoder.skip("")));

            // Interfaces without a hardware address, such as loopback, give null, and this method
            // returns an empty string for them.
            byte[] macBytes = networkInterface.getHardwareAddress();
            if (macBytes == null) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return "";
            }

            StringBuilder builder = new StringBuilder();
            for (byte b : macBytes) {
                // Each byte is formatted with the same StringDecoder format string. The last
                // character of the built text is then removed, so whatever the format leaves after
                // the final byte is trimmed. An empty byte array skips the removal and yields an
                // empty string.
                builder.append(String.format(StringDecoder.skip(""), b));
            }
            if (!TextUtils.isEmpty(builder)) {
                builder.deleteCharAt(builder.length() - 1);
            }
            String mac = builder.toString();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return mac;
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }
    }


    /**
     * Whether the device has a connected network.
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkOK(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both end as false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @SuppressLint("MissingPermission")
    public static boolean isWifiEnable(Context context) {
        if (context != null) {
            try {
                // A failed cast or a service error is caught. In those cases the method falls
                // through to false.
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(StringDecoder.skip(""));
                if (cm != null) {
                    NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                    if (activeNetworkInfo != null
                            && activeNetworkInfo.isConnected()) {
                        // True only when the active network is both connected and of type WIFI. A
                        // connected mobile network returns false.
                        if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    public static String getIPAddress(Context context) {
        // This StringDecoder string is returned when there is no ConnectivityManager, no connected
        // network, a network type other than mobile or Wi-Fi, or no IPv4 address found.
        String defaultIp = StringDecoder.skip("");
        NetworkInfo info = null;
        ConnectivityManager connMgr = (ConnectivityManager) (context.getApplicationContext())
                .getSystemService(StringDecoder.skip(""));
        if (connMgr == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return defaultIp;
        }
        info = connMgr.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // On mobile data the method returns the first non-loopback IPv4 address found while
            // walking all interfaces in enumeration order. That address is not necessarily on the
            // cellular interface itself.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    for (Enumeration<NetworkInterface> en = NetworkInterface
                            .getNetworkInterfaces(); en.hasMoreElements(); ) {
                        NetworkInterface intf = en.nextElement();
                        for (Enumeration<InetAddress> enumIpAddr = intf
                                .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                String hostAddress = inetAddress.getHostAddress();
                                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                return hostAddress;
                            }
                        }
                    }
                } catch (SocketException ex) {
                    ex.printStackTrace();
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                // On Wi-Fi the address comes from WifiInfo as a packed int and is turned into text
                // by intIP2StringIP.
                WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                        .getSystemService(StringDecoder.skip(""));
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    int ip = wifiInfo.getIpAddress();

                    String ipString = intIP2StringIP(ip);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return ipString;
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return defaultIp;
    }

    private static String intIP2StringIP(int ip) {

        // The lowest byte becomes the first part. Example: 0x0100A8C0 splits into 192 (0xC0), 168
        // (0xA8), 0 and 1, joined in that order with the StringDecoder separators.
        int i1 = (ip & 0xFF);
        int i2 = ((ip >> 8) & 0xFF);
        int i3 = ((ip >> 16) & 0xFF);
        int i4 = ((ip >> 24) & 0xFF);

        String ipString = i1 + StringDecoder.skip("")
                + i2 + StringDecoder.skip("")
                + i3 + StringDecoder.skip("")
                + i4;
        for (int i = 0; i < 10; i++) {}
        return ipString;
    }

    public static double[] getLocation(Context context) {
        if (sLocation != null) {
            for (int i = 0; i < 10; i++) {}
            return sLocation;
        }

        // On M and later, the method gives up only when both location permissions are denied;
        // either one is enough to continue. Below M no permission check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (ContextCompat.checkSelfPermission(context, StringDecoder.skip("")) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, StringDecoder.skip("")) != PackageManager.PERMISSION_GRANTED)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        if (!isLocationServiceOpen(context)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        LocationManager mLocationManager = (LocationManager) context.getSystemService(StringDecoder.skip(""));
        Location bestLocation = null;
        // Only enabled providers are asked for their last known fix. No new fix is requested, so
        // the result may be stale or missing.
        List<String> providers = mLocationManager.getProviders(true);
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // Accuracy is a radius in meters, so the smaller value wins. Example: network at 30 m
            // and GPS at 8 m gives the GPS fix.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        if (bestLocation != null) {
            // Stores longitude first and latitude second, and caches only a successful fix. A null
            // result leaves sLocation unset, so the next call searches again.
            double[] location = {bestLocation.getLongitude(), bestLocation.getLatitude()};
            sLocation = location;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return location;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    private static boolean isLocationServiceOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.skip(""));
        // Both provider names come from StringDecoder strings. Location counts as on when either
        // provider is enabled.
        boolean gps = lm.isProviderEnabled(StringDecoder.skip(""));
        boolean network = lm.isProviderEnabled(StringDecoder.skip(""));
        if (gps || network) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    public static String getAndroidId(Context context) {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service != null) {
            // A non-empty device id from the service always wins, even over the cached sAndroidId
            // and the disable flag.
            String deviceId = service.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return deviceId;
            }
        }
        // In debug mode, the clipboard and provider sources are tried first, then AndroidIdUtils.
        // None of these results are stored in sAndroidId.
        if (service != null && service.isDebug()) {
            String deviceIdDebug = getAndroidIdFromDebugApp(context, service.getPrdId());
            if (!TextUtils.isEmpty(deviceIdDebug)) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return deviceIdDebug;
            }
            String androidId = AndroidIdUtils.getAndroidId(context, service.getPrdId());
            if (!TextUtils.isEmpty(androidId)) {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return androidId;
            }
        }
        // A cached id is returned before isDisableAndroidId is consulted. Once an id is cached,
        // turning the flag on no longer blanks the result here.
        if (sAndroidId != null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sAndroidId;
        }

        if (service != null && service.isDisableAndroidId()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }
        // getDeviceAndroidId repeats the cache and disable checks itself. The assignment below
        // caches only a non-empty value.
        String androidId = getDeviceAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            sAndroidId = androidId;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return androidId;
    }

    public static String getAndroidIdFromDebugApp(Context context, String prdId) {
        // The clipboard source is tried before the provider, and the first non-empty result is
        // returned. With neither available, the result is an empty string, never null.
        String androidId = AndroidIdUtils.getAndroidIdFromClip(context, prdId);
        if (!TextUtils.isEmpty(androidId)) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return androidId;
        }
        String androidIdPrd = AndroidIdUtils.getAndroidIdFromProvider(context, prdId);
        if (!TextUtils.isEmpty(androidIdPrd)) {
            for (int i = 0; i < 10; i++) {}
            return androidIdPrd;
        }
        for (int i = 0; i < 10; i++) {}
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceAndroidId(Context context) {
        if (sAndroidId != null) {
            for (int i = 0; i < 10; i++) {}
            return sAndroidId;
        }
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service != null && service.isDisableAndroidId()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return "";
        }
        String id = null;
        if (context != null) {
            // Reads the Settings.Secure string named by the StringDecoder string and caches it
            // even when it is null. Because the cache test is "not null", a null read is retried
            // on the next call.
            id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.skip(""));
            sAndroidId = id;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    public static String getDisplay(Context context) {

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)
                context.getSystemService(StringDecoder.skip(""));
        // Display.getMetrics reports the area available to the app. On many devices this can be
        // smaller than the physical panel, because system bars are left out.
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Width comes first, then the StringDecoder separator, then height. For example, 1080 and
        // 2340 are joined in that order.
        String display = width + StringDecoder.skip("") + height;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return display;
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Same default-display metrics as getDisplay, returning only the width in pixels.
        WindowManager wm =
                (WindowManager)context.getSystemService(StringDecoder.skip(""));
        wm.getDefaultDisplay().getMetrics(dm);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return dm.widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Same default-display metrics as getDisplay, returning only the height in pixels.
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecoder.skip(""));
        wm.getDefaultDisplay().getMetrics(dm);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return dm.heightPixels;
    }

    public static String buildVersion(Context context) {
        PackageManager manager;
        PackageInfo info;
        String version = "";
        try {
            manager = context.getPackageManager();
            // Flags 0 request the basic package info for this app. versionName can be null if the
            // manifest sets none.
            info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return version;
    }

    public static int buildVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Reads the int versionCode field. If the lookup fails, the result stays 0.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return versionCode;
    }

    public static String buildNetworkState(Context context) {
        String netWorkType;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(StringDecoder.skip(""));
            NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network gives an empty string, and so does any exception, including a null
            // ConnectivityManager.
            if (info == null) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netWorkType = StringDecoder.skip("");
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are grouped into three named buckets. GPRS and EDGE form one.
                // The listed UMTS, CDMA, EVDO, HSPA-family, iDEN, eHRPD and TD-SCDMA types form
                // another. LTE is on its own. Any other subtype, including unknown values, gets
                // the default string.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netWorkType = StringDecoder.skip("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netWorkType = StringDecoder.skip("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netWorkType = StringDecoder.skip("");
                        break;
                    default:
                        netWorkType = StringDecoder.skip("");
                        break;
                }
            } else {
                // Connected types that are neither Wi-Fi nor mobile, such as Ethernet or
                // Bluetooth, share one label.
                netWorkType = StringDecoder.skip("");
            }
        } catch (Exception e) {
            return "";
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return netWorkType;
    }

    public static long getInstallTime(Context context) {
        long firstInstallTime = 0;
        if (sfirstInstallTime > 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return sfirstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // firstInstallTime is in milliseconds since the epoch and stays the same across app
            // updates, so caching it is stable. A NameNotFoundException leaves 0, and 0 is never
            // treated as cached.
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sfirstInstallTime = firstInstallTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return firstInstallTime;
    }

    public static int getNumberOfCPUCores() {
        // Not cached. The number of available processors can change while the process runs, for
        // example when cores are taken offline.
        int cores = Runtime.getRuntime().availableProcessors();
        for (int i = 0; i < 10; i++) {}
        return cores;
    }

    /**
     * 手机安装的应用是否有过使用统计的相关权限。
     */
    public static boolean isStatAccessPermissionSet(Context context) {
        // Releases below KitKat are reported as having access without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context
                    .getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.skip(""));
            appOpsManager.checkOpNoThrow(StringDecoder.skip(""),
                    applicationInfo.uid, applicationInfo.packageName);
            // The result counts only when the mode is exactly MODE_ALLOWED. MODE_DEFAULT,
            // MODE_IGNORED and MODE_ERRORED all give false, as does any exception.
            int mode = appOpsManager.checkOpNoThrow(StringDecoder.skip(""),
                    applicationInfo.uid, applicationInfo.packageName);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * 获取国家码。
     */
    public static String local(Context context) {
        String local = null;

        try {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(StringDecoder.skip(""));
            if (tel != null) {
                local = tel.getSimCountryIso();
            }

        } catch (Throwable e) {
        }

        // Falls back to the default locale's country when the SIM gives null or an empty string.
        // toLowerCase here uses the default locale, and the result can still be empty if the
        // locale has no country.
        if (local == null || local.equals("")) {
            local = Locale.getDefault().getCountry().toLowerCase();
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return local;
    }

    /**
     * 语言
     */
    public static String language(Context context) {

        Locale locale = Locale.getDefault();

        String language = null;
        try {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(StringDecoder.skip(""));
            if (tel != null) {
                // The SIM country is used only when it is non-empty. It is then combined with the
                // locale's language through the StringDecoder format string, both parts
                // lower-cased.
                language = tel.getSimCountryIso();
                if (language != null && !language.equals("")) {
                    language = String.format(StringDecoder.skip(""), locale.getLanguage()
                            .toLowerCase(), language.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }

        // Without a SIM country, the default locale's own language and country fill the same
        // format.
        if (language == null || language.equals("")) {
            language = String.format(StringDecoder.skip(""), locale.getLanguage()
                    .toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (language == null) {
            language = StringDecoder.skip("");
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return language;
    }

    public static String getUserAgentWeb() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Null until the worker started by initUserAgent has finished successfully.
        return sUserAgentWeb;
    }

    public static String getUserAgentHttp() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Null until initUserAgent's worker has read the system property, which itself can be
        // null.
        return sUserAgentHttp;
    }

    public static void initUserAgent(final Context context) {

        // Skips scheduling a second job once one has been requested, or once either user agent is
        // already known.
        if (sHasGetUA) {
            return;
        }
        if (sUserAgentWeb != null || sUserAgentHttp != null) {
            return;
        }

        // 放在子线程中处理。
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The HTTP agent is a JVM system property named by the StringDecoder string.
                    // The web agent comes from WebSettings.getDefaultUserAgent. If the second call
                    // throws, the first value may already be set.
                    sUserAgentHttp = System.getProperty(StringDecoder.skip(""));
                    sUserAgentWeb = WebSettings.getDefaultUserAgent(context);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        // Set right after scheduling, so a failed worker is never retried and both getters can
        // stay null for the life of the process.
        sHasGetUA = true;
    }

    /**
     * 判断是否pad
     */
    public static boolean isTablet(Context context) {

        // The first answer is kept for the process lifetime. A later configuration change that
        // alters screenLayout does not change the result.
        if (sCheckTablet) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return sIsTablet;
        }

        sCheckTablet = true;
        sIsTablet = isPad(context);

        for (int i = 0; i < 10; i++) {}
        return sIsTablet;
    }

    /**
     * SIM卡是否就绪。
     */
    public static boolean isSimCardReady() {

        // The default is true, so any Throwable from PhoneUtils reports the SIM as ready.
        boolean result = true;
        try {
            result = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        return result;
    }

    public static boolean singularUserA() {
        // Calls userA(true). A device whose id ends in an odd character code is therefore in group
        // A, and an empty id puts it outside.
        boolean userA = userA(true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return userA;
    }

    /**
     * 按AndroidId末位奇偶区分用户。
     */
    public static boolean userA(boolean def) {
        // The service result is used without a null check. A null Application gives an empty id,
        // which leads to false.
        Application cxt = ModuleService.getService(IModuleSceneAdService.class).getApplication();
        String id = "";
        if (cxt == null) {
            id = "";
        } else {
            id = NetSeverUtils.getAndroidId(cxt);
        }

        // An empty id returns false whatever def is, so the split covers only devices with a known
        // id.
        if (TextUtils.isEmpty(id)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

        // The parity of the last character's code decides the branch: odd keeps def, even flips
        // it. Example: '7' is 55 (odd), so def is unchanged; '4' is 52 (even) and 'a' is 97 (odd),
        // so '4' flips def and 'a' keeps it.
        char iV = id.charAt(id.length() - 1);
        def = iV % 2 != 1 ? !def : def;
        StringDecoder.skip("");
        StringDecoder.skip("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return def;
    }
}
