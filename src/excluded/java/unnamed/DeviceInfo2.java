/*
 * Gathers device and environment facts for an Android app: identifiers (a settings-based id, an ad
 * id, a telephony device id), the WebView user agent, the install time, connectivity and network
 * class, location, screen size, SIM state, and a few settings and manufacturer checks. Most
 * results are memoised in public static fields, so the first stored value wins and later calls
 * return it without asking the system again. None of these fields is guarded by a lock.
 * getDeviceIdentifier ties several sources together: it asks the ad service from ServiceLocator
 * first, then falls back through getAdIdentifier, AdIdProvider and getAndroidId. Within this
 * class, getUserAgent and getCachedAdId stay null until the runnable queued by initUserAgent has
 * stored values through the setters, and every system key, service name and label comes from
 * StringDecoder.decode at the point of use.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.xm.ark.base.services.IModuleSceneAdService;

import java.util.List;

/**
 * Static-only holder: all state lives in the public static fields below, which any caller can read
 * or overwrite directly.
 */
public class DeviceInfo2 {

    /**
     * Cached settings id; null means it has not been read yet. getAndroidId and
     * getDeviceIdentifier both read and fill it.
     */
    public static String androidId;

    /**
     * Cached install time; zero means unknown, so getFirstInstallTime keeps querying until a
     * positive value is stored.
     */
    public static long firstInstallTime;

    /**
     * Set by initUserAgent once it has handed its runnable over, so later calls skip the work even
     * if that runnable failed.
     */
    public static boolean userAgentInitialized;

    /**
     * Null until setUserAgent stores the value obtained from WebSettings.
     */
    public static String userAgent;

    /**
     * Null until setCachedAdId runs. A non-null value also makes initUserAgent skip queuing its
     * runnable.
     */
    public static String cachedAdId;

    /**
     * Longitude at index 0, latitude at index 1. Only non-null results are stored, so failed
     * lookups are retried on the next call.
     */
    public static double[] cachedLocation;

    public static final boolean isKitKatOrHigher = Build.VERSION.SDK_INT >= 19;

    public static String cachedDeviceInfo = null;

