package com.xm.wifi.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.calvevan.major.base.utils.CommonApp;

/**
 * The permissions the WiFi pages need: the precise location, without which Android gives no scan results.
 */
public final class PermissionHelper {

    /** A permission group the pages ask for. */
    public enum PermissionKind {
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        final String[] permissions;

        PermissionKind(String... permissions) {
            this.permissions = permissions;
        }
    }

    public static boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(CommonApp.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the group's permissions (through utilcode's own request page, so no page needs to be given). */
    public static void requestPermission(Activity activity, PermissionKind kind) {
        PermissionUtils.permission(kind.permissions).request();
    }
}
