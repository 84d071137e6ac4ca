package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * What a widget provider hands on to the app: its enable, disable, receive and update calls,
 * with the kind of widget that made them.
 */
public interface IWidgetCallback {

    void onDisable(Context context, int widgetId);

    void onEnable(Context context, int widgetId);

    void onReceive(Context context, Intent intent, int widgetId);

    void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int widgetId);
}
