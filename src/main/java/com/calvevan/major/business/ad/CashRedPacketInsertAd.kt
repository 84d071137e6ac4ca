/*
 * Shows an insert ad when a MessageHub message arrives for an observed owner, either at once if
 * AdConfig reports a cached ad or after an AdCallbacks listener reports success. A companion flag
 * shared by all instances is cleared on each show. Only enableAds sets the flag again, so at most
 * one ad is shown per enable.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import unnamed.AdCallbacks
import unnamed.AdConfig
import unnamed.AdInstance
import unnamed.AdLoader
import unnamed.AdManager
import unnamed.MessageHub
import unnamed.NetUtils
import unnamed.StringPool

class CashRedPacketInsertAd {
    companion object {
        private var adEnabled: Boolean = true

        fun preload() {
            // Passes an EmptyParams instance, which carries no data.
            AdManager.get().load(EmptyParams())
        }

        fun scheduleShow() {
            MessageHub.post(StringPool.get(""), 0)
        }

        fun enableAds() {
            adEnabled = true
        }

        fun shouldShow(type: String): Boolean {
            return type == StringPool.get("") || type == StringPool.get("")
        }
    }

    private var ad: AdInstance? = null

    fun observeOwner(owner: LifecycleOwner) {
        MessageHub.observe(StringPool.get(""), owner) {
            // The owner is cast to Activity, so observeOwner needs an Activity as its owner.
            loadAndShowAd(owner as Activity)
        }
    }

    fun loadAndShowAd(activity: Activity) {
        if (adEnabled && NetUtils.isNetworkAvailable()) {
            if (AdConfig.isAdCached()) {
                showAd(activity)
            } else if (AdConfig.shouldLoadCash()) {
                // A failed load leaves adEnabled set, so the next message tries again.
                AdCallbacks.register(listener = { success ->
                    if (success) {
                        showAd(activity)
                    }
                })
            }
        }

    }

    private fun showAd(activity: Activity) {
        ad = AdLoader.create(
            activity = activity,
            id = StringPool.get(""),
            onAdShow = { ad?.show(ActivityUtils.getTopActivity()) }
        )
        adEnabled = false
        AdLoader.show(ad)
    }

    fun destroy() {
        ad?.destroy()
    }

    class EmptyParams
}
