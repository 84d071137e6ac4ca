package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One figure of the speed test (delay, download, upload).
 */
public class SpeedValueView extends AppCompatTextView {

    public SpeedValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumericalValue(String value) {
        setText(value);
    }
}
