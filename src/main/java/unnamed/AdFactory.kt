package unnamed

import android.app.Activity
import com.xm.ark.adcore.ad.listener.AdListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest

/** Makes interstitial ads for a placement, with their loaded / failed callbacks. */
object AdFactory {

    @JvmStatic
    fun create(
        activity: Activity,
        placementKey: String,
        onLoaded: (() -> Unit)? = null,
        onFailed: ((String) -> Unit)? = null
    ): InterstitialController {
        return InterstitialController(AdWorker(activity, SceneAdRequest(placementKey), null, object : AdListener() {
            override fun onAdLoaded() {
                onLoaded?.invoke()
            }

            override fun onAdFailed(msg: String?) {
                onFailed?.invoke(msg ?: "")
            }
        }))
    }

    @JvmStatic
    fun load(ad: InterstitialController) {
        ad.load()
    }
}
