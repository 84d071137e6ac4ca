/*
 * Records a crash message and restart intent, then either opens a crash screen or restarts the app
 * and reports the crash. storeCrashInfo must run first, because it sets the shared crashDir,
 * crashInfo and crashIntent fields that every later step reads. If the channel flag is enabled,
 * CrashActivity is shown with the message. Otherwise recovery runs in order: count today's crash
 * files, restart through the stored intent, then send a throttled analytics event.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.apm.crash.CrashActivity
import com.apm.crash.ReStartManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object CrashReporter {
    /**
     * Stays empty until storeCrashInfo sets it, so file checks before that call list an empty
     * path.
     */
    private var crashDir: String = ""
    private var crashInfo: String = ""
    private var crashIntent: Intent? = null

    private fun restartAfterCrash() {
        recoverFromCrash()
    }

    /**
     * The frequency check runs before the restart, so a toast about ten or more crashes today can
     * appear while the app relaunches.
     */
    private fun recoverFromCrash() {
        reportIfCrashFrequent()

        val activity = ActivityUtils.getTopActivity()
        launchIntentSafely(activity, crashIntent)
        val now = System.currentTimeMillis()
        // Report at most once every two minutes
        if (now - Debugger.getLong("key_crash_info") < 120 * 1000) {
            return
        }
        // The timestamp is updated only when an event is sent; if the last one went out at time t,
        // a crash at t + 90000 ms is skipped and one at t + 120000 ms is reported.
        Debugger.putLong("key_crash_info", now)
        reportActivityCrash()
    }

    /**
     * A null intent means nothing was stored, so no restart happens.
     */
    private fun launchIntentSafely(context: Context, intent: Intent?) {
        if (intent == null) return

        ReStartManager.restart(context, intent)
    }

    private fun reportActivityCrash() {
        AnalyticsTracker.track("app_activity",
            "activity_type", ProductConfig.current().productId(),
            "position_name", "发生崩溃",
            "action_name", crashInfo
        )
    }

    @SuppressLint("SimpleDateFormat")
    private fun reportIfCrashFrequent() {
        val crashFiles = FileUtils.listFiles(crashDir)
        if (crashFiles.isNullOrEmpty()) {
            return
        }

        // Crash files are matched by a yyyy_MM_dd date inside their names, so the device's current
        // local date decides which files count.
        val today = SimpleDateFormat("yyyy_MM_dd").format(Date())
        val todayCrashFiles = filterCrashFilesByDate(crashFiles, today)
        // Nine files from today do nothing, while the tenth triggers the toast and clears today's
        // files, which starts the count again.
        if (todayCrashFiles.size < 10) {
            return
        }

        reportCrashInfo("产品号${ProductConfig.current().productId()}发生了崩溃：崩溃信息如下：\n$crashInfo")
        deleteOldCrashFiles()
    }

    private fun reportCrashInfo(content: String?) {
        ToastUtils.showToast(content, emptyArray(), false)
    }

    /**
     * Only files whose names contain today's date are deleted; files from earlier days stay.
     */
    private fun deleteOldCrashFiles() {
        val crashFiles = FileUtils.listFiles(crashDir)
        if (crashFiles.isNullOrEmpty()) {
            return
        }
        val today = SimpleDateFormat("yyyy_MM_dd").format(Date())
        filterCrashFilesByDate(crashFiles, today).forEach {
            it.delete()
        }
    }

    private fun filterCrashFilesByDate(crashFiles: List<File>, date: String): List<File> {
        return crashFiles.filterIndexed { _, file ->
            file.name.contains(date)
        }
    }

    fun storeCrashInfo(mContext: Context, mInfo: String, mIntent: Intent) {
        if (TextUtils.isEmpty(mInfo)) {
            return
        }
        // External app storage is used only when the SD card is enabled and the external files
        // directory exists; otherwise the internal files directory is used.
        crashDir = if (SDCardUtils.isSDCardEnableByEnvironment() && Utils.getApp().getExternalFilesDir(null) != null) {
            "${Utils.getApp().getExternalFilesDir(null)}${PathUtils.separator()}crash${PathUtils.separator()}"
        } else {
            "${Utils.getApp().filesDir}${PathUtils.separator()}crash${PathUtils.separator()}"
        }
        crashInfo = mInfo
        crashIntent = mIntent
        showCrashPage(mContext)
    }

    private fun showCrashPage(context: Context) {
        if (ChannelFlagChecker.isEnabled()) {
            startCrashActivity(context)
        } else {
            restartAfterCrash()
        }
    }

    fun startCrashActivity(mContext: Context) {
        val intent = Intent(mContext, CrashActivity::class.java)
        intent.putExtra("crashInfo", crashInfo)
        launchIntentSafely(mContext, intent)
    }
}
