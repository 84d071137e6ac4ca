package unnamed

/**
 * Receives the networks found by a WiFi scan.
 */
interface ScanCallback {
    fun onScanResult(list: List<WifiItem>)
}
