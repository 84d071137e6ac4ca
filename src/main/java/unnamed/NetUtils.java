package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

/** Whether the device has a connected network. */
public final class NetUtils {

    private NetUtils() {
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }
}
