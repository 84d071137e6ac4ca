package com.calvevan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calvevan.base.R;

/** Binds the views of layout/tanfeng_dialog_privacy.xml. */
public final class TanfengDialogPrivacyBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvPrivacyContent;
    public final TextView tvAgree;
    public final TextView tvDisagree;

    private TanfengDialogPrivacyBinding(LinearLayout root) {
        this.rootView = root;
        this.tvPrivacyContent = root.findViewById(R.id.tv_privacy_content);
        this.tvAgree = root.findViewById(R.id.tv_agree);
        this.tvDisagree = root.findViewById(R.id.tv_disagree);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TanfengDialogPrivacyBinding inflate(LayoutInflater inflater) {
        return new TanfengDialogPrivacyBinding((LinearLayout) inflater.inflate(R.layout.tanfeng_dialog_privacy, null, false));
    }
}
