/*
 * Static helpers for an Android context. They read a package's version name, version code and
 * label, check whether a package is installed or an intent resolves, start apps and open files
 * through intents, and find the current process name. Failed lookups catch exceptions and return
 * empty, zero, false or null instead. openFile chains createFileIntent into startActivitySafely,
 * and getProcessName can fall back to getProcessNameByReflection. No state is kept between calls.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils3 {

    // Looks up the current process name through reflection.
    public static String getProcessNameByReflection() {
        long startTime = System.currentTimeMillis();
        String processName = null;

        try {
            // Loads the named class through Application's class loader without running its static
            // initializer, then looks up a declared method with no parameters; both names are
            // decoded at run time.
            Method declaredMethod = Class.forName(StringCodec.decode(""), false, Application.class.getClassLoader()).getDeclaredMethod(StringCodec.decode(""));

            declaredMethod.setAccessible(true);

            // Passing null as the receiver works only for a static method. A result that is not a
            // String, including null, leaves processName null, and any Throwable in these steps is
            // swallowed with the same outcome.
            Object invoke = declaredMethod.invoke(null);

            if (invoke instanceof String) {

                processName = (String) invoke;
            }
        } catch (Throwable throwable) {

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229022L) {
            System.out.println(elapsed + "ms)");
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return processName;
    }

    /**
     * Returns the package's versionName, or the empty string after printing the stack trace when
     * getPackageInfo throws, as it does for an unknown package.
     */
    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {

            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229022L) {
            System.out.println(elapsed + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return versionName;
    }

    public static boolean isIntentResolvable(Context context) {
        long startTime = System.currentTimeMillis();
        boolean resolvable = false;

        // Both the URI and the intent action come from decoded strings; resolveActivity returns
        // null when no installed activity matches, which leaves the result false.
        Uri uri = Uri.parse(StringCodec.decode(""));
        Intent intent = new Intent(StringCodec.decode(""), uri);

        if (intent.resolveActivity(context.getPackageManager()) != null) {

            resolvable = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229022L) {
            System.out.println(elapsed + "ms)");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return resolvable;
    }

    /**
     * Returns false after printing the stack trace when startActivity throws any Exception, and
     * true otherwise; true means only that the call did not throw.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229022L) {
                System.out.println(elapsed + "ms)");
            }

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229022L) {
            System.out.println(elapsed + "ms)");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Tries sources in order and returns the first usable name: Application.getProcessName on API
     * 28 and above, then the first line of a per-pid file, then the running-process list matched
     * by pid, and reflection last.
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        String processName;

        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            // An empty name from the API does not end the search; control drops to the file
            // lookup.
            if (!TextUtils.isEmpty(processName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127229022L) {
                    System.out.println(elapsed + "ms)");
                }

                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return processName;
            }
        }

        // Falls back to reading the name from a file built from the process id.
        String nameFromFile;
        try {
            // The path is a decoded prefix, the current pid, then a decoded suffix, so the file
            // read differs per process id.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringCodec.decode("") + android.os.Process.myPid() + StringCodec.decode(""))));

            // readLine returns null for an empty file, so trim then throws NullPointerException.
            // The catch below turns that into a fall-through to the process list.
            nameFromFile = bufferedReader.readLine().trim();

            bufferedReader.close();

            if (!TextUtils.isEmpty(nameFromFile)) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710127229022L) {
                    System.out.println(elapsed + "ms)");
                }

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return nameFromFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int myPid = android.os.Process.myPid();

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(StringCodec.decode(""))).getRunningAppProcesses();

        // Only a null list reaches the reflection fallback. A non-null list without an entry for
        // this pid returns null at once, so reflection is not tried in that case.
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {

                if (runningAppProcessInfo.pid == myPid) {
                    processName = runningAppProcessInfo.processName;

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1710127229022L) {
                        System.out.println(elapsed + "ms)");
                    }

                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return processName;
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229022L) {
                System.out.println(elapsed + "ms)");
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }

        processName = getProcessNameByReflection();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229022L) {
            System.out.println(elapsed + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return processName;
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launcher activity or is
     * unknown. Any Exception raised while starting is printed and reported as false.
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean launched;
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            launched = true;
        } catch (Exception e) {
            e.printStackTrace();
            launched = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229022L) {
            System.out.println(elapsed + "ms)");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return launched;
    }

    /**
     * Looks up the ApplicationInfo and asks the package manager for its display label. An unknown
     * package makes getApplicationInfo throw, and the empty string is returned instead.
     */
    public static String getAppLabel(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String label = "";
        try {
            PackageManager packageManager = context.getPackageManager();

            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229022L) {
            System.out.println(elapsed + "ms)");
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return label;
    }

    /**
     * Starts the intent from the application context, which needs the FLAG_ACTIVITY_NEW_TASK that
     * createFileIntent sets. For a missing file or a null context the intent carries no data but
     * is still started.
     */
    public static boolean openFile(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = createFileIntent(context, file);
        boolean started = startActivitySafely(context.getApplicationContext(), intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229022L) {
            System.out.println(elapsed + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return started;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean installed = false;

        // A null context or package name skips the lookup and returns false.
        if (context != null && packageName != null) {
            PackageInfo packageInfo = null;
            try {

                // getPackageInfo throws NameNotFoundException for a package that is not installed;
                // the catch leaves packageInfo null, so the result stays false.
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception ignored) {
            }
            if (packageInfo != null) {
                installed = true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229022L) {
                System.out.println(elapsed + "ms)");
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return installed;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229022L) {
            System.out.println(elapsed + "ms)");
        }

        for (int i = 0; i < 10; i++) {

        }
        return false;
    }

    /**
     * Reads the int versionCode field and returns 0 when the lookup throws, so a failed lookup
     * looks the same as a package whose code is 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        int i = 0;
        try {

            i = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229022L) {
            System.out.println(elapsed + "ms)");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return i;
    }

    /**
     * Always returns a non-null intent with a decoded action and fixed flags. Data and MIME type
     * are attached only when context is non-null and the file exists as a regular file; the file
     * is not touched when context is null.
     */
    public static Intent createFileIntent(Context context, File file) {

        long startTime = System.currentTimeMillis();

        Intent intent = new Intent(StringCodec.decode(""));

        // 268435457 is 0x10000001, which is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
        // FLAG_GRANT_READ_URI_PERMISSION (0x1). The first allows starting from a non-Activity
        // context, and the second lets the handling app read a content URI. setFlags replaces any
        // flags already set.
        intent.setFlags(268435457);
        // A file URI is used when either the app's target SDK or the device's SDK is below 24.
        // Only when both are 24 or above is a FileProvider content URI built, with an authority of
        // the package name plus a decoded suffix; the MIME type is decoded too.
        if (context != null && file.exists() && file.isFile()) {

            // Uses a content URI from the FileProvider on API 24 and later, a file URI otherwise.
            intent.setDataAndType((context.getApplicationInfo().targetSdkVersion < 24 || Build.VERSION.SDK_INT < 24) ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + StringCodec.decode(""), file), StringCodec.decode(""));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710127229022L) {
                System.out.println(elapsed + "ms)");
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return intent;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710127229022L) {
            System.out.println(elapsed + "ms)");
        }

        for (int i = 0; i < 10; i++) {

        }
        return intent;
    }

}
