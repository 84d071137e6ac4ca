package com.qq.e.comm.managers.setting;

/**
 * Stands in for the GDT SDK's {@code GlobalSetting}, which is not served.
 * Only the members the program calls.
 */
public final class GlobalSetting {

    private GlobalSetting() {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
    }
}