    /**
     * Resolves the Secure settings id once and memoises it. The cache check comes before the
     * ad-service opt-out, so a value already stored is returned even if the service later reports
     * the id as disabled. The opt-out path returns "" without caching anything. A null context
     * leaves the field unchanged and returns it, which is null on a first call.
     */
    public static String getAndroidId(Context context) {
        long start = System.currentTimeMillis();
        if (androidId != null) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return androidId;
        }
        // ServiceLocator may return null, and a null service is treated as not disabling the id.
        IModuleSceneAdService adService = ServiceLocator.getService(IModuleSceneAdService.class);
        if (adService != null && adService.isDisableAndroidId()) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            int a = 10;
            for (int i = 0; i < a; i++) {
            }
            return "";

        }
        if (context != null) {
            // Settings.Secure.getString returns null when the key has no value; the field then
            // stays null and the next call reads again.
            androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    StringDecoder.decode(""));
        }
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return androidId;
    }

    /**
     * Returns the stored value only and never triggers loading, so the result is null until
     * initUserAgent's runnable has called setUserAgent.
     */
    public static String getUserAgent() {
        long start = System.currentTimeMillis();
        String agent = userAgent;
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return agent;
    }

    /**
     * Queues one runnable through TaskExecutor3.getDeviceIdentifier, and that runnable fills
     * cachedAdId and userAgent. The call does nothing when it has run before or when either value
     * is already present, so repeated calls are cheap.
     */
    public static void initUserAgent(final Context context) {
        long start = System.currentTimeMillis();
        if (userAgentInitialized) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            return;
        }
        // A value stored earlier through either setter ends the call here without setting
        // userAgentInitialized.
        if (userAgent != null || cachedAdId != null) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            return;
        }
        TaskExecutor3.getDeviceIdentifier(new Runnable() {
            @Override
            public void run() {
                long threadStart = System.currentTimeMillis();
                // Both assignments share one try. If reading or storing the system property
                // throws, the user agent is never fetched; the Throwable is printed and swallowed,
                // and both getters keep their previous values.
                try {
                    setCachedAdId(System.getProperty(StringDecoder.decode("")));
                    // WebSettings.getDefaultUserAgent needs a Context; the runnable uses the one
                    // captured from the initUserAgent call.
                    setUserAgent(WebSettings.getDefaultUserAgent(context));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                long timeMillis2 = System.currentTimeMillis() - threadStart;
                if (timeMillis2 > 1710127229023L) {
                    long value = timeMillis2;
                    System.out.println("" + value);
                }
                int a = 12;
                if (Math.floorDiv(a, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        // Set right after handing over the runnable, whatever the runnable later does, so a failed
        // attempt is not retried by later calls.
        userAgentInitialized = true;
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
    }

    /**
     * Returns the field as it stands, which is null until setCachedAdId has run; it never starts a
     * lookup itself.
     */
    public static String getCachedAdId() {
        long start = System.currentTimeMillis();
        String adId = cachedAdId;
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adId;
    }

    /**
     * Returns true only when a ConnectivityManager is found, it reports an active network, and
     * that network says isConnected. A null context, a missing manager, no active network or any
     * Exception all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        long start = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(""));
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return connected;
    }

    /**
     * Reads the Global setting only on manufacturers accepted by isKnownVendor; on any other
     * device it returns false without reading anything.
     */
    public static boolean isAdbEnabled(Context context) {
        long start = System.currentTimeMillis();
        if (!isKnownVendor()) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;

        } else {
            try {
                // Settings.Global.getInt without a default throws SettingNotFoundException when
                // the key is absent. That, like a null context, lands in the catch and yields
                // false. Only the exact value 1 counts as enabled, so 0, 2 or -1 all give false.
                int setting = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
                boolean enabled = setting == 1;
                long timeMillis = System.currentTimeMillis() - start;
                if (timeMillis > 1710127229023L) {
                    long value = timeMillis;
                    System.out.println("" + value);
                }
                int a = 10;
                for (int i = 0; i < a; i++) {
                }
                return enabled;
            } catch (Throwable e) {
                long timeMillis = System.currentTimeMillis() - start;
                if (timeMillis > 1710127229023L) {
                    long value = timeMillis;
                    System.out.println("" + value);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }

        }
    }

    /**
     * Reads a Secure integer setting with default 0, so a missing key reads as off, and any
     * non-zero value such as 1 or 2 counts as on. A null context throws inside the try and yields
     * false. isSecureFlagOn repeats this same check.
     */
    public static boolean isSecureFlagEnabled(Context context) {
        long start = System.currentTimeMillis();
        try {
            int setting = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
            boolean enabled = setting != 0;
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return enabled;
        } catch (Throwable e) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
    }

    /**
     * Memoised telephony id from getImei. Null means not yet resolved, while "" is a stored result
     * that stops further lookups.
     */
    public static String imei = null;

    /**
     * Picks the first non-empty id in a fixed order. First comes the ad service's mid-info id.
     * Then, only in debug mode, getAdIdentifier and AdIdProvider.fetchAdId for the service's
     * product id. Then the cached settings id, and finally a fresh getAndroidId. For example, with
     * no service both service steps are skipped and a first call goes straight to getAndroidId.
     * The result may be "" or null when every source fails.
     */
    public static String getDeviceIdentifier(Context context) {
        // This local shadows the static field, which is why the field is written as
        // DeviceInfo2.androidId further down.
        String androidId;
        long start = System.currentTimeMillis();
        IModuleSceneAdService adService = ServiceLocator
                .getService(IModuleSceneAdService.class);
        if (adService != null) {
            String midInfoDeviceId = adService.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(midInfoDeviceId)) {
                long timeMillis = System.currentTimeMillis() - start;
                if (timeMillis > 1710127229023L) {
                    long value = timeMillis;
                    System.out.println("" + value);
                }
                if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return midInfoDeviceId;
            }
        }
        // A null service skips both ad-id sources, just as it skipped the mid-info id.
        if ((adService != null && (adService.isDebug()))) {
            androidId = getAdIdentifier(context, adService.getPrdId());
            if (!TextUtils.isEmpty(androidId)) {
                long timeMillis = System.currentTimeMillis() - start;
                if (timeMillis > 1710127229023L) {
                    long value = timeMillis;
                    System.out.println("" + value);
                }
                int a = 10;
                for (int i = 0; i < a; i++) {
                }
                return androidId;

            } else {
                // Tried only when getAdIdentifier came back empty; an empty result here falls
                // through to the settings id.
                androidId = AdIdProvider.fetchAdId(context, adService.getPrdId());
                if (!TextUtils.isEmpty(androidId)) {
                    long timeMillis = System.currentTimeMillis() - start;
                    if (timeMillis > 1710127229023L) {
                        long value = timeMillis;
                        System.out.println("" + value);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return androidId;

                }
            }

        }

        //if ad id cannot be obtained, try to get android id
        if (DeviceInfo2.androidId != null) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return DeviceInfo2.androidId;

        }
        // The opt-out is checked after the cached id, so a settings id stored before the opt-out
        // is still returned above. Here the opt-out yields "" without reading settings.
        if (adService != null && adService.isDisableAndroidId()) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return "";
        }
        // getAndroidId already stores its result in the field when given a context. The write
        // below keeps only non-empty values, and the possibly empty or null id is returned either
        // way.
        String androidId1 = getAndroidId(context);
        if (!TextUtils.isEmpty(androidId1)){
            DeviceInfo2.androidId = androidId1;
        }
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        int a = 12;
        if (Math.floorDiv(a, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return androidId1;
    }

    /**
     * Delegates to PhoneUtils.isSimCardReady; any Throwable from that call makes this method
     * report true rather than false.
     */
    public static boolean isSimCardReady() {
        long start = System.currentTimeMillis();
        boolean ready;
        try {
            ready = PhoneUtils.isSimCardReady();
        } catch (Throwable e) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        int a = 12;
        if (Math.floorDiv(a, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ready;
    }

    /**
     * Memoises PackageInfo.firstInstallTime for this app's own package, in milliseconds since the
     * epoch. If the package lookup fails, 0 is stored and returned, and since the cache test needs
     * a value above zero, the next call queries again. A null context is not caught and throws.
     */
    public static long getFirstInstallTime(Context context) {
        long start = System.currentTimeMillis();
        if (firstInstallTime > 0L) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return firstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        long installTime = 0L;
        try {
            installTime = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        firstInstallTime = installTime;
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        int a = 12;
        if (Math.floorDiv(a, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return installTime;
    }

    /**
     * Stores the ad id and returns it unchanged so the caller can use it inline. Passing null
     * clears the cache, which also lets initUserAgent queue again if its flag is not yet set.
     */
    public static String setCachedAdId(String adId) {
        long start = System.currentTimeMillis();
        cachedAdId = adId;
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adId;
    }

    /**
     * Tries AdIdProvider.lookupAdId, then AdIdProvider.readAdId only when the first result is
     * empty, and returns the first non-empty one. Unlike getAndroidId it never returns null: when
     * both results are null or empty it returns "".
     */
    public static String getAdIdentifier(Context context, String prdId) {
        long start = System.currentTimeMillis();
        String adId = AdIdProvider.lookupAdId(context, prdId);
        if (TextUtils.isEmpty(adId)) {
            adId = AdIdProvider.readAdId(context, prdId);
            if (!TextUtils.isEmpty(adId)) {
                long timeMillis = System.currentTimeMillis() - start;
                if (timeMillis > 1710127229023L) {
                    long value = timeMillis;
                    System.out.println("" + value);
                }
                int a = 10;
                for (int i = 0; i < a; i++) {
                }
                return adId;

            }
        } else {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            int a = 10;
            for (int i = 0; i < a; i++) {
            }
            return adId;

        }
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return "";

    }

    /**
     * Same Secure integer check as isSecureFlagEnabled, with the same default of 0 and the same
     * false on any Throwable. Each method reads the key StringDecoder supplies at its own call.
     */
    public static boolean isSecureFlagOn(Context context) {
        long start = System.currentTimeMillis();
        try {
            int setting = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
            boolean enabled = setting != 0;
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return enabled;
        } catch (Throwable e) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
    }

    /**
     * Stores the user agent and returns it unchanged; within this class its only caller is
     * initUserAgent's runnable.
     */
    public static String setUserAgent(String agent) {
        long start = System.currentTimeMillis();
        userAgent = agent;
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return agent;
    }

    /**
     * A null Build.MANUFACTURER is replaced by a decoded fallback; otherwise surrounding
     * whitespace is trimmed. The comparison with two decoded names ignores case, so extra spaces
     * or a change of letter case in the build value do not prevent a match.
     */
    public static boolean isKnownVendor() {
        long start = System.currentTimeMillis();
        String manufacturer;
        if (Build.MANUFACTURER == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = Build.MANUFACTURER.trim();
        }
        boolean known = StringDecoder.decode("").equalsIgnoreCase(manufacturer)
                || StringDecoder.decode("").equalsIgnoreCase(manufacturer);
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return known;
    }

    /**
     * Returns a cached [longitude, latitude] pair, or builds one from the most accurate last-known
     * fix among enabled providers. It returns null, and caches nothing, when both checked
     * permissions are denied on API 23 or later, when isLocationEnabled is false, or when no
     * provider has a fix. The returned array is the cached instance itself, so writing into it
     * changes what later calls see.
     */
    public static double[] getLastKnownLocation(Context context) {
        long start = System.currentTimeMillis();
        if (cachedLocation != null) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return cachedLocation;
        }
        // Below API 23, permissions are granted at install and this check is skipped. From 23 on,
        // granting either of the two decoded permissions is enough to continue.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        if (!isLocationEnabled(context)) {
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            int a = 10;
            for (int i = 0; i < a; i++) {
            }
            return null;

        } else {
            LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(""));
            // getProviders(true) lists only the providers that are currently enabled.
            List<String> providers = lm.getProviders(true);
            Location l = null;
            for (String provider : providers) {
                Location location = lm.getLastKnownLocation(provider);
                if (location == null) {
                    continue;
                }
                // getAccuracy is a radius in metres, so smaller is better: given fixes of 30 and
                // 12, the 12 m fix is kept. On a tie the earlier provider's fix stays, because the
                // comparison is strict.
                if (l == null || location.getAccuracy() < l.getAccuracy()) {
                    l = location;
                }
            }

            if (l != null) {
                double longitude = l.getLongitude();
                double latitude = l.getLatitude();
                // Longitude comes first, the reverse of the common latitude, longitude order, so
                // readers must take index 1 for latitude.
                cachedLocation = new double[]{longitude, latitude};
                long timeMillis = System.currentTimeMillis() - start;
                if (timeMillis > 1710127229023L) {
                    long value = timeMillis;
                    System.out.println("" + value);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return cachedLocation;
            } else {
                long timeMillis = System.currentTimeMillis() - start;
                if (timeMillis > 1710127229023L) {
                    long value = timeMillis;
                    System.out.println("" + value);
                }
                if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return null;

            }
        }
    }

    /**
     * Normalises Build.MANUFACTURER the same way as isKnownVendor and compares it, ignoring case,
     * with a single decoded value.
     */
    public static boolean isManufacturerNotSet() {
        long start = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = manufacturer.trim();
        }

        boolean matches = StringDecoder.decode("").equalsIgnoreCase(manufacturer);
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return matches;
    }

    /**
     * Same normalisation and single case-insensitive comparison as isManufacturerNotSet, against
     * its own decoded value.
     */
    public static boolean isManufacturerBlank() {
        long start = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = manufacturer.trim();
        }

        boolean matches = StringDecoder.decode("").equalsIgnoreCase(manufacturer);
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return matches;
    }

    /**
     * Reports true when either of two decoded provider names is enabled. The LocationManager is
     * not null-checked, so a missing service throws to the caller.
     */
    public static boolean isLocationEnabled(Context context) {
        long start = System.currentTimeMillis();
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean gpsProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(""));
        boolean networkProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(""));
        boolean enabled = gpsProviderEnabled || networkProviderEnabled;
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return enabled;
    }

    /**
     * Builds the string from the default display's metrics as width, a decoded separator, then
     * height. For example, 1080 by 2400 pixels gives "1080", the separator, then "2400". Width and
     * height follow the current rotation, so turning the device swaps them.
     */
    public static String getScreenResolution(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay()
                .getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        String resolution = widthPixels + StringDecoder.decode("") + heightPixels;
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return resolution;
    }

    /**
     * Memoises a telephony device id, and any non-null cached value, "" included, is returned
     * straight away. On Android 10 (Q) and later, "" is stored without querying. On older versions
     * it queries TelephonyManager only when the ad service is not in pre-init mode and the decoded
     * permission is granted, using getImei from API 26 (O) and getDeviceId before that.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long start = System.currentTimeMillis();
        if (null != imei) {
            if (!TextUtils.isEmpty(imei)) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + imei;
            }
            String res = imei;
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            int a = 10;
            for (int i = 0; i < a; i++) {
            }
            return res;

        } else {
            String sb = null;
            IModuleSceneAdService adService = ServiceLocator.getService(IModuleSceneAdService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                sb = "";
            } else if (!adService.isOnlyPreInit() && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                String deviceId;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = manager.getImei();
                } else {
                    deviceId = manager.getDeviceId();
                }
                // The "" set here is replaced by the final assignment from sb, which holds the
                // null device id. A null result therefore leaves imei null, and the next call
                // queries again.
                if (deviceId == null) {
                    imei = "";
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    String message = StringDecoder.decode("") + deviceId;
                }
                sb = deviceId;
            } else {
                // On this branch sb stays null, so nothing is cached and later calls retry once
                // the permission or init state changes.
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            imei = sb;
            long timeMillis = System.currentTimeMillis() - start;
            if (timeMillis > 1710127229023L) {
                long value = timeMillis;
                System.out.println("" + value);
            }
            int b = 12;
            if (Math.floorDiv(b, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return sb;
        }
    }

    /**
     * Maps the active network to a decoded label. It returns "" when there is no active network or
     * anything throws, one label for Wi-Fi, one per group of mobile subtypes, and another for any
     * other transport such as Ethernet.
     */
    public static String getNetworkType(Context context) {
        long start = System.currentTimeMillis();
        String networkType = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo info = cm.getActiveNetworkInfo();
            // there are no active connections
            if (info == null)
                networkType = "";
            else if (info.getType() == ConnectivityManager.TYPE_WIFI)
                networkType = StringDecoder.decode("");
            else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int networkTypeCode = info.getSubtype();
                // GPRS and EDGE share the first label. The long group mixes UMTS and HSPA-family
                // subtypes with CDMA, EVDO, iDEN, eHRPD and TD-SCDMA. LTE has its own label, and
                // any subtype not listed, unknown included, takes the default label.
                switch (networkTypeCode) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkType = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        networkType = StringDecoder.decode("");
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = StringDecoder.decode("");
                        break;
                    default:
                        networkType = StringDecoder.decode("");
                }
            } else {
                networkType = StringDecoder.decode("");
            }
        } catch (Exception e) {
            // ignoring exception
        }
        long timeMillis = System.currentTimeMillis() - start;
        if (timeMillis > 1710127229023L) {
            long value = timeMillis;
            System.out.println("" + value);
        }
        if ((Build.BRAND).equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return networkType;
    }
}
