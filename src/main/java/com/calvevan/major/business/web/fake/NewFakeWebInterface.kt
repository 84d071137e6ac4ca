/*
 * Bridges a WebView page to native features: each @JavascriptInterface method reads arguments from
 * a JSONObject under decoded keys and calls a native helper for usage permission, the traffic
 * store, navigation, the speed monitor or image saving. Where a CompletionHandler is given, the
 * method completes it with a JSON string. Traffic queries, Base64 saving and current-speed reads
 * go through ThreadUtils.runInBackground before completing. The speed test is polled: a start call
 * resets the shared speed fields and starts a SpeedMonitor whose callbacks overwrite them and set
 * state, and later calls read them through buildStatusJson. URL image saving passes through a
 * permission request, an AtomicBoolean gate, a Glide file download and a copy into DCIM.
 */
package com.calvevan.major.business.web.fake

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.utils.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calvevan.app.StringDecoder
import com.calvevan.major.base.utils.PermissionHelper
import com.xm.ark.support.functions.FunctionEntrance
import unnamed.NetSpeed
import com.xm.netstat.NetStatsManager
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.FileSizeFormatter
import unnamed.NavigationRouter
import unnamed.DecimalFormatUtil
import unnamed.SpeedMonitor
import unnamed.TrafficItem
import unnamed.TrafficLimitStore
import wendu.dsbridge.CompletionHandler

/**
 * 供 WebView 调用的 JS 桥接接口
 */
