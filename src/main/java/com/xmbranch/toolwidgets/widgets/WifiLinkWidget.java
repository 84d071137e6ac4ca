package com.xmbranch.toolwidgets.widgets;

import android.appwidget.AppWidgetProvider;

/**
 * A home-screen widget of the app ({@code res/xml/toolwidgets_wifi_link_info.xml}); the launcher shows its
 * initial layout.
 */
public class WifiLinkWidget extends AppWidgetProvider {
}
