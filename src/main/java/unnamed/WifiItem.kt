package unnamed

/**
 * One WiFi network of a scan: its name, signal level (dBm) and whether the device is connected to it.
 */
data class WifiItem(
    val ssid: String,
    val level: Int,
    val isConnected: Boolean
)
