package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.xm.ark.R;

/**
 * The page shown when a web page failed to load: a message and a button to load it again.
 */
public class CommonErrorView extends LinearLayout {

    private final View refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_common_error_view, this, true);
        refreshButton = findViewById(R.id.error_refresh_bt);
    }

    public void setRefrshBtClickListner(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
