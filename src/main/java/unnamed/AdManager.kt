package unnamed

import com.xm.ark.adcore.ad.listener.AdListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * Preloads the app's ad (its position is a hidden string) into the SDK's cache, so that the pages
 * that show it find it ready; tells [AdCallbacks] how the preload ended.
 */
object AdManager {

    const val IDLE = 0
    const val LOADING = 1
    const val CACHED = 2

    @Volatile
    @JvmStatic
    var state = IDLE
        private set

    private var worker: AdWorker? = null

    @JvmStatic
    fun get(): AdManager = this

    fun load(params: Any?) {
        if (state == LOADING) return
        state = LOADING
        worker = AdWorker(AppBootstrap.getApplicationOrUtils(), SceneAdRequest(StringPool.get("")), null,
            object : AdListener() {
                override fun onAdLoaded() {
                    state = CACHED
                    AdCallbacks.dispatch(true)
                }

                override fun onAdFailed(msg: String?) {
                    state = IDLE
                    AdCallbacks.dispatch(false)
                }
            })
        worker?.refreshAll()
    }
}
