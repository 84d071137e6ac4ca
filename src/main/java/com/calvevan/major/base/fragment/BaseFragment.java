package com.calvevan.major.base.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/** The base of the app's fragments: finds a view in the fragment's own view. */
public abstract class BaseFragment extends Fragment {

    public <T extends View> T findViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }
}
