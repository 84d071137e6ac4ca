package unnamed;

import com.blankj.utilcode.util.AppUtils;

/**
 * The device id and the app's version, as a page asks for them.
 */
public class DeviceInfo {

    public static String getDeviceId() {
        return DeviceIdProvider.getDeviceId();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
