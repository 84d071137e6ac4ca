package com.calvevan.major.business.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvevan.major.business.R;

/** View binding of {@code res/layout/activity_feedback_jump.xml}. */
public final class ActivityFeedbackJumpBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    private ActivityFeedbackJumpBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackJumpBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityFeedbackJumpBinding((FrameLayout) inflater.inflate(R.layout.activity_feedback_jump, null, false));
    }
}
