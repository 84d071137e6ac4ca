package unnamed

import com.xm.ark.adcore.ad.listener.AdListener

/**
 * Ad callbacks for a page: the SDK's showed / show-failed calls reach [onAdShow] / [onAdDismissed];
 * [onAdTimeout] is there for a page to override (the SDK reports a timed-out load as failed).
 */
open class AdListenerAdapter : AdListener() {
    open fun onAdShow() {}

    open fun onAdTimeout() {}

    open fun onAdDismissed() {}

    override fun onAdShowed() {
        onAdShow()
    }

    override fun onAdShowFailed() {
        onAdDismissed()
    }
}
