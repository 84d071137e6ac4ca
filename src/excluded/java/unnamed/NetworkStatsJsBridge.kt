/*
 * Exposes network and device features to JavaScript in a WebView through DSBridge methods
 * annotated with @JavascriptInterface. These cover permission checks and requests, Wi-Fi status,
 * traffic statistics, stored traffic limits, saving images and a network speed test. Methods that
 * reply build a JSON object and pass its string form to the CompletionHandler, and the traffic,
 * speed and base64 calls run on TaskExecutor. A speed test keeps its readings in shared fields
 * that the tester's callbacks write and networkSpeedTest reads through buildResult, and state goes
 * from 0 to 1 on start and to 2 on the first update.
 */
package unnamed

import com.calvevan.app.StringDecoder

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.xm.netstat.NetStatsManager

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

import wendu.dsbridge.CompletionHandler

class NetworkStatsJsBridge(val activity: FragmentActivity) {

    /**
     * Allows only one URL image download at a time. downloadImageInPhoto sets it only by flipping
     * false to true, and it is cleared on an empty URL or when the loader reports failure or a
     * ready file.
     */
    private val downloading = AtomicBoolean(false)

    // State machine for network speed test
    @Volatile
    private var state: Int = 0
    /**
     * Speed readings that buildResult reports. startSpeedTest resets them, and the tester's
     * onUpdate and onFinish callbacks overwrite them.
     */
    private var sendSpeed =  StringDecoder.decode("")
    private var receiveSpeed =  StringDecoder.decode("")
    /**
     * Holds the latest progress value after updateProgress formats it with zero decimal places.
     */
    private var progress =  StringDecoder.decode("")
    /**
     * The running tester. startSpeedTest stops it before replacing it, and the stop command calls
     * stop on it.
     */
    private var tester: NetSpeedTester? = null

