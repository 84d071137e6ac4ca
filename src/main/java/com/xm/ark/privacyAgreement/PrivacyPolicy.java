package com.xm.ark.privacyAgreement;

import unnamed.AdContextProvider;
import unnamed.DeviceIdSettings;

/**
 * The SDK's privacy state: whether the user has agreed to the privacy agreement (kept by the app's splash flow,
 * {@link AdContextProvider}), and which device data the user has turned off ({@link PrivacyFlags}).
 */
public final class PrivacyPolicy {

    private PrivacyPolicy() {
    }

    public static boolean isAgreed() {
        return AdContextProvider.isPrivacyAccepted();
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
