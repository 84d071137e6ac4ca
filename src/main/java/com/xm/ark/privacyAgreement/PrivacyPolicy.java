package com.xm.ark.privacyAgreement;

import android.content.Context;

import com.xm.ark.adcore.core.AdCoreConfig;

import unnamed.DeviceIdSettings;

/**
 * The SDK's privacy state: whether the user has agreed to its privacy agreement (kept by the SDK's caller, which
 * the first commit does not have), and which device data the user has turned off ({@link PrivacyFlags}).
 */
public final class PrivacyPolicy {

    private PrivacyPolicy() {
    }

    public static boolean isAgreed() {
        Context context = AdCoreConfig.getContext();
        return context != null && context.getSharedPreferences(PrivacyPolicy.class.getName(), Context.MODE_PRIVATE)
                .getBoolean("agreed", false);
    }

    /** Which device data the SDK may not read or send. */
    public static final class PrivacyFlags {

        private PrivacyFlags() {
        }

        /** SIM state comes from the phone-state data, like the IMEI. */
        public static boolean isSimDisabled() {
            return DeviceIdSettings.getInstance().isDisableImei();
        }

        public static boolean isDeviceIdDisabled() {
            return DeviceIdSettings.getInstance().isDisableImei();
        }
    }
}
