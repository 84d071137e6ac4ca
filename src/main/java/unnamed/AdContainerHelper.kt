package unnamed

import android.view.ViewGroup
import com.xm.ark.adcore.core.AdWorkerParams

/**
 * Ad worker parameters that put the ad into a page's container.
 */
class AdContainerHelper : AdWorkerParams() {
    fun bind(container: ViewGroup) {
        bannerContainer = container
    }
}
