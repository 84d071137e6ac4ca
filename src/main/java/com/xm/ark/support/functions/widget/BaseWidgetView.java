package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;

import com.calvevan.app.StringDecoder;

/**
 * Provides a template for one widget appearance. The subclass supplies a layout resource and fills
 * a fresh RemoteViews in bindViews, and generateWidgetView returns the result. Lifecycle callbacks
 * are no-ops by default. Helpers build click PendingIntents through WidgetPendingIntentUtil and
 * ask NewAppWidget to redraw every widget.
 */
public abstract class BaseWidgetView implements IWidgetUpdater, IWidgetViewGenerator {

    @LayoutRes
    protected abstract int getLayoutRes();

    /**
     * bindViews receives a new RemoteViews on every generation, so it must set every view value
     * and click intent each time.
     */
    protected abstract void bindViews(RemoteViews rv);

    /**
     * This makes the same NewAppWidget.updateAll call that the update service's timer makes.
     */
    protected void notifyWidgetDataChange(Context context) {
        NewAppWidget.updateAll(context);
    }

    /**
     * These four callbacks are empty defaults; a subclass overrides only the ones it needs.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int i) {
    }

    @Override
    public void onEnable(Context context, int i) {
    }

    @Override
    public void onDisable(Context context, int i) {
    }

    @Override
    public void onReceive(Context context, Intent intent, int i) {
    }

    protected PendingIntent generateDefaultClickPendingIntent(Context context) {
        return WidgetPendingIntentUtil.createLaunchPendingIntent(context, StringDecoder.skip(""));
    }

    protected PendingIntent generateClickPendingIntent(Context context, String className) {
        return WidgetPendingIntentUtil.createComponentPendingIntent(context,
                StringDecoder.skip(""), className);
    }

    @Override
    public RemoteViews generateWidgetView(Context context) {
        return buildRemoteViews(context);
    }

    private RemoteViews buildRemoteViews(Context context) {
        // The view is inflated from the app's own package, so getLayoutRes must return a layout
        // from this app.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutRes());
        bindViews(remoteViews);
        return remoteViews;
    }
}
