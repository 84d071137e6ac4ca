/*
 * Wraps an AdWorker that the init block builds, adding a per-day limit check for reward-video
 * positions and forwarding every ad callback to an optional IAdListenerExt. load and
 * loadPushCacheSafe call checkRiskLimit when SceneAdSdkExt.isRiskEnabled() is true. For a
 * reward-video product id that fails the check, they report onAdFailed and write risk data through
 * reportUserRiskInfo instead of asking the worker to load. When a reward video is shown, the inner
 * listener starts the SensorListener, whose angle callbacks land in onAngleXChanged, and raises
 * the day's show count. On close it stops the sensor and passes a stored flag to
 * RewardRiskHandler. Most other methods delegate to adWorker and return a fallback when it is
 * null.
 */
package com.xm.ark.ext

import android.app.Activity
import android.content.Context
import com.calvevan.app.StringDecoder
import com.xm.ark.adcore.ad.data.AdInfo
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean
import com.xm.ark.adcore.ad.listener.AdListener
import com.xm.ark.adcore.ad.loader.AdLoader
import com.xm.ark.adcore.ad.source.AdSource
import com.xm.ark.adcore.core.AdCoreConfig
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.adcore.global.AdSourceType
import com.xm.ark.base.common.ad.SceneAdPath
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.base.utils.sp.SharePrefenceUtils
import ark.risk.control.core.AdLimitController
import ark.risk.control.core.AngleListener
import ark.risk.control.core.RewardRiskHandler
import ark.risk.control.core.SensorListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements AngleListener so the SensorListener built in init can report angle changes back to
 * this instance.
 */
