/*
 * Builds the PendingIntents that open an activity of this app when a widget is tapped: either the
 * package's launch activity or an activity class named by the caller. Both factories follow the
 * same steps. They set FLAG_ACTIVITY_NEW_TASK, pick a request code from the widget type, and
 * create the PendingIntent with FLAG_UPDATE_CURRENT. The SensorsData push-tracking hooks are
 * called with the same arguments just before and just after getActivity.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calvevan.app.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class WidgetPendingIntentUtil {

    /**
     * Retained only in source, so it checks call sites at compile time and is gone at runtime; its
     * two constants are the type values passed to the factories and to getRequestCode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IntentType {
        String type3X1 = StringDecoder.skip("");
        String type1X1 = StringDecoder.skip("");
    }

    /**
     * PendingIntent.getActivity
     */
    static PendingIntent createLaunchPendingIntent(Context context, @IntentType String type) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setFlags replaces every flag the launch intent already carried with NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(StringDecoder.skip(""));
        int requestCode = getRequestCode(type);
        final Intent innerIntent = intent;
        // The hook gets the same context, request code, intent and flags as getActivity, and the
        // hook after it also receives the created PendingIntent.
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, innerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // With FLAG_UPDATE_CURRENT, a later call with an equal intent and the same request code
        // updates the existing PendingIntent instead of creating another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, innerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, innerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return pendingIntent;
    }

    /**
     * PendingIntent.getActivity
     */
    static PendingIntent createComponentPendingIntent(Context context, @IntentType String type, String clazzName) {
        Intent first = new Intent();
        // ComponentName(Context, String) takes the package from the context, so clazzName must be
        // the fully qualified name of an activity in this app.
        first.setComponent(new ComponentName(context, clazzName));
        first.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int requestCode = getRequestCode(type);
        Intent firstIntent = first;
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, firstIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, firstIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, firstIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return pendingIntent;
    }

    private static int getRequestCode(@IntentType String type) {
        // Returns 2 when type equals the constant compared here and 3 for any other value, null
        // included; equals is called on the constant, so a null type does not throw.
        int code = StringDecoder.skip("").equals(type) ? 2 : 3;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return code;
    }
}