class NewFakeWebInterface(
    val context: Context,
) {

    /**
     * Latest download speed, formatted by FileSizeFormatter.formatMegabytes in the monitor
     * callbacks; startSpeedTest resets it and buildStatusJson reads it.
     */
    private var downSpeed: String = StringDecoder.decode("")

    /**
     * Latest upload speed, written and read on the same path as downSpeed.
     */
    private var upSpeed: String = StringDecoder.decode("")

    // ======== state 常量 ========
    private val IDLE = 0
    /**
     * Values for state: IDLE until the first start, TESTING from startSpeedTest, FINISHED from the
     * monitor's onComplete.
     */
    private val TESTING = 1
    private val FINISHED = 2

    /**
     * Volatile so a write in onComplete is seen by a later read in networkSpeedTest even across
     * threads; nothing here sets it back to IDLE.
     */
    @Volatile
    private var state = IDLE

    /**
     * Filled by the monitor's formatter callback; it keeps its reset value as long as the
     * formatter only receives null.
     */
    private var formattedSize: String = StringDecoder.decode("")

    // ======== SpeedMonitor 持有点 ========
    private var speedMonitor: SpeedMonitor? = null

    // ======== Glide 下载并发控制 ========
    private val downloading = AtomicBoolean(false)

    // region JS 调用
    /**
     * 原生权限申请
     */
    @JavascriptInterface
    fun requestUsagePermission(
        jsonObject: JSONObject,
    ) {
        // No handler is taken, so the page learns the outcome only by calling
        // checkHasUsagePermission afterwards.
        NetStatsManager.requestUsagePermission()
    }

    // region ========== 公开入口方法 (@JavascriptInterface) ==========

    /**
     * Web 端查询是否具备 Usage 权限
     * 同步调用原生实现
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun checkHasUsagePermission(
        jsonObject: JSONObject,
        handle: CompletionHandler
    ) {
        val resultObj = JSONObject()
        // The boolean from NetStatsManager.checkUsagePermission is stored under a single key, and
        // the whole object is returned in its string form.
        resultObj.put(StringDecoder.decode(""), NetStatsManager.checkUsagePermission(context))
        val resultStr: String = resultObj.toString()
        handle.complete(resultStr)
    }

    /**
     * 打开关于我们
     * 同步调用原生实现
     */
    @JavascriptInterface
    fun openAboutUs(jsonObject: JSONObject) {
        NavigationRouter.openAbout()
    }

    /**
     * 打开隐私安全
     * 同步调用原生实现
     */
    @JavascriptInterface
    fun openPrivacySecurityPage(jsonObject: JSONObject) {
        NavigationRouter.openPrivacySecurity(context)
    }

    /**
     * 打开隐私政策
     * 同步调用原生实现
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun openPrivacyPage(
        jsonObject: JSONObject?,
        handler: CompletionHandler?
    ) {
        FunctionEntrance.launchPolicyPage(context)
    }

    /**
     * 打开用户协议
     * 同步调用原生实现
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun openUserAgreement(
        jsonObject: JSONObject?,
        handler: CompletionHandler?
    ) {
        FunctionEntrance.launchAgreementPage(context)
    }

    /**
     * 用户反馈
     * 同步调用原生实现
     */
    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        // Passes a decoded constant as the second argument; the incoming JSON is not read.
        NavigationRouter.openFeedback(context, StringDecoder.decode(""))
    }

    /**
     * 记录移动流量限额
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun recordMobileTrafficLimit(
        jsonObject: JSONObject,
    ) {
        // Both values are read before any store write, so if getLong throws JSONException for a
        // missing or non-numeric key, nothing is stored.
        val transUserId: Long = jsonObject.getLong(StringDecoder.decode(""))
        val transDirection: Long = jsonObject.getLong(StringDecoder.decode(""))
        // The first value is kept as the limit and the second as the used amount;
        // getMobileTrafficLimit reads them back.
        TrafficLimitStore.setLimit(context, transUserId)
        TrafficLimitStore.setUsed(context, transDirection)
    }

    /**
     * 查询移动流量限额，未设置时返回 -1
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getMobileTrafficLimit(
        jsonObject: JSONObject,
        handle: CompletionHandler
    ) {
        val resultObj = JSONObject()
        val transUserId: Long = TrafficLimitStore.getLimit(context)
        val transDirection: Long = TrafficLimitStore.getUsed(context)
        // A stored 0 counts as unset and is reported as -1; for example, limit 0 and used 3000
        // come back as -1 and 3000.
        val transPort: Long = if (transUserId == 0L) -1 else transUserId
        val transId: Long = if (transDirection == 0L) -1 else transDirection
        resultObj.put(StringDecoder.decode(""), transPort)
        resultObj.put(StringDecoder.decode(""), transId)
        val resultStr: String = resultObj.toString()
        handle.complete(resultStr)
    }

    /**
     * 查询移动流量：由 Web 端传时间戳，原生查询累计值后返回
     */
    @JavascriptInterface
    fun getMobileTrafficByTimestamp(
        jsonObject: JSONObject?,
        handle: CompletionHandler
    ) {
        // The stats query runs off the calling thread, and the handler is completed from the
        // background task.
        ThreadUtils.runInBackground(Runnable {
            val resultObj = JSONObject()
            if (jsonObject != null) {
                val jsonStart: Long = jsonObject.getLong(StringDecoder.decode(""))
                val jsonEnd: Long = jsonObject.getLong(StringDecoder.decode(""))
                val total: Long = NetStatsManager.trafficTotal(context, jsonStart, jsonEnd)
                resultObj.put(StringDecoder.decode(""), total)
            } else {
                // Without arguments, the result is 0 under the same key rather than an error.
                resultObj.put(StringDecoder.decode(""), 0)
            }
            handle.complete(resultObj.toString())
        })
    }

    /**
     * 查询应用流量：由 Web 端传时间戳，原生查询后返回
     */
    @JavascriptInterface
    fun getAppTrafficByTimestamp(
        jsonObject: JSONObject?,
        handle: CompletionHandler
    ) {
        ThreadUtils.runInBackground(Runnable {
            val resultObj = JSONObject()
            if (jsonObject != null) {
                val jsonStart: Long = jsonObject.getLong(StringDecoder.decode(""))
                val jsonEnd: Long = jsonObject.getLong(StringDecoder.decode(""))
                val list: List<TrafficItem> =
                    NetStatsManager.trafficList(context, jsonStart, jsonEnd)
                // fastjson serializes the list into a string that is stored as a string value, so
                // the page gets a JSON string nested inside the result object and must parse it
                // again.
                resultObj.put(StringDecoder.decode(""), JSON.toJSONString(list))
            } else {
                // Without arguments, the value is an empty string instead of a serialized list.
                resultObj.put(StringDecoder.decode(""), "")
            }
            handle.complete(resultObj.toString())
        })
    }

    /**
     * 下载图片到相册（图片 URL）
     * 使用 Glide 下载
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun downloadImageInPhoto(regArgs: JSONObject?) {
        PermissionHelper.requestPermission(context, StringDecoder.decode(""), object : PermissionHelper.PermissionCallback() {
            override fun onGranted() {
                // Only one URL download may run at a time. The flag is set here and cleared on an
                // empty URL, on Glide failure and on resource ready; a second request in the
                // meantime only shows a toast.
                if (!downloading.compareAndSet(false, true)) {
                    ToastUtils.showLong(StringDecoder.decode(""))
                    return
                }
                var url = ""
                if (regArgs != null) {
                    url = regArgs.getString(StringDecoder.decode(""))
                }
                if (TextUtils.isEmpty(url)) {
                    downloading.set(false)
                    ToastUtils.showLong(StringDecoder.decode(""))
                    return
                }
                // A URL that already starts with the decoded prefix is loaded unchanged; any other
                // value has that prefix prepended.
                if (url.startsWith(StringDecoder.decode(""))) {
                    loadImageWithGlide(url)
                } else {
                    loadImageWithGlide(StringDecoder.decode("") + url)
                }
            }
        })
    }

    /**
     * 下载图片到相册（Base64 格式）
     * 本地解码后写入文件
     */
    @JavascriptInterface
    fun downloadImageInPhotoByBase64(
        jsonObject: JSONObject?,
        handle: CompletionHandler
    ) {
        // The permission request is issued from the background task; the granted and denied
        // branches both complete the handler with a two-field result object.
        ThreadUtils.runInBackground(Runnable {
            val resultObj = JSONObject()
            PermissionHelper.requestPermission(context, StringDecoder.decode(""), object : PermissionHelper.PermissionCallback() {
                override fun onGranted() {
                    var transToken = ""
                    if (jsonObject != null) {
                        transToken = jsonObject.getString(StringDecoder.decode(""))
                    }
                    // A missing or empty payload is answered at once with a result, and no file is
                    // created.
                    if (TextUtils.isEmpty(transToken)) {
                        resultObj.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        resultObj.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        handle.complete(resultObj.toString())
                        return
                    }
                    val dcimDir = PathUtils.getExternalDcimPath()
                    val dcimFile = File(
                        dcimDir,
                        StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
                    )
                    val fos = FileOutputStream(dcimFile)
                    try {
                        // Only the second segment after splitting on the separator is decoded, so
                        // a value shaped as header, separator, data yields the data. A value with
                        // no separator makes index 1 throw, and the catch turns that into the
                        // failure result.
                        val bytes: ByteArray = Base64.decode(
                            transToken.split(StringDecoder.decode(""))[1],
                            Base64.DEFAULT
                        )
                        fos.write(bytes)
                        // After the bytes are written, a broadcast carrying the new file's Uri is
                        // sent so other components can learn of the file.
                        context.sendBroadcast(
                            Intent(
                                StringDecoder.decode(""),
                                Uri.parse(StringDecoder.decode("") + dcimFile.absolutePath)
                            )
                        )
                        resultObj.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        resultObj.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    } catch (e: Exception) {
                        resultObj.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        resultObj.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    } finally {
                        // 写入成功或失败都回调结果
                        handle.complete(resultObj.toString())
                        // Closed after the handler is completed, whether or not the write
                        // succeeded.
                        fos.close()
                    }
                }

                override fun onDenied() {
                    // On denial, the handler still gets a result, so the page is not left waiting.
                    super.onDenied()
                    resultObj.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    resultObj.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    handle.complete(resultObj.toString())
                }
            })
        })
    }

    /**
     * 获取当前网络上下行速度
     */
    @JavascriptInterface
    fun getCurrentNetSpeed(
        jsonObject: JSONObject,
        handle: CompletionHandler
    ) {
        ThreadUtils.runInBackground(Runnable {
            val resultObj = JSONObject()
            val speed: NetSpeed = NetStatsManager.currentSpeed()
            // Raw rx and tx values from NetSpeed are returned without the megabyte formatting used
            // by the speed test.
            resultObj.put(StringDecoder.decode(""), speed.rx)
            resultObj.put(StringDecoder.decode(""), speed.tx)
            handle.complete(resultObj.toString())
        })
    }

    // region 网络测速 JavaScriptInterface 方法
    /**
     * 网络测速
     * 按传入类型分别：开始测速并返回当前结果；返回当前结果及是否已完成；停止测速并返回结果
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun networkSpeedTest(
        jsonObject: JSONObject,
        handle: CompletionHandler
    ) {
        // The command string picks one of three branches (start, query or stop), compared against
        // decoded constants in that order.
        val transUserId: String = jsonObject.getString(StringDecoder.decode(""))
        when (transUserId) {
            StringDecoder.decode("") -> {
                // Start replies at once with the freshly reset values and isFinished false;
                // measured results arrive only through later query calls.
                startSpeedTest()
                handle.complete(buildStatusJson(false))
            }

            StringDecoder.decode("") -> {
                // Query reports finished only after onComplete has set FINISHED; while state is
                // TESTING or IDLE it returns the latest progress values with false.
                if (state == FINISHED) {
                    handle.complete(buildStatusJson(true))
                } else {
                    handle.complete(buildStatusJson(false))
                }
            }

            StringDecoder.decode("") -> {
                // Stop halts any running monitor and reports finished true with whatever values
                // were last written, without changing state.
                speedMonitor?.stop()
                handle.complete(buildStatusJson(true))
            }
        }
    }
    // endregion

    // endregion

    // ========================================
    // 通用实现工具方法
    // ========================================

    // region ========== 构建速度+状态 JSON ==========

    /**
     * 构建包含测速结果和完成状态的 JSON 字符串
     */
    @Throws(JSONException::class)
    private fun buildStatusJson(isFinished: Boolean): String {
        // Reads the three shared result strings at call time, so while a monitor runs, each poll
        // shows the values from its most recent callback.
        val obj = JSONObject()
        obj.put(StringDecoder.decode(""), downSpeed)
        obj.put(StringDecoder.decode(""), upSpeed)
        obj.put(StringDecoder.decode(""), formattedSize)
        obj.put(StringDecoder.decode(""), isFinished)
        return obj.toString()
    }
    // endregion

    // region ========== 开始测速 ==========

    /**
     * 开始测速
     * 重置所有结果值，启动 SpeedMonitor 定时采样
     */
    private fun startSpeedTest() {
        // Reset first so a start reply never carries results from a previous run.
        downSpeed = StringDecoder.decode("")
        upSpeed = StringDecoder.decode("")
        formattedSize = StringDecoder.decode("")

        // 停止已有的 SpeedMonitor
        speedMonitor?.stop()

        // Any previous monitor has been stopped before this one replaces it, so the class holds
        // only one monitor at a time.
        speedMonitor = SpeedMonitor.Builder()
            .setFormatter { speed ->
                if (null != speed) {
                    // A non-null sample is converted to double and formatted with a second
                    // argument of 0.
                    formattedSize = DecimalFormatUtil.formatDecimal(speed.toDouble(), 0)
                }
            }
            .setListener(object : SpeedMonitor.Listener {
                override fun onStart() {
                }

                // Each progress callback overwrites both speeds, which is what query polls see
                // while state is TESTING.
                override fun onProgress(downSpeed: Long, upSpeed: Long) {
                    // 将 long 值格式化为字符串
                    this@NewFakeWebInterface.downSpeed = FileSizeFormatter.formatMegabytes(downSpeed)
                    this@NewFakeWebInterface.upSpeed = FileSizeFormatter.formatMegabytes(upSpeed)
                }

                // state becomes FINISHED before the final speeds are written, so a query in
                // between can see finished true with the last progress values.
                override fun onComplete(downSpeed: Long, upSpeed: Long) {
                    // 测速完成，状态设为 FINISHED
                    state = FINISHED
                    this@NewFakeWebInterface.downSpeed = FileSizeFormatter.formatMegabytes(downSpeed)
                    this@NewFakeWebInterface.upSpeed = FileSizeFormatter.formatMegabytes(upSpeed)
                }
            })
            .setInterval(100)
            .setTimeout(2000L)
            .build()

        // Set after the new monitor is built and before it starts, so a restart after FINISHED
        // reports TESTING again.
        state = TESTING
        speedMonitor?.start()
    }
    // endregion

    /**
     * 使用 Glide 下载图片文件，完成后保存到相册
     */
    private fun loadImageWithGlide(url: String) {
        // Glide fetches the URL as a File; submit() starts the request without a view target and
        // the returned future is not awaited, so all follow-up happens in the listener.
        Glide.with(context)
            .asFile()
            .load(url)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    ToastUtils.showLong(StringDecoder.decode(""))
                    // Returning false leaves Glide's normal handling in place; the flag is cleared
                    // first so another download can begin.
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    // A null resource gives an empty path, which leads to a toast instead of a
                    // copy.
                    val path = resource?.absolutePath ?: ""
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                    } else {
                        saveImageToDcim(path)
                    }
                    return false
                }
            })
            .submit()
    }

    /**
     * 复制图片到 DCIM 目录，成功后广播通知相册刷新
     */
    private fun saveImageToDcim(sourcePath: String) {
        val dcimDir = PathUtils.getExternalDcimPath()
        val dcimFile = File(
            dcimDir,
            StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("")
        )
        // FileUtils.copy reports success as a boolean: only on success is the broadcast sent and
        // the first toast shown; otherwise a different toast is shown.
        val success = FileUtils.copy(sourcePath, dcimFile.absolutePath)
        if (success) {
            context.sendBroadcast(
                Intent(
                    StringDecoder.decode(""),
                    Uri.parse(StringDecoder.decode("") + dcimFile.absolutePath)
                )
            )
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }
}
