/*
 * Serves as the base for full-screen dialog fragments with no frame. A click on the layout's root
 * view dismisses the dialog when both cancelling and the touch-outside flag allow it. Lifecycle
 * and visibility callbacks are forwarded to the analytics tracking helpers. Subclasses can turn
 * off dismiss-on-click or clear the window background.
 */
package com.xm.ark.support.functions.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xm.ark.support.R;

public abstract class BaseDialog extends DialogFragment {

    /**
     * This flag is set to true in onCreate, so a call to setCancelOnTouchOutside made before
     * onCreate is overwritten.
     */
    private boolean cancelOnTouchOutside;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-frame style with a no-title theme lets the layout fill the whole window.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar);
        cancelOnTouchOutside = true;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain a view with id fl_dialog_root. Otherwise findViewById returns
        // null and setting the listener throws a NullPointerException.
        ViewGroup itemView = view.findViewById(R.id.fl_dialog_root);
        itemView.setOnClickListener(v -> {
            onRootClick(v);
        });
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    private void onRootClick(View v) {
        // Both checks must pass, so setCancelable(false) keeps the dialog open even while the
        // touch-outside flag is true.
        if (isCancelable() && cancelOnTouchOutside) {
            dismiss();
        }
        // The click is tracked whether or not the dialog was dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    protected void setCornerBkgEnable() {
        // getDialog() is null until the dialog exists, so call this method only after it has been
        // created. A transparent window background lets rounded corners in the layout show
        // through.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Call this after onCreate, or the value is reset to true.
     */
    protected void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
