/*
 * Gates and shows an interstitial ad. loadAndShowAd passes a re-entry flag, a one-shot skip flag,
 * a stored first-request flag, a switch and a frequency limit, then either shows at once or loads
 * first. The loading flag stays set from the start of a load until the ad's onLoaded or onFailed
 * callback, or a failed AdLoader result, clears it, so overlapping calls return early.
 */
package com.calvevan.major.business.ad

import android.app.Activity
import unnamed.AdFactory
import unnamed.AdLoader
import unnamed.AdSource
import unnamed.AdSwitch
import unnamed.FrequencyLimiter
import unnamed.InterstitialController
import unnamed.KeyStore
import unnamed.Prefs

class NewUserInsertAd {
    private var interstitial: InterstitialController? = null

    @Volatile
    private var loading = false

    fun loadAndShowAd(activity: Activity, fromPage: Boolean = false) {
        if (loading) return
        // skipNext lives in the companion object, so it is shared by every instance, and only a
        // call with fromPage true consumes it.
        if (skipNext && fromPage) {
            skipNext = false
            return
        }
        // The first request only clears the stored flag
        if (Prefs.getBoolean(placementKey, true)) {
            Prefs.putBoolean(placementKey, false)
            return
        }
        if (!AdSwitch.isOpen() || !FrequencyLimiter.canShow()) return
        if (AdSource.isReady()) {
            loading = true
            showAd(activity)
            return
        }
        if (!AdSource.canLoad()) return
        loading = true
        AdLoader.load { loaded ->
            if (loaded) {
                showAd(activity)
            } else {
                loading = false
            }
        }
    }

    fun dismissAd() {
        interstitial?.dismiss()
    }

    private fun showAd(activity: Activity) {
        val ad = AdFactory.create(
            activity = activity,
            placementKey = KeyStore.decode(""),
            onLoaded = {
                loading = false
                interstitial?.show(activity)
            },
            onFailed = { _ ->
                loading = false
            }
        )
        // Kept so dismissAd reaches the latest ad; each showAd replaces it.
        interstitial = ad
        AdFactory.load(ad)
    }

    companion object {
        private val placementKey = KeyStore.decode("")

        var skipNext = false
    }
}
