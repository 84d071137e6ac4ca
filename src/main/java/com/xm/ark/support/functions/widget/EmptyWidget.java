package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.xm.ark.support.R;

/**
 * The empty widget that the guide pins to the home screen: a click on it opens the app's click target.
 */
public class EmptyWidget extends AppWidgetProvider {

    private static final int WIDGET_ID = 2;

    private static Class<?> clickTarget;
    private static IWidgetCallback widgetCallback;

    public static void setClickTarget(Context context, Class<?> target) {
        clickTarget = target;
        AppWidgetManager manager = AppWidgetManager.getInstance(context.getApplicationContext());
        manager.updateAppWidget(new ComponentName(context, EmptyWidget.class), buildViews(context));
    }

    public static void setWidgetCallback(IWidgetCallback callback) {
        widgetCallback = callback;
    }

    private static RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.scenesdk_empty_widget);
        Intent intent = clickTarget != null
                ? new Intent(context, clickTarget)
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, WIDGET_ID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.empty_widget_root, pendingIntent);
        }
        return views;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = buildViews(context);
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        if (widgetCallback != null) {
            widgetCallback.onUpdate(context, appWidgetManager, appWidgetIds, WIDGET_ID);
        }
    }

    @Override
    public void onEnabled(Context context) {
        if (widgetCallback != null) {
            widgetCallback.onEnable(context, WIDGET_ID);
        }
    }

    @Override
    public void onDisabled(Context context) {
        if (widgetCallback != null) {
            widgetCallback.onDisable(context, WIDGET_ID);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (widgetCallback != null) {
            widgetCallback.onReceive(context, intent, WIDGET_ID);
        }
    }
}
