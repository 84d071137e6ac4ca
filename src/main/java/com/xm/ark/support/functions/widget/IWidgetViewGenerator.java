package com.xm.ark.support.functions.widget;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * The app's widget controller: makes the widget's views and hears the provider's calls.
 */
public interface IWidgetViewGenerator extends IWidgetCallback {

    RemoteViews generateWidgetView(Context context);
}
