package com.net.transfer;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Looks up an installed package through the SDK's context; null when it is not installed. */
public final class PackageInfoUtils {

    private PackageInfoUtils() {
    }

    public static PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            return DeviceUtils2.getPackageManager(SessionConfig.appContext).getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
