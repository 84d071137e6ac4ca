/*
 * Checks whether the app may post notifications and opens the system screen for changing that
 * setting. isEnabled picks its method by API level: below 19 it reports enabled, from 19 to 23 it
 * calls AppOpsManager through reflection, and from 24 it asks NotificationManagerCompat.
 * openSettings first checks for a specific device model, then chooses its intent by API level.
 */
package unnamed;

import com.calvevan.app.StringDecoder;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {
    /**
     * These names are looked up on AppOpsManager: a method taking (int, int, String) and a static
     * int field whose value is passed as the op code.
     */
    public static final String CHECK_OP_METHOD = StringDecoder.decode("");
    public static final String OP_MODE_FIELD = StringDecoder.decode("");

    /**
     * 判断通知是否打开
     */
    @SuppressLint("NewApi")
    public static boolean isEnabled(Context context) {
        // Before API 19 there is no per-app check here, so notifications are reported as enabled.
        if (Build.VERSION.SDK_INT < 19) {
            return true;
        } else if (Build.VERSION.SDK_INT < 24) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            Class appOpsManagerClass;
            try {
                appOpsManagerClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsManagerClass.getMethod(CHECK_OP_METHOD, Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsManagerClass.getDeclaredField(OP_MODE_FIELD);
                // For a static field, Field.get ignores its argument, so Integer.class only fills
                // the parameter.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; every other mode returns false.
                return ((Integer) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any reflection failure is printed and treated as notifications being disabled.
            return false;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * 去到通知设置界面
     */
    public static void openSettings(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-Activity context such as
        // the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check is tested before any SDK branch, so a matching device uses the package
        // URI form regardless of API level.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(""));
            Uri uri = Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());
            intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {//高于5.0
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), context.getPackageName());
            intent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(""));
            Uri uri = Uri.fromParts(StringDecoder.decode(""), context.getPackageName(), null);
            intent.setData(uri);
        }
        context.startActivity(intent);
    }

    public static boolean isTargetModel() {
        // Calling equals on the decoded constant keeps this from throwing if Build.MODEL is null;
        // the match is exact and case-sensitive.
        return StringDecoder.decode("").equals(Build.MODEL);
    }
}
