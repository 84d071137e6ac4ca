package com.xm.wifi.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.calvevan.major.base.utils.CommonApp;

/**
 * The permissions the WiFi pages need: the precise location, without which Android gives no scan results.
 */
public final class PermissionHelper {

    public static boolean hasPermissions() {
        return ContextCompat.checkSelfPermission(CommonApp.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
