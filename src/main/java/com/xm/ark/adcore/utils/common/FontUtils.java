package com.xm.ark.adcore.utils.common;

import android.graphics.Typeface;
import android.widget.TextView;

import com.calvevan.app.StringDecoder;

/**
 * Puts the SDK's figure font on a text view.
 */
public class FontUtils {

    public static void applyCustomFont(TextView textView) {
        if (textView == null) {
            return;
        }
        try {
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), StringDecoder.skip("")));
        } catch (RuntimeException e) {
            // the font is not in the app's assets: the view keeps its own
        }
    }
}
