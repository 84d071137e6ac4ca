package risk.device.state.core

import com.xm.ark.adcore.core.AdCoreConfig

/**
 * Tells the SDK's risk server which product the app is, and whether it ships in the product group's packages.
 */
object PolicyReporter {

    fun reportPrd(prdId: String?, supportGroupPackages: Boolean) {
        val context = AdCoreConfig.getContext() ?: return
        DeviceStateReporter(context).report(false, null, false, null, false, false, prdId, supportGroupPackages.toString())
    }
}
