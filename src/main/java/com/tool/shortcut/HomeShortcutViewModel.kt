/*
 * Loads and shows an ad into a given container and reports progress through the status LiveData. A
 * caller typically posts 1 with showLoading, then calls showAd, which marks a show as wanted and
 * either starts a load or reuses the current one. The listener moves adState between 1, 2 and 3,
 * posts 2 when the ad shows and posts 3 when it times out, closes, is dismissed or fails while a
 * show is wanted. adShowing and adState are shared between these calls and the listener callbacks.
 * trackActivityEvent separately sends one analytics event.
 */
package com.tool.shortcut

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.adcore.core.AdWorker
import kotlin.jvm.Volatile
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdConfig
import unnamed.AdContainerHelper
import unnamed.AdListenerAdapter
import unnamed.AdSwitch

class HomeShortcutViewModel : ViewModel() {

    companion object

    private val mutableStatus = MutableLiveData<Int>()

    val status: LiveData<Int>
        get() = mutableStatus

    /**
     * Replaced by each new load and destroyed in onCleared.
     */
    private var adHandler: AdWorker? = null
    /**
     * Set only by showAd and never reset here, so once it is set, every later load shows its ad as
     * soon as it is loaded.
     */
    @Volatile
    private var adShowing: Boolean = false
    @Volatile
    private var adState = 2 //1、loading，2、idle/error，3、loaded

    override fun onCleared() {
        super.onCleared()
        adHandler?.destroy()
    }

    fun showLoading() {
        mutableStatus.postValue(1)
    }

    fun showAd(activity: Activity, adContainer: ViewGroup) {
        // Set before loadAd so that an ad that is already loaded, or one that finishes loading
        // later, is shown at once.
        adShowing = true
        loadAd(activity, adContainer)
    }

    fun loadAd(activity: Activity, adContainer: ViewGroup) {
        if (AdSwitch.isBlocked() || TextUtils.isEmpty(AdSwitch.getAdKey())) {
            return
        }
        // Only idle (2) starts a load; while loading or loaded the call returns, keeping the
        // current handler, and a loaded ad is shown if a show was asked for.
        if (adState != 2) {
            if (adState == 3 && adShowing) {
                adHandler?.show(activity)
            }
            return
        }
        adHandler = AdWorker(
            activity,
            SceneAdRequest(AdConfig.getAdPositionId()),
            AdContainerHelper().apply { bind(adContainer) },
            object : AdListenerAdapter() {
                override fun onAdLoaded() {
                    adContainer.visibility = View.VISIBLE
                    adState = 3
                    if (adShowing) {
                        adHandler?.show(activity)
                    }
                }

                override fun onAdTimeout() {
                    adState = 2
                    mutableStatus.postValue(3)
                }

                // Unlike a timeout, a failure posts 3 only when a show was asked for, so a failed
                // preload leaves status unchanged.
                override fun onAdFailed(msg: String?) {
                    adState = 2
                    if (adShowing) {
                        mutableStatus.postValue(3)
                    }
                }

                override fun onAdShow() {
                    mutableStatus.postValue(2)
                }

                override fun onAdClosed() {
                    adState = 2
                    mutableStatus.postValue(3)

                }

                override fun onAdDismissed() {
                    adState = 2
                    mutableStatus.postValue(3)
                }
            }
        )
        // The state becomes 1 only after the worker is built, so a repeat call during the load
        // returns early.
        adState = 1
        adHandler?.load()
    }

    fun trackActivityEvent(activityState: String, activityEntry: String) {
        // A JSONException while building the properties is only printed, and the event is then not
        // sent.
        try {
            val properties = JSONObject()
            properties.put("activity_name", "长按应用挂件")
            properties.put("activity_state", activityState)
            properties.put("activity_entry", activityEntry)
            SensorsDataAPI.sharedInstance().track("app_activity", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
