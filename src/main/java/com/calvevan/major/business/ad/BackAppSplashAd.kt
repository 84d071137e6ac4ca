/*
 * Shows a splash ad inside a full-size FrameLayout added to the caller's parent view, either at
 * once when AdConfig reports a cached ad or after an AdCallbacks listener reports a successful
 * load. The companion flag is shared by all instances and cleared on the first show, so later
 * calls do nothing. The instance's loading flag blocks overlapping requests until removeContainer
 * runs, which every close, failure and timeout callback does.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.AdCallbacks
import unnamed.AdConfig
import unnamed.AdInstance
import unnamed.AdLoader
import unnamed.LayoutUtils
import unnamed.NetUtils
import unnamed.StringPool
import unnamed.ViewUtils

class BackAppSplashAd {
    companion object {
        // The splash ad is shown at most once per process.
        private var adEnabled: Boolean = true
    }

    private var ad: AdInstance? = null

    @Volatile
    private var loading = false

    private var container: ViewGroup? = null

    fun loadAndShowSplashAd(activity: Activity, parent: ViewGroup) {
        // A call without network, with a request already running, or after a splash has been shown
        // is dropped.
        if (NetUtils.isNetworkAvailable() && !loading && adEnabled) {
            if (AdConfig.isAdCached()) {
                loading = true
                showAd(activity, parent)
            } else if (AdConfig.shouldLoadSplash()) {
                loading = true
                // loading stays true while waiting; a failed load resets it so a later call can
                // retry.
                AdCallbacks.register(listener = { success ->
                    if (success) {
                        showAd(activity, parent)
                    } else {
                        loading = false
                    }
                })
            }
        }
    }

    private fun showAd(activity: Activity, parent: ViewGroup) {
        // Cleared before the ad appears, and nothing here sets it again.
        adEnabled = false
        // Drops any leftover container so parent never holds two.
        container?.let { parent.removeView(it) }
        container = FrameLayout(activity)
        // -1 for both sizes is MATCH_PARENT, so the container covers the parent.
        parent.addView(container, ViewGroup.LayoutParams(-1, -1))
        container?.let { LayoutUtils.fill(it) }
        ad = AdLoader.create(
            activity = activity,
            id = StringPool.get(""),
            container = container,
            onAdShow = {
                container?.let { ViewUtils.clear(it) }
                ad?.show(activity)
            },
            onAdClose = { removeContainer(parent) },
            onAdFailed = { _: String -> removeContainer(parent) },
            onAdTimeOver = { removeContainer(parent) },
            onAdLoadTimeout = { removeContainer(parent) }
        )
        AdLoader.show(ad)
    }

    private fun removeContainer(parent: ViewGroup) {
        // The view is removed only while parent is still attached to a parent of its own.
        if (parent.parent != null) {
            parent.removeView(container)
        }
        container = null
        loading = false
    }

    fun destroy() {
        ad?.destroy()
    }
}
