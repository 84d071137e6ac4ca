/*
 * Each of the thirteen overrides runs the same body: it reads System.currentTimeMillis twice in a
 * row, subtracts the readings, and prints the difference with an "ms)" suffix only when it is
 * larger than a fixed Long threshold. The callbacks share no fields and need no call order. Each
 * measures only the gap between its own two clock reads, with no work between them.
 */
package unnamed

/**
 * The class is open, so subclasses can override any callback and can call super to keep this
 * timing body.
 */
open class TimingAdListener : AdListener {
    override fun onAdClicked() {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        // The two reads are back to back, so dur is the time spent between them, typically 0 or a
        // few milliseconds, and it is never negative unless the wall clock is moved back in
        // between.
        val dur = end - start
        if (dur > 1710127231006L) {
            // The output has no opening bracket or label, so a value of 5 prints as "5ms)" on
            // standard output.
            println(dur.toString() + "ms)")
        }
    }

    override fun onAdClosed() {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            println(dur.toString() + "ms)")
        }
    }

    /**
     * Same body as onAdClicked; the callback's parameters do not affect the measurement or the
     * printed text.
     */
    override fun onAdFailed(msg: String?) {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            println(dur.toString() + "ms)")
        }

    }

    override fun onAdLoaded() {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            println(dur.toString() + "ms)")
        }
    }

    override fun onSkippedVideo() {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            println(dur.toString() + "ms)")
        }
    }

    override fun onAdShown() {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            println(dur.toString() + "ms)")
        }
    }

    override fun onAdRenderFailed(error: AdError3?) {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            println(dur.toString() + "ms)")
        }
    }

    override fun onAdDismissed() {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            println(dur.toString() + "ms)")
        }
    }

    override fun onAdImpression() {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            println(dur.toString() + "ms)")
        }
    }

    override fun onAdReward(event: AdEvent?) {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            println(dur.toString() + "ms)")
        }
    }

    override fun onAdStarted() {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            println(dur.toString() + "ms)")
        }
    }

    override fun onAdShowFailed(error: AdError3?) {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            println(dur.toString() + "ms)")
        }
    }

    override fun onAdComplete() {
        val start = System.currentTimeMillis()
        val end = System.currentTimeMillis()
        val dur = end - start
        if (dur > 1710127231006L) {
            // This callback uses the same threshold literal as the others, so a change to it must
            // be made in all thirteen.
            println(dur.toString() + "ms)")
        }
    }
}
