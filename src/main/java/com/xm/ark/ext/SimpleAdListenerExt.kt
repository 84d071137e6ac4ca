/*
 * Implements the IAdListenerExt callbacks with empty bodies, so an open subclass overrides only
 * the ad events it cares about.
 */
package com.xm.ark.ext

import com.xm.ark.adcore.core.bean.AdExtraReward
import com.xm.ark.adcore.core.bean.ErrorInfo

open class SimpleAdListenerExt : IAdListenerExt {
    override fun onAdFailed(msg: String?) {}
    override fun onVideoFinish() {}
    override fun onAdExtraReward(adExtraReward: AdExtraReward? ) {}
    override fun onRewardFinish() {}
    override fun onSkippedVideo() {}
    override fun onAdShowed() {}
    override fun onAdClicked() {}
    override fun onAdShowFailed() {}
    override fun onAdLoaded() {}
    override fun onAdClosed() {}

    override fun onStimulateSuccess() {}

    override fun onStimulateFail(errorInfo: ErrorInfo?) {}

    /**
     * This overload adds ErrorInfo to the no-argument onAdShowFailed; neither calls the other.
     */
    override fun onAdShowFailed(errorInfo: ErrorInfo?) {}
}
