package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.xm.ark.adcore.ad.listener.AdListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * Makes the app pages' ads: [create] an ad for a position (into a container when one is given) with
 * its callbacks, [show] starts it (it calls onAdShow once it is ready to show), [load] preloads the
 * app's ad and tells whether it came.
 */
object AdLoader {

    @JvmStatic
    fun create(
        activity: Activity,
        id: String,
        container: ViewGroup? = null,
        onAdShow: (() -> Unit)? = null,
        onAdClose: (() -> Unit)? = null,
        onAdFailed: ((String) -> Unit)? = null,
        onAdTimeOver: (() -> Unit)? = null,
        // the SDK reports a load that timed out as failed (onAdFailed); it has no call of its own
        onAdLoadTimeout: (() -> Unit)? = null
    ): AdInstance {
        val params = container?.let { AdContainerHelper().apply { bind(it) } }
        return AdInstance(AdWorker(activity, SceneAdRequest(id), params, object : AdListener() {
            override fun onAdLoaded() {
                onAdShow?.invoke()
            }

            override fun onAdClosed() {
                onAdClose?.invoke()
            }

            override fun onAdFailed(msg: String?) {
                onAdFailed?.invoke(msg ?: "")
            }

            override fun onVideoFinish() {
                onAdTimeOver?.invoke()
            }
        }))
    }

    @JvmStatic
    fun show(ad: AdInstance?) {
        ad?.load()
    }

    @JvmStatic
    fun load(callback: (Boolean) -> Unit) {
        AdCallbacks.register(callback)
        AdManager.get().load(null)
    }
}
