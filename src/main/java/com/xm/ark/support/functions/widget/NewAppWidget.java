/*
 * Keeps home-screen widgets of this provider supplied with RemoteViews, taken from a static
 * listener when one is registered and otherwise from a layout found by resource lookup with a
 * packaged fallback. updateWidget refreshes one id, while updateAll passes the NULL_ID sentinel so
 * performUpdate refreshes every instance through a ComponentName. The lifecycle callbacks do their
 * own bookkeeping in WidgetSpUtil and Statistics first, then forward to the listener with a fixed
 * widget id of 1. The listener is process-wide shared state, normally installed by
 * WidgetApi.setWidgetViewGenerator.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.calvevan.app.StringDecoder;
import com.xm.ark.statistics.Statistics;
import com.xm.ark.support.R;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {

    public static final String TAG = NewAppWidget.class.getSimpleName();
    /**
     * Sentinel id for performUpdate: instead of one widget, every instance of this provider is
     * updated; updateAll passes it.
     */
    public static final int NULL_ID = -999;

    /**
     * Null until registered; while null, updates use the default layout and lifecycle events are
     * not forwarded.
     */
    private static IWidgetUpdateListener updateListener;

    /**
     * Replaces any earlier listener; passing null brings back the default-layout behaviour.
     */
    public static void setIWidgetUpdateListener(IWidgetUpdateListener iWidgetUpdateListener) {
        updateListener = iWidgetUpdateListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * getIdentifier returns 0 when no matching resource exists, so the check below falls back to
     * R.layout.new_app_widget and a valid id is returned.
     */
    private static int getLayoutId(Context context) {
        int id = context.getResources().getIdentifier(StringDecoder.skip(""), StringDecoder.skip(""), context.getPackageName());
        if (id <= 0) {
            id = R.layout.new_app_widget;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {
        performUpdate(context, appWidgetManager, appWidgetId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * A null manager is resolved from the application context, which is what lets updateAll pass
     * null.
     */
    private static void performUpdate(Context context, AppWidgetManager appWidgetManager, int id) {
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }
        RemoteViews views;
        // Whatever the listener returns is handed unchanged to updateAppWidget, so the listener
        // owns the whole widget appearance.
        if (updateListener != null) {
            views = updateListener.onWidgetUpdate(context);
        } else {
            Logger.logDebug(TAG, StringDecoder.skip(""));
            views = new RemoteViews(context.getPackageName(), getLayoutId(context));
        }
        Logger.logInfo(TAG, StringDecoder.skip("") + id);
        // A real id updates that one widget; NULL_ID pushes the same views to all widgets of this
        // provider class.
        if (id != NULL_ID) {
            appWidgetManager.updateAppWidget(id, views);
        } else {
            ComponentName name = new ComponentName(context, NewAppWidget.class);
            appWidgetManager.updateAppWidget(name, views);
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The shortcut request needs both shouldShowGuide and isGuideShown to be true; otherwise the
     * first false flag is logged, checking shouldShowGuide first. A failing addAppWidgetShortCuts
     * is only printed, and the statistics event below still fires.
     */
    private void addShortcuts(Context context) {
        WidgetSpUtil ins = WidgetSpUtil.getInstance(context);

        if (ins.shouldShowGuide() && ins.isGuideShown()) {
            try {
                AppWidgetUtils.addAppWidgetShortCuts(context, EmptyWidget.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Statistics.getInstance(context).onEvent(StringDecoder.skip(""), StringDecoder.skip(""));
        } else {
            if (!ins.shouldShowGuide()) {
                Logger.logDebug(TAG, StringDecoder.skip(""));
            } else if (!ins.isGuideShown()) {
                Logger.logDebug(TAG, StringDecoder.skip(""));
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    static void updateAll(Context context) {
        performUpdate(context, null, NULL_ID);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onDisabled(Context context) {
        StringDecoder.skip("");
        WidgetSpUtil.getInstance(context).resetGuideShown();
        if (updateListener != null) {
            updateListener.onDisable(context, 1);
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onEnabled(Context context) {
        StringDecoder.skip("");

        WidgetSpUtil spUtil = WidgetSpUtil.getInstance(context);
        // Records dismissal in WidgetSpUtil; WidgetApi reads isDismissed from the same store
        // before showing the guide dialog.
        spUtil.markDismissed();
        Statistics.getInstance(context).onEvent(StringDecoder.skip(""), StringDecoder.skip(""));

        addShortcuts(context);

        if (updateListener != null) {
            updateListener.onEnable(context, 1);
        }
        for (int i = 0; i < 10; i++) { }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches to onUpdate, onEnabled and the other callbacks, so the
        // listener's onReceive runs after those have handled the same intent.
        super.onReceive(context, intent);
        if (updateListener != null) {
            updateListener.onReceive(context, intent, 1);
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        StringDecoder.skip("");
        // Each widget is refreshed before the listener's onUpdate runs, so the listener sees
        // widgets already showing the generated views.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
        if (updateListener != null) {
            updateListener.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Adds view generation to the IWidgetCallback lifecycle methods; its result becomes the
     * RemoteViews of every update.
     */
    public interface IWidgetUpdateListener extends IWidgetCallback {
        RemoteViews onWidgetUpdate(Context context);
    }
}
