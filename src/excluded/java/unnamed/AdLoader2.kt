package unnamed

import com.calvevan.app.StringDecoder

import android.content.Context
import android.view.ViewGroup
import com.calvevan.major.base.utils.CommonApp
import com.xm.ark.base.common.ad.SceneAdRequest

object AdLoader2 {

    @JvmStatic
    @JvmOverloads
    fun create(
        context: Context,
        slotId: String,
        container: ViewGroup? = null,
        onLoaded: (() -> Unit)? = null,
        onClosed: (() -> Unit)? = null,
        onFailed: ((String) -> Unit)? = null,
        onRewarded: (() -> Unit)? = null,
        onClick: (() -> Unit)? = null,
        onSkipped: (() -> Unit)? = null,
        onPlayEnd: (() -> Unit)? = null,
        onVideoStart: (() -> Unit)? = null,
        onVideoComplete: (() -> Unit)? = null
    ): RewardAdController {
        val cb = container?.let {
            AdCallback3().apply { setContainer(it) }
        }
        return createAd(
            context, SceneAdRequest(slotId), cb, onLoaded, onClosed, onFailed, onRewarded,
            onClick, onSkipped, onPlayEnd, onVideoStart, onVideoComplete
        )
    }

    @JvmStatic
    fun filterSorted(
        slotId: String,
        limit: Int,
        minPriority: Int
    ): List<AdItem> {
        // 开关关闭时不请求广告。
        if (!FeatureFlags.isEnabled()) {
            return ArrayList()
        }

        val list = AppBootstrap.callbackInstance.loadAds(slotId, limit)
        val _lp = "${slotId}${StringDecoder.decode("")}${list.size}"

        val filtered = list
            .filter { it.priority >= minPriority }
            .sortedWith { a, b -> PriorityUtils.compare(b.priority, a.priority) }

        val _ls = "${slotId}${StringDecoder.decode("")}${minPriority}${StringDecoder.decode("")}${filtered.size}"
        return filtered
    }

    fun loadAd(slotId: String){
        val ad = RewardAdController(
            CommonApp.getInstance().getApp(),
            SceneAdRequest(slotId)
        )

        val _msg = StringDecoder.decode("") + slotId
        ad.requestAd()
    }

    @JvmStatic
    fun destroyAd(ad: RewardAdController?) {
        ad?.destroy()
        ad?.trackRequest()
    }

    @JvmStatic
    @JvmOverloads
    fun createSimple(
        context: Context,
        slotId: String,
        container: ViewGroup?,
        onLoaded: (() -> Unit)?,
        onClosed: (() -> Unit)?,
        onFailed: ((String) -> Unit)?,
        onRewarded: (() -> Unit)?
    ): RewardAdController {
        return create(context, slotId, container, onLoaded, onClosed, onFailed, onRewarded)
    }

    @JvmStatic
    @JvmOverloads
    fun createWithGroup(
        context: Context,
        slotId: String,
        container: ViewGroup?
    ): RewardAdController {
        return create(context, slotId, container)
    }

    @JvmStatic
    @JvmOverloads
    fun createWithCallback(
        context: Context,
        slotId: String,
        container: ViewGroup?,
        onLoaded: (() -> Unit)?
    ): RewardAdController {
        return create(context, slotId, container, onLoaded)
    }

    @JvmStatic
    @JvmOverloads
    fun createAd(
        context: Context,
        request: SceneAdRequest,
        callback: AdCallback3?,
        onLoaded: (() -> Unit)?,
        onClosed: (() -> Unit)?,
        onFailed: ((String) -> Unit)?,
        onRewarded: (() -> Unit)?,
        onClick: (() -> Unit)?,
        onSkipped: (() -> Unit)?,
        onPlayEnd: (() -> Unit)?,
        onVideoStart: (() -> Unit)?,
        onVideoComplete: (() -> Unit)?
    ): RewardAdController {
        return RewardAdController(
            context,
            request,
            callback,
            object : TimingAdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onLoaded?.invoke()
                }

                override fun onAdShown() {
                    super.onAdShown()
                    onVideoStart?.invoke()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdFailed(error: String?) {
                    super.onAdFailed(error)
                    error?.let { onFailed?.invoke(it) }
                }

                override fun onAdError(error: AdError2?) {
                    super.onAdError(error)
                }

                override fun onAdStatus(error: AdError3?) {
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    onClick?.invoke()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    onClosed?.invoke()
                }

                override fun onAdRewarded() {
                    super.onAdRewarded()
                    onRewarded?.invoke()
                }

                override fun onSkippedVideo() {
                    super.onSkippedVideo()
                    onSkipped?.invoke()
                }

                override fun onAdPlayEnd() {
                    super.onAdPlayEnd()
                    onPlayEnd?.invoke()
                }

                override fun onAdCompleted() {
                    super.onAdCompleted()
                    onVideoComplete?.invoke()
                }

                override fun onAdEvent(event: AdError2?) {
                }
            }
        )
    }
}
