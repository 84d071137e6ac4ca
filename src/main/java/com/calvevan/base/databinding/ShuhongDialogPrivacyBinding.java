package com.calvevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calvevan.base.R;

/** Binds the views of layout/shuhong_dialog_privacy.xml. */
public final class ShuhongDialogPrivacyBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvPrivacyContent;
    public final TextView tvAgree;
    public final TextView tvDisagree;

    private ShuhongDialogPrivacyBinding(LinearLayout root) {
        this.rootView = root;
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvPrivacyContent = root.findViewById(R.id.tv_privacy_content);
        this.tvAgree = root.findViewById(R.id.tv_agree);
        this.tvDisagree = root.findViewById(R.id.tv_disagree);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ShuhongDialogPrivacyBinding inflate(LayoutInflater inflater) {
        return new ShuhongDialogPrivacyBinding((LinearLayout) inflater.inflate(R.layout.shuhong_dialog_privacy, null, false));
    }
}
