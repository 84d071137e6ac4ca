package com.xm.ark.support.functions.widget;

/**
 * Marks a widget view whose data can change and then updates the widgets.
 */
public interface IWidgetUpdater {
}
