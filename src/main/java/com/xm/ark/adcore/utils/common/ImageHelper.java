package com.xm.ark.adcore.utils.common;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Image work of a web page (choosing and preparing pictures it uploads), tied to its page until
 * released.
 */
public class ImageHelper {

    private WeakReference<Activity> activityReference;

    public ImageHelper(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    public void release() {
        if (activityReference != null) {
            activityReference.clear();
            activityReference = null;
        }
    }
}
