package com.xmbranch.toolwidgets.widgets;

import android.appwidget.AppWidgetProvider;

/**
 * A home-screen widget of the app ({@code res/xml/toolwidgets_traffic_red_packet_info.xml}); the launcher shows its
 * initial layout.
 */
public class TrafficRedPacketWidget extends AppWidgetProvider {
}
