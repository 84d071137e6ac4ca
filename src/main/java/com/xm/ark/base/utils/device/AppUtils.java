/*
 * Static helpers around the Android PackageManager and intents: they look up installed packages
 * and their labels, icons, versions and install times, find the current process name, and start
 * the browser, camera, dialer, settings, installer and other apps. Most lookups catch failures and
 * return a neutral value (null, 0, an empty string or false) instead of throwing. Installation
 * runs through gotoInstall, which calls createInstallIntent and then startActivitySafely.
 * getCurProcessName tries several strategies in turn, ending with
 * getCurrentProcessNameByActivityThread. The only in-memory state is a cached install time, while
 * the first-launch time is kept in shared preferences, and the action, key and path strings come
 * from StringDecoder.decrypt.
 */
package com.xm.ark.base.utils.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * Cache for getUserInstallTime. A value of 0 means "not loaded yet", so a failed lookup leaves
     * it at 0 and the next call queries PackageManager again.
     */
    private static long sInstallTime;


    /**
     * The action and MIME type come from StringDecoder.decrypt. The flags are set before the
     * checks, so a null context or a missing or non-regular file still yields an intent, only
     * without data. When context is non-null, file must be non-null, because file.exists() is
     * called on it directly.
     */
    public static Intent createInstallIntent(Context context, File file) {
        Intent releaseinstall = new Intent(StringDecoder.decrypt(""));
        // The read-URI grant lets the receiving activity open a content URI. NEW_TASK is required
        // because gotoInstall starts this intent from the application context, not an activity.
        releaseinstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context != null && file.exists() && file.isFile()) {
            Uri data = null;
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decrypt(""), file);
            } else {
                data = Uri.fromFile(file);
            }

            releaseinstall.setDataAndType(data, StringDecoder.decrypt(""));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return releaseinstall;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return releaseinstall;
    }


    /**
     * Collects the package names of installed packages whose flags lack FLAG_SYSTEM. It returns
     * null, not an empty list, when context is null, so callers must check for null.
     */
    public static List<String> getAllInstallPackage(Context context) {
        List<String> pkgNames = new ArrayList<>();
        if (context == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        List<PackageInfo> packageList = context.getPackageManager()
                .getInstalledPackages(0);
        for (PackageInfo packageInfo : packageList) {
            // Bit test on the flags. An updated system app still carries FLAG_SYSTEM, so it is
            // excluded as well.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                pkgNames.add(packageInfo.packageName);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return pkgNames;
    }


    /**
     * A stored value of 0 counts as "not recorded". The first call writes the current time in
     * milliseconds, and every later call returns that same stamp until the preferences are
     * cleared. The keys read and written here must decode to the same string, or the stamp is
     * rewritten on each call.
     */
    public static long getAppFirstLaunchTime(Context context) {
        SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(context, StringDecoder.decrypt(""));
        long firstTimeStamp = prefenceUtils.getLong(StringDecoder.decrypt(""));
        if (firstTimeStamp == 0) {
            firstTimeStamp = System.currentTimeMillis();
            prefenceUtils.putLong(StringDecoder.decrypt(""), firstTimeStamp);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return firstTimeStamp;
    }

    /**
     * Returns null for null arguments, for an unknown package (NameNotFoundException is caught as
     * Exception), or when loading the drawable runs out of memory.
     */
    public static Drawable getAppIcon(Context ctx, String pkgName) {
        if (ctx == null || pkgName == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
        Drawable icon;
        try {
            PackageManager pm = ctx.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            icon = applicationInfo.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        } catch (OutOfMemoryError e) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return icon;
    }

    /**
     * Returns the icon's resource id inside that package's own resources, not a drawable, so it
     * resolves only against that package's Resources. 0 means either no icon or a failed lookup.
     */
    public static int getAppIconRes(Context ctx, String pkgName) {
        int iconRes = 0;
        if (ctx == null || pkgName == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }
        try {
            PackageManager pm = ctx.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            int icon = applicationInfo.icon;
            iconRes = icon;
        } catch (Exception e) {
            e.printStackTrace();
            for (int i = 0; i < 10; i++) {}
            return 0;
        } catch (OutOfMemoryError e) {
            for (int i = 0; i < 10; i++) {}
            return 0;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return iconRes;
    }

    /**
     * There is no null check here. A null ctx throws NullPointerException inside the try, which is
     * caught, so the result is "" just as for an unknown package.
     */
    public static String getAppName(Context ctx, String pkgName) {
        String appName = "";
        try {
            PackageManager pm = ctx.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            String label = pm.getApplicationLabel(applicationInfo).toString();
            appName = label;
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {}
        return appName;
    }

    /**
     * Reads the deprecated int versionCode field, which holds only the lower 32 bits of the long
     * version code. A failure yields 0.
     */
    public static int getAppVersionCode(Context ctx, String pkgName) {
        int versionCode = 0;
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);
            int i = packageInfo.versionCode;
            versionCode = i;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return versionCode;
    }

    /**
     * versionName is null when the manifest declares none, so callers may get null as well as ""
     * on failure.
     */
    public static String getAppVersionName(Context ctx, String pkgName) {
        String versionName = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);
            String str = packageInfo.versionName;
            versionName = str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {}
        return versionName;
    }


    /**
     * Looks up the icon of one specific activity. An unknown component throws
     * NameNotFoundException, and that exception and an OutOfMemoryError both lead to null.
     */
    public static Drawable getComponentIcon(Context ctx, ComponentName comp) {
        if (ctx == null || comp == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        Drawable icon;
        try {
            PackageManager pm = ctx.getPackageManager();
            icon = pm.getActivityIcon(comp);
        } catch (Exception e) {
            e.printStackTrace();
            icon = null;
        } catch (OutOfMemoryError e) {
            icon = null;
        }
        if (icon == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return icon;
    }


    /**
     * Tries three strategies in order: Application.getProcessName on API 28 or later, then the
     * first line of a file whose path is built from decoded strings around the pid, then a scan of
     * the running processes. For example, on API 27, a file line "  app:remote " returns
     * "app:remote" after trimming. A non-null process list with no matching pid returns null, and
     * only a null list falls through to reflection.
     */
    public static String getCurProcessName(Context context) {
        String curProcessName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            curProcessName = Application.getProcessName();
            if (!TextUtils.isEmpty(curProcessName)) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return curProcessName;
            }
        }

        try {
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decrypt("") + android.os.Process.myPid() + StringDecoder.decrypt(""))));
            // readLine returns null on an empty file, so trim() throws NullPointerException. The
            // catch below swallows it and control moves on to the process scan.
            curProcessName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(curProcessName)) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return curProcessName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fall back to matching the current pid against the running app processes
        int pid = android.os.Process.myPid();
        // This step is outside any try. If the decoded service name does not give an
        // ActivityManager, the cast throws ClassCastException to the caller, and if it gives null,
        // the next call throws NullPointerException.
        ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decrypt(""));


        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    curProcessName = process.processName;
                    for (int i = 0; i < 10; i++) {}
                    return curProcessName;
                }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        } else {
            curProcessName = getCurrentProcessNameByActivityThread();
        }

        for (int i = 0; i < 10; i++) {}
        return curProcessName;
    }


    /**
     * Loads a class named by a decoded string through the framework class loader without
     * initializing it, then calls a no-argument method, also named by a decoded string, and keeps
     * the result only if it is a String. Every Throwable is swallowed, including a missing class
     * or method and anything the call throws, and the result is then null.
     */
    public static String getCurrentProcessNameByActivityThread() {
        String processName = null;
        try {
            Class<?> activityThread = Class.forName(StringDecoder.decrypt(""),
                    false, Application.class.getClassLoader());
            Method method = activityThread.getDeclaredMethod(StringDecoder.decrypt(""));
            method.setAccessible(true);
            // Passing null as the receiver works only for a static method. For an instance method
            // it throws, and the empty catch turns that into a null result.
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return processName;
    }


    /**
     * Besides null arguments, the result is also null when the package is not installed or has no
     * launcher activity.
     */
    public static Intent getIntentForPkgname(String pkgName, Context ctx) {
        if (pkgName == null || ctx == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return intent;
    }


    /**
     * Returns this app's first install time in milliseconds since the epoch. The value is cached
     * after the first successful lookup, so later calls skip PackageManager, and on failure 0 is
     * returned and retried next time.
     */
    public static long getUserInstallTime(Context context) {
        if (sInstallTime != 0) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return sInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = pi.firstInstallTime;
            StringDecoder.decrypt("");
            String sInfo = StringDecoder.decrypt("") + firstInstallTime + StringDecoder.decrypt("") + pi.lastUpdateTime;
            sInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long installTime = sInstallTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return installTime;
    }


    /**
     * Returns true only if startActivity did not throw. If no app handles the URI,
     * ActivityNotFoundException is caught and the result is false. A null ctx also fails inside
     * the try and gives false.
     */
    public static boolean gotoBrowser(Context ctx, String url) {
        if (url == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        boolean success = false;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decrypt(""), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                ctx.startActivity(intent);
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return success;
    }


    /**
     * With the decoded permission granted, it starts the decoded action, and that start is not
     * guarded, so a missing handler throws to the caller. Without the permission, an Activity
     * context asks for it with request code 1001, which comes back in the activity's
     * permission-result callback. Any other context does nothing.
     */
    public static void gotoCamera(Context ctx) {
        if (ContextCompat.checkSelfPermission(ctx, StringDecoder.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decrypt(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } else {
            if (ctx instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) ctx,
                        new String[]{StringDecoder.decrypt("")}, 1001);
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * context must be non-null here, even though createInstallIntent tolerates null. If the file
     * is missing, the returned intent has no data but is still started, and the result tells
     * whether any activity accepted it.
     */
    public static boolean gotoInstall(Context context, File file) {
        Intent installIntent = createInstallIntent(context, file);
        boolean actSec = startActivitySafely(context.getApplicationContext(), installIntent);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return actSec;
    }


    /**
     * Unguarded start: a device with no handler for the decoded action throws to the caller
     * instead of returning.
     */
    public static void gotoPhoneCall(Context ctx) {
        Intent intent = new Intent(StringDecoder.decrypt(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Goes through startActivitySafely and ignores its result, so a device without this settings
     * screen gets a silent no-op.
     */
    public static void gotoUsageSetting(Context ctx) {
        Intent intent = new Intent(StringDecoder.decrypt(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(ctx, intent);
        for (int i = 0; i < 10; i++) {}
    }


    /**
     * An explicit intent targeting cn resolves to at least one entry only when cn names an
     * existing activity. Any exception and any empty or null result give false.
     */
    public static boolean isActivity(Context ctx, ComponentName cn) {
        if (ctx != null && cn != null) {
            try {
                PackageManager pm = ctx.getPackageManager();
                Intent toCheck = new Intent();
                toCheck.setComponent(cn);

                List<ResolveInfo> lr = pm.queryIntentActivities(toCheck, 0);
                if (lr != null) {
                    if (!lr.isEmpty()) {
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        } else {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException for a missing package. The empty catch leaves
     * packageInfo null, which gives false.
     */
    public static boolean isAppInstall(Context ctx, String pkgName) {
        if (ctx == null || pkgName == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = ctx.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
        }
        boolean installed = packageInfo != null;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return installed;
    }


    /**
     * Checks whether any activity can handle a view-style intent built from a decoded action and
     * URI, since resolveActivity returns null when none matches. context must be non-null.
     */
    public static boolean isInstallAlipay(Context context) {
        Uri uri = Uri.parse(StringDecoder.decrypt(""));
        Intent intent = new Intent(StringDecoder.decrypt(""), uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        boolean installed = componentName != null;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return installed;
    }

    /**
     * The launch intent from PackageManager already carries FLAG_ACTIVITY_NEW_TASK, so a
     * non-activity context works. If the package has no launch intent, the null intent makes
     * startActivity fail inside the try, and the result is false.
     */
    public static boolean launchApp(Context context, String pkgName) {
        boolean success = false;
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(pkgName));
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return success;
    }


    /**
     * Catches exceptions such as ActivityNotFoundException, SecurityException, or the runtime
     * error raised when a non-activity context starts an intent without NEW_TASK, and reports
     * false instead of crashing.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
        for (int i = 0; i < 10; i++) {}
        return true;
    }


    /**
     * Takes an ApplicationInfo directly, so no lookup by name is needed. loadLabel falls back to
     * the package name when no label is set, so the result is rarely empty. Nothing here is
     * caught.
     */
    public static String getAppName(Context context, ApplicationInfo ai) {
        String appName = "";
        if (context == null || ai == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return appName;
        }
        CharSequence charSequence = ai.loadLabel(context.getPackageManager());
        if (charSequence != null) {
            appName = charSequence.toString();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return appName;
    }


    /**
     * Unlike the overload that takes a package name, there is no try, so an OutOfMemoryError while
     * loading the icon reaches the caller. loadIcon gives the default icon when the app has none.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo ai) {
        if (context == null || ai == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        PackageManager manager = context.getPackageManager();
        Drawable icon = ai.loadIcon(manager);
        for (int i = 0; i < 10; i++) {}
        return icon;
    }
}
