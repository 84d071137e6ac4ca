/*
 * Implements AdConfig4 by forwarding each call to helper objects. Ad loading goes to AdLoader with
 * the config that getAdConfig returns for the same application. Init, setup and push go to
 * InitHelper, and launch goes to AppLaunchHelper. Every Five call passes its arguments unchanged
 * to FiveServiceImpl. The class keeps no state, so any required call order comes from those
 * helpers.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse
import com.elravo.tool.launch.FiveServiceImpl
import com.elravo.tool.launch.PushServiceImpl

abstract class BaseLaunchService : AdConfig4 {
    override fun loadAd(application: Application?, isMainProcess: Boolean) {
        // isMainProcess is passed through, and the main-or-not decision is left to AdLoader.
        AdLoader.load(application, isMainProcess, this.getAdConfig(application))
    }

    override fun onInit(application: Application?) {
        InitHelper.init(application)
    }

    override fun onLaunch(application: Application?) {
        AppLaunchHelper.onAppLaunch(application)
    }

    override fun requestFive(
        context: Context?,
        isColdStart: Boolean,
        extraParams: String?,
        hasPermission: Boolean,
        callback: IResponse<Any>?
    ) {
        // Results and failures reach the caller only through the callback that FiveServiceImpl
        // receives.
        FiveServiceImpl.requestFive(context, isColdStart, extraParams, hasPermission, callback)
    }

    override fun fetchFiveConfig(callback: IResponse<JSONObject>?) {
        FiveServiceImpl.fetchFiveConfig(callback)
    }

    override fun checkFive(callback: IResponse<Boolean>?) {
        FiveServiceImpl.checkFive(callback)
    }

    override fun releaseFive() {
        FiveServiceImpl.releaseFive()
    }

    override fun loadFive(params: Context?, callback: IResponse<Boolean>?) {
        FiveServiceImpl.loadFive(params, callback)
    }

    override fun prepareFive() {
        FiveServiceImpl.prepareFive()
    }

    override fun initPush(application: Application?) {
        // The push SDK is set up before PushServiceImpl.initialize runs.
        InitHelper.initPushSdk(application)
        PushServiceImpl.initialize()
    }

    override fun startFive(context: Context?) {
        FiveServiceImpl.startFive(context)
    }

    override fun setup(application: Application?, debug: Boolean) {
        InitHelper.configure(application, debug)
    }
}
