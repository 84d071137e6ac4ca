package com.qq.e.comm.managers.setting;

/**
 * Stands in for the GDT SDK's {@code GlobalSetting}, which is not served: keeps the switches the program sets.
 * Only the members the program calls.
 */
public final class GlobalSetting {

    private static boolean sCollectAppInstallStatus = true;
    private static boolean sAgreePrivacyStrategy = true;

    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        sCollectAppInstallStatus = enable;
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        sAgreePrivacyStrategy = agree;
    }
}
