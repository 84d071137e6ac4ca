/*
 * Gathers setup values into an SdkConfig, turns them into a ReportParams through one builder
 * chain, and passes that to ProductInfo.start. The other static methods each forward a single call
 * to ScreenUtil, ChannelFlagChecker, ReportParamsBuilder, ActivityTracker, AppState or
 * ProductInfo. init builds the parameters before start runs, and @JvmStatic lets Java callers skip
 * INSTANCE.
 */
package unnamed

import com.calvevan.app.StringDecoder

import android.app.Application
import android.content.Context

/**
 * Entry point that configures and starts the bundled third-party SDKs.
 */
object SdkInitHelper {

    /**
     * Hands the context straight to ScreenUtil.init; this object keeps no reference to it.
     */
    @JvmStatic
    fun initSdk(context: Context) {
        ScreenUtil.init(context)
    }

    /**
     * Only passes the flag to ChannelFlagChecker.setFlag; the debugMode inside ReportParams comes
     * from SdkConfig instead.
     */
    @JvmStatic
    fun setDebugMode(enable: Boolean) {
        ChannelFlagChecker.setFlag(enable)
    }

    @JvmStatic
    fun setTag(tag: String) {
        ReportParamsBuilder.setCustomParam(tag)
    }

    /**
     * Registers the listener with ActivityTracker; nothing here ever removes it.
     */
    @JvmStatic
    fun setConfig(listener: ActivityTracker.ActivityListener) {
        ActivityTracker.addListener(listener)
    }

    /**
     * The result is AppState.isForeground(), not a stored enabled flag.
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        return AppState.isForeground()
    }

    @JvmStatic
    fun getAppVersion(): String {
        return AppState.version()
    }

    /**
     * Reads ProductInfo.currentParams() on each call, with nothing cached here.
     */
    @JvmStatic
    fun getLastConfig(): ReportParams {
        return ProductInfo.currentParams()
    }

    @JvmStatic
    fun init(application: Application, config: SdkConfig, callback: InitCallback) {
        val params = buildInitParams(
            context = application,
            config = config,
            callback = callback,
        )

        ProductInfo.start(application, params)
    }

    /**
     * keyPrefix and productKey both come from productId, so productId "abc" gives productKey "abc"
     * and a keyPrefix ending in "abc_". debugFlag inverts config.debug: true gives 0 and false
     * gives 1. debugChannel is true only when the APK channel equals the decoded string. Logging,
     * reporting and enableBugly are fixed to true, and versionCode is fixed whatever the config.
     */
    @JvmStatic
    fun buildInitParams(
        context: Context,
        config: SdkConfig,
        callback: InitCallback
    ): ReportParams {
        return ReportParams.Builder()
            .productId(config.productId)
            .debugMode(config.isDebugMode)
            .defaultChannel(config.defaultChannel)
            .buglyAppId(config.buglyAppId)
            .umengAppKey(config.umengAppKey)
            .keyPrefix(StringDecoder.decode("") + config.productId + "_")
            .productKey(config.productId)
            .saServerUrl(config.saServerUrl)
            .saServerUrlTest(config.saServerUrlTest)
            .xmAppId(config.xmAppId)
            .xmAppKey(config.xmAppKey)
            .appIconId(config.appIconId)
            .wxAppId(config.wxAppId)
            .wxAppSecret(config.wxAppSecret)
            .oppoAppKey(config.oppoAppKey)
            .oppoAppSecret(config.oppoAppSecret)
            .meizuAppId(config.meizuAppId)
            .meizuAppKey(config.meizuAppKey)
            .enableLog(true)
            .enableReport(true)
            .debugFlag(if (config.debug) 0 else 1)
            .hwAppId(config.hwAppId)
            .tag(StringDecoder.decode(""))
            .extra(StringDecoder.decode(""))
            .originalLaunchCls(config.originalLaunchCls)
            .newLaunchCls(config.newLaunchCls)
            .debugChannel(ApkChannelReader.getChannel(context) == StringDecoder.decode(""))
            .versionCode(49)
            .channel(StringDecoder.decode(""))
            .enableBugly(true)
            .callback(callback)
            .build()
    }

    /**
     * isDebugMode feeds debugMode while debug feeds the inverted debugFlag, so the two are set
     * independently.
     */
    data class SdkConfig(
        val productId: String,
        val isDebugMode: Boolean,
        val defaultChannel: String,
        val buglyAppId: String,
        val umengAppKey: String,
        val saServerUrl: String,
        val saServerUrlTest: String,
        val xmAppId: String,
        val xmAppKey: String,
        val appIconId: Int,
        val wxAppId: String,
        val wxAppSecret: String,
        val oppoAppKey: String,
        val oppoAppSecret: String,
        val meizuAppId: String,
        val meizuAppKey: String,
        val debug: Boolean,
        val hwAppId: String,
        val originalLaunchCls: Class<*>,
        val newLaunchCls: Class<*>
    )

    /**
     * Adds no members to SdkCallback; init and buildInitParams accept only this subtype.
     */
    interface InitCallback : SdkCallback

}
