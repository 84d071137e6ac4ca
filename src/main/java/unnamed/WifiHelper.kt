package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * The device's connection state.
 */
object WifiHelper {
    /** Whether the device is connected through WiFi or mobile data. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return connectivity?.activeNetworkInfo?.isConnected == true
    }
}
