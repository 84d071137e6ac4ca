package unnamed

import android.content.Context
import com.xm.ark.base.utils.device.Machine

/**
 * The device's connection state.
 */
object WifiHelper {
    /** Whether the device is connected through WiFi or mobile data. */
    @JvmStatic
    fun isConnected(context: Context): Boolean = Machine.isNetworkOK(context)
}
