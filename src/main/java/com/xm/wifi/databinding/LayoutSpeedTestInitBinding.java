package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;
import com.xm.wifi.speedtest.speedinit.SpeedProgressView;
import com.xm.wifi.speedtest.speedinit.SpeedValueView;

/** View binding of {@code res/layout/layout_speed_test_init.xml}. */
public final class LayoutSpeedTestInitBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final SpeedValueView delayView;
    @NonNull
    public final SpeedValueView downloadView;
    @NonNull
    public final SpeedProgressView progressView;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final SpeedValueView uploadView;
    @NonNull
    public final LinearLayout valueLayout;

    private LayoutSpeedTestInitBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btnStart = rootView.findViewById(R.id.btn_start);
        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        containerLayout = rootView.findViewById(R.id.container_layout);
        delayView = rootView.findViewById(R.id.delay_view);
        downloadView = rootView.findViewById(R.id.download_view);
        progressView = rootView.findViewById(R.id.progress_view);
        resultLayout = rootView.findViewById(R.id.result_layout);
        tvStatus = rootView.findViewById(R.id.tv_status);
        tvTip = rootView.findViewById(R.id.tv_tip);
        uploadView = rootView.findViewById(R.id.upload_view);
        valueLayout = rootView.findViewById(R.id.value_layout);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpeedTestInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_speed_test_init, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutSpeedTestInitBinding((LinearLayout) root);
    }
}
