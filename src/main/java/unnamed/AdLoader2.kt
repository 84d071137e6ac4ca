/*
 * Builds AdWorkerExt instances for a slot id, which differ in whether an AdCallback3 holding the
 * container is passed and which listeners are passed. createFlowAd always attaches the container,
 * while createVideoAd and load attach it only when it is non-null. createVideoAd wraps its two
 * listeners in Both so that every callback reaches each of them. register then calls load on a
 * worker.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.adcore.core.bean.AdExtraReward
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.ext.AdWorkerExt
import com.xm.ark.ext.IAdListenerExt

/**
 * Makes the reward dialogs' ads as [AdWorkerExt]s: a feed ad into a container, a video ad with its
 * load and reward listeners, a plain ad; [register] starts loading one.
 */
object AdLoader2 {

    /**
     * The container is non-null here, so the params are always built, unlike in the optional path
     * of params().
     */
    @JvmStatic
    fun createFlowAd(context: Context, slotId: String, container: ViewGroup, listener: IAdListenerExt): AdWorkerExt =
        AdWorkerExt(context, SceneAdRequest(slotId), AdCallback3().apply { setContainer(container) }, listener)

    /**
     * With a null container, null params are passed. The listener is notified before
     * statusListener.
     */
    @JvmStatic
    fun createVideoAd(
        context: Context,
        slotId: String,
        container: ViewGroup?,
        listener: IAdListenerExt,
        statusListener: IAdListenerExt
    ): AdWorkerExt = AdWorkerExt(context, SceneAdRequest(slotId), params(container), Both(listener, statusListener))

    /**
     * No listener is passed, so callers get no load or reward callbacks from this worker.
     */
    @JvmStatic
    fun load(context: Context, slotId: String, container: ViewGroup?): AdWorkerExt =
        AdWorkerExt(context, SceneAdRequest(slotId), params(container))

    /**
     * A null worker is ignored.
     */
    @JvmStatic
    fun register(worker: AdWorkerExt?) {
        worker?.load()
    }

    /**
     * Returns null when there is no container, otherwise a fresh AdCallback3 holding it.
     */
    private fun params(container: ViewGroup?) = container?.let { AdCallback3().apply { setContainer(it) } }

    /** Hands each callback to both listeners. */
    private class Both(private val a: IAdListenerExt, private val b: IAdListenerExt) : IAdListenerExt {
        /**
         * Each forward calls a first, then b, so if a throws, b is not reached.
         */
        override fun onAdLoaded() { a.onAdLoaded(); b.onAdLoaded() }
        override fun onAdFailed(msg: String?) { a.onAdFailed(msg); b.onAdFailed(msg) }
        override fun onAdClicked() { a.onAdClicked(); b.onAdClicked() }
        override fun onAdShowed() { a.onAdShowed(); b.onAdShowed() }
        override fun onAdShowFailed() { a.onAdShowFailed(); b.onAdShowFailed() }
        override fun onAdShowFailed(errorInfo: ErrorInfo?) { a.onAdShowFailed(errorInfo); b.onAdShowFailed(errorInfo) }
        override fun onAdClosed() { a.onAdClosed(); b.onAdClosed() }
        override fun onRewardFinish() { a.onRewardFinish(); b.onRewardFinish() }
        override fun onSkippedVideo() { a.onSkippedVideo(); b.onSkippedVideo() }
        override fun onVideoFinish() { a.onVideoFinish(); b.onVideoFinish() }
        override fun onStimulateSuccess() { a.onStimulateSuccess(); b.onStimulateSuccess() }
        override fun onStimulateFail(errorInfo: ErrorInfo?) { a.onStimulateFail(errorInfo); b.onStimulateFail(errorInfo) }
        override fun onAdExtraReward(adExtraReward: AdExtraReward?) { a.onAdExtraReward(adExtraReward); b.onAdExtraReward(adExtraReward) }
    }
}