    @JavascriptInterface
    @Throws(JSONException::class)
    fun checkHasLocationPermission(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        // Replies with a single key holding the boolean result of the location permission check.
        val jsonObj = JSONObject()
        jsonObj.put( StringDecoder.decode(""),
            PermissionHelper2.hasPermissions(activity, PermissionHelper2.locationPermission()))
        handle.complete(jsonObj.toString())
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun checkHasUsagePermission(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        val jsonObj = JSONObject()
        jsonObj.put( StringDecoder.decode(""), NetStatsManager.hasUsagePermission(activity))
        handle.complete(jsonObj.toString())
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun downloadImageInPhoto(jsonObject: JSONObject?) {
        // The download starts only inside onGranted, so a denied permission gives no toast and
        // leaves the flag untouched.
        PermissionHelper2.requestPermission(
            activity,
             StringDecoder.decode(""),
             StringDecoder.decode(""),
            object : PermissionHelper2.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()
                    // A second call while a download is in flight fails this compareAndSet and
                    // only shows a toast.
                    if (downloading.compareAndSet(false, true)) {
                        val imageUrl = jsonObject?.getString( StringDecoder.decode("")) ?: ""
                        if (TextUtils.isEmpty(imageUrl)) {
                            // The flag is cleared here because no loader runs in this branch to
                            // clear it.
                            downloading.set(false)
                            ToastUtils.showLong( StringDecoder.decode(""))
                        } else if (imageUrl.startsWith( StringDecoder.decode(""))) {
                            loadImageFile(imageUrl)
                        } else {
                            loadImageFile( StringDecoder.decode("") + imageUrl)
                        }
                    } else {
                        ToastUtils.showLong( StringDecoder.decode(""))
                    }
                }
            }
        )
    }

    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject?, handle: CompletionHandler<String>) {
        // Hands the work to TaskExecutor. saveBase64Image then asks for the permission and
        // completes the handler from the permission callback.
        TaskExecutor.execute {
            saveBase64Image(jsonObject, handle)
        }
    }

    @JavascriptInterface
    fun getAppTrafficByTimestamp(jsonObject: JSONObject?, handle: CompletionHandler<String>) {
        // Querying traffic statistics runs on TaskExecutor, not on the bridge's calling thread.
        // The same holds for the speed and mobile-traffic queries below.
        TaskExecutor.execute {
            queryAppTraffic(jsonObject, handle)
        }
    }

    @JavascriptInterface
    fun getCurrentNetSpeed(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        TaskExecutor.execute {
            queryNetSpeed(handle)
        }
    }

    @JavascriptInterface
    fun getMobileTrafficByTimestamp(jsonObject: JSONObject?, handle: CompletionHandler<String>) {
        TaskExecutor.execute {
            queryMobileTraffic(jsonObject, handle)
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getMobileTrafficLimit(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        val jsonObj = JSONObject()
        val mobileTrafficLimit1 = TrafficLimitManager.getLimit(activity)
        val mobileTrafficLimit2 = TrafficLimitManager.getRemaining(activity)
        // A stored 0 is reported as -1. For example, a limit of 0 and a remaining value of 5000
        // reply as limit -1 and remaining 5000. Any other value, negatives included, passes
        // through unchanged.
        val limit = if (mobileTrafficLimit1 == 0L) -1L else mobileTrafficLimit1
        val remaining = if (mobileTrafficLimit2 == 0L) -1L else mobileTrafficLimit2
        jsonObj.put( StringDecoder.decode(""), limit)
        jsonObj.put( StringDecoder.decode(""), remaining)
        handle.complete(jsonObj.toString())
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getWiFiName(jsonObject: JSONObject?, handler: CompletionHandler<String>) {
        val jsonObj = JSONObject()
        // Any exception from WifiHelper is replaced by a decoded fallback under the same key, so
        // the handler is still completed.
        try {
            val name = WifiHelper.getWifiName(activity)
            jsonObj.put( StringDecoder.decode(""), name)
        } catch (e: Exception) {
            jsonObj.put( StringDecoder.decode(""),  StringDecoder.decode(""))
        }
        handler.complete(jsonObj.toString())
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun isWifiConnected(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        val jsonObj = JSONObject()
        jsonObj.put( StringDecoder.decode(""), WifiHelper.isConnected(activity))
        handle.complete(jsonObj.toString())
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun networkSpeedTest(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        // getString throws JSONException if the command key is missing. There are three commands:
        // start, which replies false with the freshly reset readings; poll; and stop. Any other
        // command gets no reply.
        val common = jsonObject.getString( StringDecoder.decode(""))
        when (common) {
             StringDecoder.decode("") -> {
                startSpeedTest()
                handle.complete(
                    buildResult(false)
                )
            }
             StringDecoder.decode("") -> {
                // state becomes 2 only after the tester's first onUpdate. Nothing sets it back to
                // 0, so polls after a stop keep replying true.
                if (state == 2) {
                    handle.complete(
                        buildResult(true)
                    )
                } else {
                    handle.complete(
                        buildResult(false)
                    )
                }
            }
             StringDecoder.decode("") -> {
                // stop changes neither state nor the readings, so the reply carries the last
                // values the tester reported.
                tester?.stop()
                handle.complete(
                    buildResult(true)
                )
            }
            else -> {}
        }
    }

    @JavascriptInterface
    fun openAboutUs(jsonObject: JSONObject) {
        AppNavigator.openAboutUs()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun openPrivacyPage(jsonObject: JSONObject?, handler: CompletionHandler<String>?) {
        // These navigation methods only open a screen and never complete a handler.
        AgreementNavigator.openPrivacy(activity)
    }

    @JavascriptInterface
    fun openPrivacySecurityPage(jsonObject: JSONObject) {
        AppNavigator.openPrivacySecurity(activity)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun openUserAgreement(jsonObject: JSONObject?, handler: CompletionHandler<String>?) {
        AgreementNavigator.openUserAgreement(activity)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun recordMobileTrafficLimit(jsonObject: JSONObject) {
        // Both values are read before either is stored. A missing key makes getLong throw, and
        // then nothing is saved.
        val flows = jsonObject.getLong( StringDecoder.decode(""))
        val remaining = jsonObject.getLong( StringDecoder.decode(""))
        TrafficLimitManager.setLimit(activity, flows)
        TrafficLimitManager.setRemaining(activity, remaining)
    }

    @JavascriptInterface
    fun requestLocationPermission(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        // Both callbacks write the same key into this captured object, so the reply is true or
        // false depending on the outcome.
        val jsonObj = JSONObject()
        PermissionHelper2.requestLocation(
            activity,
             StringDecoder.decode(""),
             StringDecoder.decode(""),
            object : PermissionHelper2.PermissionCallback2() {
                override fun onDenied() {
                    super.onDenied()
                    jsonObj.put( StringDecoder.decode(""), false)
                    handle.complete(jsonObj.toString())
                }

                override fun onGranted() {
                    super.onGranted()
                    jsonObj.put( StringDecoder.decode(""), true)
                    handle.complete(jsonObj.toString())
                }
            }
        )
    }

    @JavascriptInterface
    fun requestUsagePermission(jsonObject: JSONObject) {
        NetStatsManager.requestUsagePermission()
    }

    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        AppNavigator.openFeedback(activity, StringDecoder.decode(""))
    }

    private fun updateProgress(pg: String?) {
        pg?.let {
            progress = DecimalFormatUtil.formatDecimal(it.toDouble(), 0)
        }
    }

    /**
     * Each path completes the handler once: empty input, a successful write, an exception during
     * decoding or writing, or a denied permission. Each path writes its own pair of decoded
     * values.
     */
    private fun saveBase64Image(data: JSONObject?, completionHandler: CompletionHandler<String>) {
        val jsonObj = JSONObject()
        PermissionHelper2.requestPermission(activity,
             StringDecoder.decode(""),
             StringDecoder.decode(""),
            object : PermissionHelper2.PermissionCallback2() {
                override fun onGranted() {
                    super.onGranted()
                    val base64Code = data?.getString( StringDecoder.decode("")) ?: ""
                    if (TextUtils.isEmpty(base64Code)) {
                        jsonObj.put( StringDecoder.decode(""),  StringDecoder.decode(""))
                        jsonObj.put( StringDecoder.decode(""),  StringDecoder.decode(""))
                        completionHandler.complete(jsonObj.toString())
                    } else {
                        // The file goes into the external DCIM folder. Its name is a decoded
                        // prefix, the current time in milliseconds and a decoded suffix, so two
                        // saves in the same millisecond would use the same name.
                        val imageFile = File(PathUtils.getExternalDcimPath(),
                             StringDecoder.decode("") + System.currentTimeMillis()+ StringDecoder.decode(""))
                        val fos = FileOutputStream(imageFile)
                        try {
                            // Keeps the piece after the first decoded separator. Input without
                            // that separator throws IndexOutOfBoundsException, which the catch
                            // below turns into the failure reply.
                            val fixedBase64 = base64Code.split( StringDecoder.decode(""))[1]
                            val decoded = Base64.decode(fixedBase64, Base64.DEFAULT)
                            fos.write(decoded)

                            // Broadcasts an intent whose data is a URI made from a decoded prefix
                            // and the new file's absolute path, so other apps can be told about
                            // the file.
                            activity.sendBroadcast(
                                Intent( StringDecoder.decode(""),
                                    Uri.parse( StringDecoder.decode("") + imageFile.absolutePath)))

                            jsonObj.put( StringDecoder.decode(""),  StringDecoder.decode(""))
                            jsonObj.put( StringDecoder.decode(""),  StringDecoder.decode(""))

                        } catch (e: Exception) {
                            jsonObj.put( StringDecoder.decode(""),  StringDecoder.decode(""))
                            jsonObj.put( StringDecoder.decode(""),  StringDecoder.decode(""))

                        } finally {
                            // Runs on both the success and the failure path. The handler is
                            // completed before the stream is closed.
                            completionHandler.complete(jsonObj.toString())
                            fos.close()
                        }

                    }
                }

                override fun onDenied() {
                    super.onDenied()
                    jsonObj.put( StringDecoder.decode(""),  StringDecoder.decode(""))
                    jsonObj.put( StringDecoder.decode(""),  StringDecoder.decode(""))
                    completionHandler.complete(jsonObj.toString())
                }
            })
    }

    /**
     * Null input replies with an empty string. Otherwise fastjson serializes the traffic list to a
     * JSON string, and that string is stored as a string value inside the reply.
     */
    private fun queryAppTraffic(jsonObject: JSONObject?, completionHandler: CompletionHandler<String>) {
        val jsonObj = JSONObject()
        if (jsonObject != null) {
            val aStartTime = jsonObject.getLong( StringDecoder.decode(""))
            val aEndTime = jsonObject.getLong( StringDecoder.decode(""))
            val trafficInfoBeans = NetStatsManager.getAppTraffic(activity, aStartTime, aEndTime)
            jsonObj.put( StringDecoder.decode(""), JSON.toJSONString(trafficInfoBeans))
        } else {
            jsonObj.put( StringDecoder.decode(""), "")
        }
        completionHandler.complete(jsonObj.toString())
    }

    private fun queryMobileTraffic(jsonObject: JSONObject?, completionHandler: CompletionHandler<String>) {
        val jsonObj = JSONObject()
        // Null input falls through to the elvis branch and replies 0 under the same key. Missing
        // time keys make getLong throw inside the executor task.
        jsonObject?.let {
            val startTime = it.getLong( StringDecoder.decode(""))
            val endTime = it.getLong( StringDecoder.decode(""))
            val mobileTraffic = NetStatsManager.getMobileTraffic(activity, startTime, endTime)
            jsonObj.put( StringDecoder.decode(""), mobileTraffic)
        } ?: jsonObj.put( StringDecoder.decode(""), 0)
        completionHandler.complete(jsonObj.toString())
    }


    private fun queryNetSpeed(completionHandler: CompletionHandler<String>) {
        val jsonObj = JSONObject()
        // Reports the tx and rx fields of the current speed sample under two separate keys.
        val bean = NetStatsManager.getNetSpeed()
        jsonObj.put( StringDecoder.decode(""), bean.tx)
        jsonObj.put( StringDecoder.decode(""), bean.rx)
        completionHandler.complete(jsonObj.toString())
    }

    /**
     * Copies the file the loader downloaded into DCIM under a timestamped name. A success triggers
     * the same media broadcast as the base64 path, and either outcome shows a short toast.
     */
    private fun copyImageToGallery(imagePath: String) {
        val galleryPath = PathUtils.getExternalDcimPath()
        val outImgPath = File(galleryPath, StringDecoder.decode("") + System.currentTimeMillis()+ StringDecoder.decode(""))
        val res = FileUtils.copy(imagePath, outImgPath.absolutePath)
        if (res) {
            activity.sendBroadcast(Intent( StringDecoder.decode(""), Uri.parse( StringDecoder.decode("") + outImgPath.absolutePath)))
            ToastUtils.showShort( StringDecoder.decode(""))
        } else {
            ToastUtils.showShort( StringDecoder.decode(""))
        }
    }
    // region 网络测速

    @Throws(JSONException::class)
    private fun buildResult(res: Boolean): String {
        // Combines the three shared speed-test fields with the caller's flag. Readings can change
        // between these puts if a tester callback runs at the same time.
        val jsonObject = JSONObject()
        jsonObject.put( StringDecoder.decode(""), receiveSpeed)
        jsonObject.put( StringDecoder.decode(""), sendSpeed)
        jsonObject.put( StringDecoder.decode(""), progress)
        jsonObject.put( StringDecoder.decode(""), res)
        return jsonObject.toString()
    }

    /**
     * Requests the image as a File, and submit runs the load without a target view. Both listener
     * methods clear the download flag and return false, so the loader also does its own default
     * handling of the result.
     */
    private fun loadImageFile(imgPath: String) {
        ImageLoader.with(activity)
            .asFile()
            .load(imgPath)
            .listener(object : ImageLoadListener<File?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: ImageTarget<File?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    ToastUtils.showLong( StringDecoder.decode(""))
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any?,
                    target: ImageTarget<File?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    downloading.set(false)
                    // A null resource becomes an empty path, which shows a toast and skips the
                    // copy.
                    val imagePath = resource?.absolutePath ?: ""
                    if (TextUtils.isEmpty(imagePath)) {
                        ToastUtils.showLong( StringDecoder.decode(""))
                    } else {
                        copyImageToGallery(imagePath)
                    }
                    return false
                }
            })
            .submit()
    }

    /**
     * Clears the previous readings and stops any earlier tester before building a new one, so two
     * testers never write the shared fields together. The interval of 100 and the timeout of 2000
     * are in the units NetSpeedTester expects.
     */
    private fun startSpeedTest() {
        receiveSpeed =  StringDecoder.decode("")
        sendSpeed =  StringDecoder.decode("")
        progress =  StringDecoder.decode("")
        tester?.stop()
        tester = NetSpeedTester.SpeedTestBuilder()
            .onProgress { process ->
                updateProgress(process)
            }
            .setListener(object : NetSpeedTester.SpeedTestListener {
                // onFinish replaces the readings with the totals formatted as megabytes but leaves
                // state alone.
                override fun onFinish(totalRxBytes: Long, totalTxBytes: Long) {
                    receiveSpeed = FileSizeFormatter.formatMegabytes(totalRxBytes)
                    sendSpeed = FileSizeFormatter.formatMegabytes(totalTxBytes)
                }

                // Every update sets state to 2, which is what turns the poll reply to true.
                override fun onUpdate(totalRxBytes: Long, totalTxBytes: Long) {
                    state = 2
                    val rxSpeed = FileSizeFormatter.formatMegabytes(totalRxBytes)
                    val txSpeed = FileSizeFormatter.formatMegabytes(totalTxBytes)
                    receiveSpeed = rxSpeed
                    sendSpeed = txSpeed
                }

                override fun onStart() {

                }
            })
            .setInterval(100)
            .setTimeout(2000L)
            .build()
        // state is set to 1 before start, so a poll right after starting replies false until the
        // first onUpdate arrives.
        state = 1
        tester?.start()
    }

    // endregion
}
