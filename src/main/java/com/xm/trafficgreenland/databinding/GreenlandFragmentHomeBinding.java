package com.xm.trafficgreenland.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xm.trafficgreenland.R;

/** View binding of {@code res/layout/greenland_fragment_home.xml}. */
public final class GreenlandFragmentHomeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView btnGuard;
    @NonNull
    public final TextView btnPermission;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvCenterTip;
    @NonNull
    public final TextView tvDbm;
    @NonNull
    public final TextView tvMoveTip;
    @NonNull
    public final TextView tvSignal;

    private GreenlandFragmentHomeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btnGuard = rootView.findViewById(R.id.btn_guard);
        btnPermission = rootView.findViewById(R.id.btn_permission);
        ivStatus = rootView.findViewById(R.id.iv_status);
        tvCenterTip = rootView.findViewById(R.id.tv_center_tip);
        tvDbm = rootView.findViewById(R.id.tv_dbm);
        tvMoveTip = rootView.findViewById(R.id.tv_move_tip);
        tvSignal = rootView.findViewById(R.id.tv_signal);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreenlandFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return new GreenlandFragmentHomeBinding(
                (LinearLayout) inflater.inflate(R.layout.greenland_fragment_home, null, false));
    }
}
