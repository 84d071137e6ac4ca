package com.xm.ark.base.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Text styles that fonts on the device may lack.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /**
     * Draws the text a little heavier than normal, between regular and bold.
     */
    public static void setTextMedium(TextView textView) {
        if (textView == null) {
            return;
        }
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.7f);
        textView.invalidate();
    }
}
