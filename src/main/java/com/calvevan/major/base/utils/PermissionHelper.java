package com.calvevan.major.base.utils;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * Asks the user for a permission (utilcode's PermissionUtils) and tells the callback the answer;
 * a permission already granted is answered at once.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static void requestPermission(Context context, String permission, PermissionCallback callback) {
        PermissionUtils.permission(permission)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        callback.onDenied();
                    }
                })
                .request();
    }

    public abstract static class PermissionCallback {

        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