class AdWorkerExt @JvmOverloads constructor(
    @JvmField val context: Context?,
    sceneAdRequest: SceneAdRequest,
    adWorkerParams: AdWorkerParams? = null,
    @JvmField var adListener: IAdListenerExt? = null
) : AngleListener {

    /**
     * Preference store opened in init; onAdLoaded, onAdClosed and onAngleXChanged read or write
     * booleans in it.
     */
    @JvmField
    val spUtils: SharePrefenceUtils

    /**
     * Created with this instance as its AngleListener; started only in onAdShowed and stopped only
     * in onAdClosed, both for reward-video ads with risk control on.
     */
    @JvmField
    val sensorListener: SensorListener


    /**
     * Assigned once in init from the AdWorker constructor; the ?. calls below return their stated
     * fallback whenever it is null.
     */
    @JvmField
    val adWorker: AdWorker?

    fun appendDebugMessage(message: String): String? {
        return adWorker?.appendLog(message)
    }

    fun close() {
        adWorker?.notifyAdClosed()
    }

    fun destroy() {
        adWorker?.destroy()
    }

    /**
     * 广告请求是否满足风控限制的策略
     */
    fun checkRiskLimit(): Boolean {
        val utils = SharePrefenceUtils(context, StringDecoder.skip(""))
        val limitCount = utils.getInt(StringDecoder.skip(""))
        // Today's show count, stored under the key that onAdShowed increments.
        val showCount = utils.getInt(SceneAdSdkExt.getDateTimeKey())
        val noUserOperate = utils.getBoolean(StringDecoder.skip(""))
        val serverLimitState = utils.getBoolean(StringDecoder.skip(""))
        if (noUserOperate == false) {
            if (serverLimitState == true) {
                StringDecoder.skip("")
                StringDecoder.skip("")
                return true
            } else {
                StringDecoder.skip("")
                if (limitCount <= 0) {
                    StringDecoder.skip("")
                    return true
                }
                if (showCount < limitCount) {
                    StringDecoder.skip("")
                    return true
                }
            }
        } else {
            StringDecoder.skip("")
        }
        StringDecoder.skip("")
        return false
    }

    fun getADListener(): IAdListenerExt? {
        return adListener
    }

    /**
     * Reads adInfo from the successful loader rather than adWorker.adInfo, which the inner
     * listener uses; null when there is no loader yet.
     */
    fun getAdInfo(): AdInfo? {
        if (adWorker?.loader != null) {
            return adWorker?.loader?.adInfo
        }
        return null
    }

    fun getAdLoaderStratifyGroupCount(): Int {
        return adWorker?.countLoaders() ?: 0
    }

    fun getAdPositionType(): Int {
        return adWorker?.priority2 ?: 0
    }

    fun getAdSource(): AdSource? {
        return adWorker?.adSource
    }

    fun getCacheKey(): String? {
        return adWorker?.adPositionId
    }

    fun getDebugMessage(): String? {
        return adWorker?.builderText
    }

    fun getHighEcpmPoolCacheKey(): String? {
        return adWorker?.priorityText
    }

    fun getLoadMode(): String? {
        return adWorker?.counterBinary
    }

    /**
     * Falls back to 0.0 with no worker, unlike the getters that fall back to null.
     */
    fun getLowestEcmp(): Double? {
        if (adWorker != null) {
            return adWorker.recordValue
        }
        return 0.0
    }

    fun getNormalCacheKey(): String? {
        return adWorker?.sceneId
    }

    fun getParams(): AdWorkerParams? {
        return adWorker?.params
    }

    fun getPosition(): String? {
        return adWorker?.positionId2
    }

    fun getSucceedLoader(): AdLoader? {
        return adWorker?.loader
    }

    fun getUnitRequestType(positionType: String): String? {
        return adWorker?.getParamsOf(positionType)
    }

    fun isCacheMode(): Boolean {
        return adWorker?.isEnabled ?: false
    }

    /**
     * Reports adWorker.isLoading, or false with no worker.
     */
    fun isDestroy(): Boolean {
        return adWorker?.isLoading ?: false
    }

    fun isFillHighEcpmMode(): Boolean {
        return adWorker?.checkState3() ?: false
    }

    fun isFillHighEcpmPoolMode(): Boolean {
        return adWorker?.checkFlag64() ?: false
    }

    fun isFillVAdPosIdCacheMode(): Boolean {
        return adWorker?.isCacheValid ?: false
    }

    fun isLoadVAdPosIdHostRequest(): Boolean {
        return adWorker?.checkFlag16() ?: false
    }

    fun isNormalMode(): Boolean {
        return adWorker?.isShowBlocked ?: false
    }

    fun isPushCacheMode(): Boolean {
        return adWorker?.checkFlag2() ?: false
    }

    fun isReady(): Boolean {
        return adWorker?.isReady ?: false
    }

    fun isSupportNativeRender(): Boolean {
        return adWorker?.isNativeRenderSupported ?: false
    }

    fun isVAdPosIdRequestMode(): Boolean {
        return adWorker?.checkFlag8() ?: false
    }

    fun addAdLoadedSuccessCount(key: String) {
        adWorker?.incrementCount(key)
    }

    /**
     * 统计总的分组请求数
     */
    fun addUnitRequestNum(key: String) {
        adWorker?.countShow(key)
    }

    /**
     * Falls back to true when there is no worker, the opposite default from the other boolean
     * getters.
     */
    fun allAdLoaderLoadError(): Boolean {
        return adWorker?.canShowAll() ?: true
    }

    fun getVAdPosId(): String? {
        return adWorker?.positionId
    }

    fun getUnitRequestNum(key: String): Int {
        return adWorker?.getCountForKey(key) ?: 0
    }

    /**
     * Does nothing without a context or worker. With risk control off it loads directly. With it
     * on, only a reward-video product id that fails checkRiskLimit is blocked, and every other
     * position loads.
     */
    fun load() {
        context ?: return
        adWorker ?: return
        if (SceneAdSdkExt.isRiskEnabled() == false) {
            adWorker.load()
            return
        }

        val validRiskLimit = checkRiskLimit()
        StringDecoder.skip("") + SceneAdSdkExt.isRewardVideoAdPosition(adProductId)
        StringDecoder.skip("")
        StringDecoder.skip("") + validRiskLimit
        StringDecoder.skip("")
        StringDecoder.skip("") + adProductId
        StringDecoder.skip("")
        // When blocked and no listener is set, neither onAdFailed nor reportUserRiskInfo runs, so
        // nothing is loaded and nothing is reported.
        if (SceneAdSdkExt.isRewardVideoAdPosition(adProductId) && validRiskLimit == false) {
            if (adListener != null) {
                adListener?.onAdFailed(StringDecoder.skip(""))
                reportUserRiskInfo()
            }
        } else {
            adWorker.load()
        }
    }

    fun loadFillHighEcpmPool(
        highEcpmPositionConfigItem: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem,
        timestamp: Long,
        sceneType: Long
    ) {
        adWorker?.setConfig(highEcpmPositionConfigItem, timestamp, sceneType)
    }

    fun loadFillVADPosIdCache() {
        adWorker?.reset()
    }

    fun loadPushCache() {
        adWorker?.setFlag2()
    }

    /**
     * Same gate as load, applied before the worker's loadPushCacheSafe.
     */
    fun loadPushCacheSafe() {
        context ?: return
        adWorker ?: return
        if (SceneAdSdkExt.isRiskEnabled() == false) {
            adWorker.loadPushCacheSafe()
            return
        }
        val validRiskLimit = checkRiskLimit()
        val isRewardVideo = SceneAdSdkExt.isRewardVideoAdPosition(adProductId)
        StringDecoder.skip("") + isRewardVideo
        StringDecoder.skip("")
        StringDecoder.skip("") + validRiskLimit
        StringDecoder.skip("")
        StringDecoder.skip("") + adProductId
        StringDecoder.skip("")
        // As in load, the failure callback and risk report both depend on adListener being set.
        if (isRewardVideo && validRiskLimit == false) {
            if (adListener != null) {
                adListener?.onAdFailed(StringDecoder.skip(""))
                reportUserRiskInfo()
            }
        } else {
            adWorker.loadPushCacheSafe()
        }
    }

    fun loadVAdPosIdRequest(adLoader: AdLoader?) {
        adWorker?.setLoader(adLoader)
    }

    /**
     * Copies six fields from the JSON returned by SceneAdSdkExt.getUserRiskInfo, using "", 0 or
     * false when a field is absent. It adds today's reward-video show count and saves the result
     * through AdCoreConfig.saveRiskInfo.
     */
    fun reportUserRiskInfo() {
        val jsonObject: JSONObject
        try {
            val utils = SharePrefenceUtils(context, StringDecoder.skip(""))

            // 先获取风控参数数据
            val userRiskInfo = SceneAdSdkExt.getUserRiskInfo(context)
            // A JSONException here, or from any put below, is printed and the method returns
            // before saveRiskInfo runs, so nothing is stored.
            val result = JSONObject(userRiskInfo)
            val refreshRequestInterval =
                result.optString(StringDecoder.skip(""), "")
            val refreshAdInterval =
                result.optString(StringDecoder.skip(""), "")
            val clickAdInterval =
                result.optInt(StringDecoder.skip(""), 0)
            val isOpenTaskAdPage =
                result.optBoolean(StringDecoder.skip(""), false)
            val isCloseAdPage =
                result.optBoolean(StringDecoder.skip(""), false)
            val returnRewardVideoAdNum =
                result.optInt(StringDecoder.skip(""), 0)
            // Read from the daily key that onAdShowed increments, so this is the count as of the
            // last show.
            val currentRewardVideoAdNum =
                utils.getInt(SceneAdSdkExt.getDateTimeKey())
            jsonObject = JSONObject()
            jsonObject.put(
                StringDecoder.skip(""),
                refreshRequestInterval
            )
            jsonObject.put(
                StringDecoder.skip(""),
                refreshAdInterval
            )
            jsonObject.put(
                StringDecoder.skip(""),
                clickAdInterval
            )
            jsonObject.put(
                StringDecoder.skip(""),
                isOpenTaskAdPage
            )
            jsonObject.put(
                StringDecoder.skip(""),
                isCloseAdPage
            )
            jsonObject.put(
                StringDecoder.skip(""),
                returnRewardVideoAdNum
            )
            jsonObject.put(
                StringDecoder.skip(""),
                currentRewardVideoAdNum
            )
            AdCoreConfig.saveRiskInfo(
                StringDecoder.skip(""),
                jsonObject
            )
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        StringDecoder.skip("")
        StringDecoder.skip("") + jsonObject
    }

    /**
     * Called by the SensorListener built in init; every angle change stores true under its key in
     * spUtils, whatever the three angle values are.
     */
    override fun onAngleXChanged(angleX: Int, angleY: Int, angleZ: Int) {
        String.format(StringDecoder.skip(""), angleX, angleY, angleZ)
        StringDecoder.skip("")
        spUtils.putBoolean(StringDecoder.skip(""), true)
    }

    fun setAdListener(adListener: IAdListenerExt?) {
        this.adListener = adListener
    }

    fun setLoadVAdPosIdHostRequest() {
        adWorker?.setFlag16()
    }

    @JvmOverloads
    fun show(activity: Activity, positionType: Int = -1) {
        adWorker?.show(activity, positionType)
    }

    fun trackMGet() {
        adWorker?.trackMGet()
    }

    fun trackMPrepare() {
        adWorker?.trackMPrepare()
    }

    fun updateAdPath(sceneAdPath: SceneAdPath?) {
        adWorker?.setAdPath(sceneAdPath)
    }

    fun uploadAdUnitRequestEvent(adPositionType: String) {
        adWorker?.handleLoadRequest(adPositionType)
    }

    /**
     * Taken from the SceneAdRequest in init and used by load and loadPushCacheSafe to decide
     * whether the reward-video limit applies.
     */
    @JvmField
    val adProductId: String

    /**
     * spUtils and sensorListener are assigned before the AdWorker is constructed, so the anonymous
     * listener, which reads both, finds them set even if the worker reports events during its
     * constructor.
     */
    init {
        adProductId = sceneAdRequest.adProductId
        spUtils = SharePrefenceUtils(context, StringDecoder.skip(""))
        sensorListener = SensorListener.create(context, this)
        adWorker = AdWorker(
            context, sceneAdRequest, adWorkerParams,
            object : AdListener() {
                // Stores false in spUtils before forwarding, so each successful load starts with
                // that flag cleared.
                override fun onAdLoaded() {
                    StringDecoder.skip("")
                    StringDecoder.skip("")
                    spUtils.putBoolean(StringDecoder.skip(""), false)
                    if (adListener != null) {
                        adListener!!.onAdLoaded()
                    }
                }

                override fun onAdFailed(message: String) {
                    StringDecoder.skip("") + message
                    StringDecoder.skip("")
                    if (adListener != null) {
                        adListener!!.onAdFailed(message)
                    }
                }

                // Risk bookkeeping runs only for reward-video ads with risk control on. The
                // listener is notified after that branch in every case.
                override fun onAdShowed() {
                    StringDecoder.skip("")
                    StringDecoder.skip("")
                    if (adWorker != null) {
                        // 风控 是否启用
                        if (SceneAdSdkExt.isRiskEnabled() == true) {
                            val adInfo = adWorker.adInfo
                            if (adInfo != null && adInfo.adSourceType == AdSourceType.REWARD_VIDEO) {
                                // 广告展示成功的时候，开始监听角度传感器的角度变化
                                sensorListener.startListener()
                                // Sets isEnabled to false on a new AdLimitController built from
                                // the context each time a reward video is shown.
                                AdLimitController(context).isEnabled = false

                                // 统计激励视频广告 每天展示的次数
                                val utils = SharePrefenceUtils(
                                    context,
                                    StringDecoder.skip("")
                                )
                                // Example: a stored count of 2 becomes 3, written back under the
                                // same daily key, which checkRiskLimit compares with its limit on
                                // the next load.
                                val showCount = utils
                                    .getInt(SceneAdSdkExt.getDateTimeKey()) + 1
                                utils
                                    .putInt(SceneAdSdkExt.getDateTimeKey(), showCount)
                                StringDecoder.skip("") + showCount
                            } else {
                                StringDecoder.skip("")
                            }
                        } else {
                            StringDecoder.skip("")
                        }
                    } else {
                        StringDecoder.skip("")
                    }
                    StringDecoder.skip("")
                    if (adListener != null) {
                        adListener!!.onAdShowed()
                    }
                }

                override fun onAdClicked() {
                    StringDecoder.skip("")
                    StringDecoder.skip("")
                    if (adListener != null) {
                        adListener!!.onAdClicked()
                    }
                }

                // For reward-video ads with risk control on, stops the sensor and hands the
                // boolean read from spUtils to RewardRiskHandler before the listener's onAdClosed
                // runs.
                override fun onAdClosed() {
                    StringDecoder.skip("")
                    StringDecoder.skip("")

                    if (adWorker != null) {
                        // 风控 是否启用
                        if (SceneAdSdkExt.isRiskEnabled() == true) {
                            val adInfo = adWorker.adInfo
                            if (adInfo != null && adInfo.adSourceType == AdSourceType.REWARD_VIDEO) {
                                sensorListener.stopListener()
                                val isCloseAdPage =
                                    spUtils.getBoolean(StringDecoder.skip(""), false)
                                StringDecoder.skip("") + isCloseAdPage
                                StringDecoder.skip("")
                                // Apart from isCloseAdPage, every argument is fixed: false, null,
                                // false, false, true, null, null.
                                RewardRiskHandler(context).handle(
                                    false,
                                    null,
                                    false,
                                    isCloseAdPage,
                                    false,
                                    true,
                                    null,
                                    null
                                )
                            }
                        } else {
                            StringDecoder.skip("")
                            StringDecoder.skip("")
                        }
                    } else {
                        StringDecoder.skip("")
                        StringDecoder.skip("")
                    }
                    if (adListener != null) {
                        adListener!!.onAdClosed()
                    }
                }

                override fun onVideoFinish() {
                    StringDecoder.skip("")
                    StringDecoder.skip("")
                    if (adListener != null) {
                        adListener!!.onVideoFinish()
                    }
                }

                override fun onSkippedVideo() {
                    StringDecoder.skip("")
                    StringDecoder.skip("")
                    if (adListener != null) {
                        adListener!!.onSkippedVideo()
                    }
                }

                override fun onAdShowFailed() {
                    StringDecoder.skip("")
                    StringDecoder.skip("")
                    if (adListener != null) {
                        adListener!!.onAdShowFailed()
                    }
                }

                // Forwards the ErrorInfo as received, including null.
                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    if (errorInfo != null) {
                        StringDecoder.skip("") + errorInfo.message
                    } else {
                        StringDecoder.skip("")
                    }
                    StringDecoder.skip("")
                    if (adListener != null) {
                        adListener!!.onAdShowFailed(errorInfo)
                    }
                }

                override fun onRewardFinish() {
                    StringDecoder.skip("")
                    StringDecoder.skip("")
                    if (adListener != null) {
                        adListener!!.onRewardFinish()
                    }
                }

                override fun onStimulateSuccess() {
                    StringDecoder.skip("")
                    StringDecoder.skip("")
                    if (adListener != null) {
                        adListener!!.onStimulateSuccess()
                    }
                }
            })
    }
}
