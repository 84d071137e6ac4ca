/*
 * Measures how long the user stays on an activity and reports it. onPageEnter stores a resolved
 * title and the start time in static fields. onPageExit turns the elapsed time into whole seconds,
 * reports it with the entry and exit titles through reportPageStay, and then clears both fields.
 * Both hooks skip activities outside the main process. Titles come from getPageTitle, which tries
 * a fixed class-to-title list, then a reflective lookup on web view pages, then the activity
 * title, and finally the class simple name.
 */
package com.calvevan.major.module.appQuit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.calvevan.major.R;
import com.calvevan.major.module.aboutus.AboutusActivity;
import com.calvevan.major.module.login.LoginActivity;
import com.calvevan.major.module.login.SelectDeviceActivity;
import com.calvevan.major.module.main.MainActivity;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.support.functions.setting.SettingActivity;
import com.xm.wifi.activity.ARouterShellActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils3;
import unnamed.ChannelFlagChecker;
import unnamed.SensorsTrackKt;
import com.calvevan.app.StringDecoder;
import unnamed.UroiReporter;

public class AppQuitUtils {

    /**
     * Epoch milliseconds of the last onPageEnter; set back to 0 after an exit.
     */
    public static long startTime;
    /**
     * Title captured at the last onPageEnter. It is empty when no page is open, which makes
     * reportPageStay skip the report.
     */
    public static String pageName = "";
    /**
     * Anonymous ArrayList subclass, filled at class load with fixed titles for five activities;
     * findTitleByClass checks it first.
     */
    public static ArrayList<AppClassInfo> appClassList = new ArrayList() {
        {
            add(new AppClassInfo(MainActivity.class, StringDecoder.decode("")));
            add(new AppClassInfo(AboutusActivity.class, StringDecoder.decode("")));
            add(new AppClassInfo(SettingActivity.class, StringDecoder.decode("")));
            add(new AppClassInfo(LoginActivity.class, StringDecoder.decode("")));
            add(new AppClassInfo(SelectDeviceActivity.class, StringDecoder.decode("")));
        }
    };

    public static boolean isMainProcess(Activity activity) {
        String processName = AppUtils3.getProcessName(activity);
        // An unknown process name, or any process not named after the package, counts as not main,
        // so tracking runs only in the main process.
        if (TextUtils.isEmpty(processName) || !processName.equals(activity.getPackageName())) {
            return false;
        }
        return true;
    }

    public static String getPageTitle(Activity activity) {
        String webTitle = null;
        if (activity == null) {
            return StringDecoder.decode("");
        }
        // An entry in appClassList takes priority over every other title source.
        String customTitle = findTitleByClass(activity);
        if (!TextUtils.isEmpty(customTitle)) {
            return customTitle;
        }
        if (activity instanceof CommonWebViewActivity) {
            String webTitle1 = getWebPageTitle((CommonWebViewActivity) activity);
            if (!TextUtils.isEmpty(webTitle1)) {
                // Web page titles are returned with a decoded prefix.
                return StringDecoder.decode("") + webTitle1;
            }
        }
        CharSequence title = activity.getTitle();
        if (title != null) {
            webTitle = activity.getTitle().toString();
        }
        // 如果为空或者title为APP名称，那么过滤掉
        if (!TextUtils.isEmpty(webTitle) && !webTitle.equals(activity.getString(R.string.app_name))) {
            webTitle = webTitle;
        } else {
            // Falls back to the class simple name, so a page with no distinctive title still gets
            // a usable name.
            webTitle = activity.getClass().getSimpleName();
        }
        return webTitle;
    }

    /**
     * 获得web页面的标题名称
     */
    public static String getWebPageTitle(CommonWebViewActivity activity) {
        try {
            // getDeclaredField searches only the runtime class, not its superclasses. Three fields
            // are tried in order until one yields a non-empty title, and the second is read as a
            // TextView whose text is cast to String.
            Field tvTitle = activity.getClass().getDeclaredField(StringDecoder.decode(""));
            tvTitle.setAccessible(true);
            String title = (String) tvTitle.get(activity);
            if (TextUtils.isEmpty(title)) {
                tvTitle = activity.getClass().getDeclaredField(StringDecoder.decode(""));
                tvTitle.setAccessible(true);
                title = (String) ((TextView) tvTitle.get(activity)).getText();
            }
            if (TextUtils.isEmpty(title)) {
                tvTitle = activity.getClass().getDeclaredField(StringDecoder.decode(""));
                tvTitle.setAccessible(true);
                title = (String) tvTitle.get(activity);
            }
            return title;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any reflection failure, such as a missing field or a value of another type, ends here
        // with a decoded fallback.
        return StringDecoder.decode("");
    }

    /**
     * 上报页面停留时长
     */
    public static void onPageExit(Activity activity) {
        if (!isMainProcess(activity) || isIgnoredPage(activity)) return;

        try {
            // Integer division truncates: entering at 10000 ms and exiting at 75500 ms gives 65
            // seconds. A clock set backwards would give a negative value, which is clamped to 0.
            int differ = (int) ((System.currentTimeMillis() - startTime) / 1000);
            if (differ < 0) differ = 0;
            String title = getPageTitle(activity);
            // The title stored at entry is passed first and the title resolved now second,
            // matching reportPageStay's pageTitle and pageName parameters.
            reportPageStay(activity, pageName, title, differ);

            // Clearing pageName means a later exit with no fresh enter reports nothing.
            pageName = "";
            startTime = 0;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportPageStay(Context context, String pageTitle, String pageName, int permanenceDifferSeconds) {
        // Both strings must be non-empty, which also drops exits that have no matching enter.
        if (TextUtils.isEmpty(pageTitle) || TextUtils.isEmpty(pageName)) {
            return;
        }
        // Entry titles that contain a decoded marker also fire a separate tracking event.
        if (pageTitle.contains(StringDecoder.decode(""))) SensorsTrackKt.trackEventPair(ARouterShellActivity.eventName, StringDecoder.decode(""));
        // The payload holds the duration in seconds and both titles under three decoded keys, and
        // UroiReporter then dispatches it.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), permanenceDifferSeconds);
            object.put(StringDecoder.decode(""), pageTitle);
            object.put(StringDecoder.decode(""), pageName);
            if (ChannelFlagChecker.isEnabled()) {
                StringDecoder.decode("");
                object.toString();
            }
            UroiReporter.getInstance(context).dispatch(StringDecoder.decode(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String findTitleByClass(Activity activity) {
        if (appClassList != null) {
            for (AppClassInfo info : appClassList) {
                // This compares exact classes, so a subclass of a listed activity does not match.
                if (info.getClassName().equals(activity.getClass())) {
                    return info.getTitle();
                }
            }
        }
        // null tells getPageTitle to try the next title source.
        return null;
    }

    public static void onPageEnter(Activity activity) {
        if (!isMainProcess(activity) || isIgnoredPage(activity)) return;

        // A second onPageEnter before onPageExit overwrites the previous page's title and start
        // time, so that page is never reported.
        String title = getPageTitle(activity);
        pageName = title;
        startTime = System.currentTimeMillis();
    }

    public static boolean isIgnoredPage(Activity activity) {
        // Returns false for every activity, so only the process check filters pages.
        return false;
    }
}
