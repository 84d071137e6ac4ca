package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The launch state that the splash flow keeps between starts: the user's token and ad id from the
 * server, the status, whether the first start and the privacy agreement are done.
 */
public final class AppState {

    private static final String TOKEN = "token";
    private static final String AD_ID = "ad_id";
    private static final String STATUS = "status";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String AD_SHOWN = "ad_shown";
    private static final String AGREED = "agreed";
    private static final String CONSENT = "consent";
    private static final String LAUNCHED = "launched";
    private static final String COLD_START = "cold_start";
    private static final String SPLASH_SHOWN = "splash_shown";
    private static final String APP_KEY = "app_key";

    /** Whether the app may show its launch ad: the tool launch service's last answer. */
    public static boolean isReady;

    private AppState() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(AppState.class.getName(), Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return prefs().getString(TOKEN, "");
    }

    public static void setToken(String token) {
        prefs().edit().putString(TOKEN, token).apply();
    }

    public static void setAdId(String adId) {
        prefs().edit().putString(AD_ID, adId).apply();
    }

    public static int getStatus() {
        return prefs().getInt(STATUS, 0);
    }

    public static void setStatus(int status) {
        prefs().edit().putInt(STATUS, status).apply();
    }

    /** The launch state reported with the statistics: the status the server gave. */
    public static int getState() {
        return getStatus();
    }

    public static boolean isFirstLaunch() {
        return prefs().getBoolean(FIRST_LAUNCH, false);
    }

    public static void setFirstLaunch(boolean done) {
        prefs().edit().putBoolean(FIRST_LAUNCH, done).apply();
    }

    public static boolean isAdShown() {
        return prefs().getBoolean(AD_SHOWN, false);
    }

    public static boolean isAgreed() {
        return prefs().getBoolean(AGREED, false);
    }

    public static void setAgreed(boolean agreed) {
        prefs().edit().putBoolean(AGREED, agreed).apply();
    }

    public static void setConsent(boolean consent) {
        prefs().edit().putBoolean(CONSENT, consent).apply();
    }

    public static void setLaunched(boolean launched) {
        prefs().edit().putBoolean(LAUNCHED, launched).apply();
    }

    public static boolean isColdStart() {
        return prefs().getBoolean(COLD_START, false);
    }

    public static boolean isSplashShown() {
        return prefs().getBoolean(SPLASH_SHOWN, false);
    }

    public static String getAppKey() {
        return prefs().getString(APP_KEY, "");
    }
}
