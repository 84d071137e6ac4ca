package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;

/** View binding of {@code res/layout/fragment_safe_detect.xml}. */
public final class FragmentSafeDetectBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final FrameLayout bottomBanner;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout radarContainer;
    @NonNull
    public final ImageView radarView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final LinearLayout scanLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView tipsView;

    private FragmentSafeDetectBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        adLayout = rootView.findViewById(R.id.ad_layout);
        bottomBanner = rootView.findViewById(R.id.bottom_banner);
        contentLayout = rootView.findViewById(R.id.content_layout);
        iconView = rootView.findViewById(R.id.icon_view);
        radarContainer = rootView.findViewById(R.id.radar_container);
        radarView = rootView.findViewById(R.id.radar_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        resultLayout = rootView.findViewById(R.id.result_layout);
        scanLayout = rootView.findViewById(R.id.scan_layout);
        statusText = rootView.findViewById(R.id.status_text);
        tipsView = rootView.findViewById(R.id.tips_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentSafeDetectBinding((LinearLayout) inflater.inflate(R.layout.fragment_safe_detect, null, false));
    }
}
