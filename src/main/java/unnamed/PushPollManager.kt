/*
 * Polls every 20 seconds to decide whether to open a full-screen push page, and separately
 * refreshes the list of pushes that the page can show. Each tick runs maybeShowPush and then
 * tryShowPush, which passes through app-state, foreground, cached-list, rate-limit, selection and
 * per-push-cap checks before launchPushActivity. requestPushList fills the cached list as a JSON
 * string in SpUtils, and tryShowPush reads it back. currentPush is shared state: selectValidPush
 * sets it, and hasShowsLeft and launchPushActivity read it, so selection must come first.
 */
package unnamed

import com.calvevan.app.StringDecoder

import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.network.response.IResponse
import com.calvevan.major.module.notify.NotifyTopPushActivity
import com.calvevan.major.module.notify.PushBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

object PushPollManager {
    /**
     * 当日弹框次数
     */
    @JvmField
    val showCountKey = StringDecoder.decode("")
    // 上次弹框时间
    @JvmField
    val lastTimeKey = StringDecoder.decode("")
    /**
     * Holds the running interval subscription, or null when polling is stopped.
     */
    @JvmField
    var pollDisposable: Disposable? = null

    // 随弹框页一起传递的附加数据
    @JvmField
    var extraBytes: ByteArray? = null
    /**
     * Keeps the last push picked by selectValidPush; nothing in this object clears it.
     */
    @JvmField
    var currentPush: PushBean? = null

    /**
     * Starts the timer; the first tick arrives after 20 seconds and then every 20 seconds, and
     * ticks are handled on the main thread.
     */
    fun startPolling() {
        // Disposes any earlier timer first, so repeated calls never leave two timers running.
        stopPolling()
        StringDecoder.decode("")
        StringDecoder.decode("")
        pollDisposable = Observable.interval(20, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick -> onPollTick(tick) }
    }

    fun stopPolling() {
        pollDisposable?.let {
            it.dispose()
            // Clearing the reference lets a second stopPolling call do nothing.
            pollDisposable = null
        }
    }

    @JvmStatic
    fun onPollTick(tick: Long) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        maybeShowPush()
    }

    /**
     * 900000 ms is 15 minutes. The timestamp is written before the request is sent, so a failed
     * request still holds back the next fetch for 15 minutes.
     */
    fun fetchIfStale() {
        val lastTime = SpUtils.getLastFetch(StringDecoder.decode(""))
        // 距上次拉取不足 15 分钟时不重复请求
        if (System.currentTimeMillis() - lastTime < 900000L) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        StringDecoder.decode("")
        StringDecoder.decode("")
        SpUtils.putLong(StringDecoder.decode(""), System.currentTimeMillis())
        requestPushList()
    }

    /**
     * 展示频率控制
     */
    @Synchronized
    fun shouldShowNow(): Boolean {
        // Example: if the last show was at 09:00 and it is now 09:20, lastDelayMillis is
        // 1,200,000, which is below 1,800,000, so this returns false. A first call with no saved
        // time gets a huge delay and passes.
        val now = System.currentTimeMillis()
        var lastTime = SpUtils.getLong(lastTimeKey, 0)

        var count = SpUtils.getInt(showCountKey, 0)

        val lastDelayMillis = now - lastTime

        val tempCalendar = Calendar.getInstance()

        // 跨天清数
        if (lastTime < tempCalendar.dayStartMillis()) {
            SpUtils.putInt(showCountKey, 0)
            count = 0
        }

        StringDecoder.decode("")
        val message = StringDecoder.decode("") + lastTime +
                StringDecoder.decode("") + count +
                StringDecoder.decode("") + lastDelayMillis
        // 两次弹框至少间隔 30 分钟，每天最多 10 次
        if (lastDelayMillis < 1800000L) {
            return false
        }
        if (count >= 10) {
            return false
        }
        // 记录本次弹框
        SpUtils.putLong(lastTimeKey, System.currentTimeMillis())
        SpUtils.putInt(showCountKey, ++count)

        return true
    }

    fun tryShowPush() {
        if (AppContextHolder.shouldSkip(Utils.getApp())) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        if (!ForegroundState.isForeground()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        val pushListJson = SpUtils.getString(StringDecoder.decode(""))
        if (TextUtils.isEmpty(pushListJson)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        // The rate limit is checked before parsing and selection, so a slot is spent even when no
        // valid push is later found.
        if (!shouldShowNow()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }

        // The list is parsed again on every tick from the JSON that requestPushList stored.
        val pushList = JSON.parseArray(pushListJson, PushBean::class.java) as ArrayList<PushBean>

        val pushSelected = selectValidPush(pushList)
        if (!pushSelected) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }

        if (!hasShowsLeft()) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }

        StringDecoder.decode("")
        StringDecoder.decode("")
        launchPushActivity()
    }

    /**
     * The first push, in list order, that has non-empty start and end times, both containing the
     * required marker, the required type, and times that DateHelper.isOrdered accepts wins. An
     * empty list returns false and leaves currentPush unchanged.
     */
    fun selectValidPush(pushList: java.util.ArrayList<PushBean>): Boolean {
        for (push in pushList) {
            if (TextUtils.isEmpty(push.startTime) || TextUtils.isEmpty(push.endTime)) {
                continue
            }
            if (!push.startTime.contains(StringDecoder.decode("")) || !push.endTime.contains(StringDecoder.decode(""))) {
                continue
            }
            val startTime = push.startTime
            val endTime = push.endTime
            if (!TextUtils.isEmpty(push.type) && push.type == StringDecoder.decode("")) {
                if (DateHelper.isOrdered(startTime.trim(), endTime.trim())) {
                    currentPush = push
                    return true
                }
            } else {
                StringDecoder.decode("")
                StringDecoder.decode("")
            }
        }
        return false
    }

    fun launchPushActivity() {
        StringDecoder.decode("")
        StringDecoder.decode("")
        SensorsTracker.trackKeyValues(
            StringDecoder.decode(""), StringDecoder.decode(""), currentPush?.id.toString(),
            StringDecoder.decode(""), StringDecoder.decode("")
        )
        // createIntent may return null; then the extras are skipped and no activity starts.
        // NEW_TASK is needed because the intent is started from the application context.
        var starter: Intent? =
            NotifyTopPushActivity.createIntent(Utils.getApp())?.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A null currentPush or id is passed as the text "null", because toString is
                // called on a nullable value.
                putExtra(
                    StringDecoder.decode(""),
                    currentPush?.id.toString()
                )
                putExtra(
                    StringDecoder.decode(""),
                    currentPush?.jumpConfig
                )
                putExtra(
                    StringDecoder.decode(""),
                    currentPush?.imageUrl
                )
            }
        // The byte payload is attached only when some caller has set extraBytes.
        extraBytes?.let {
            starter?.putExtra(StringDecoder.decode(""), it)
        }
        starter?.run {
            ActivityStarter.start(this)
        }
    }

    fun maybeShowPush() {
        // The flow stops when isLoggedIn returns true or when the token is empty.
        if (SessionManager.getInstance().isLoggedIn() || TextUtils.isEmpty(AppState.getToken())) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        tryShowPush()
    }

    fun requestPushList() {
        val listRequest = LogUtils2.request(ReportParamsBuilder.prependHost(StringDecoder.decode("")))
        listRequest.execute(object : IResponse<ArrayList<PushBean>> {
            override fun onFailure(code: String?, msg: String) {
                StringDecoder.decode("")
                val message = StringDecoder.decode("") + code + StringDecoder.decode("") + msg
            }

            // Only a list that PushValidator accepts replaces the cached JSON. On failure the old
            // cache stays in place.
            override fun onSuccess(response: ArrayList<PushBean>) {
                if (PushValidator.isValid(response)) {
                    val listJson = JSON.toJSONString(response)
                    SpUtils.putString(StringDecoder.decode(""), listJson)
                } else {
                    StringDecoder.decode("")
                    StringDecoder.decode("")
                }
            }
        })
    }

    fun hasShowsLeft(): Boolean {
        if (currentPush == null) {
            return false
        }

        // The per-push daily counter key is today's value joined with the push id. Example: a
        // stored value of 2 with a showTimes of 3 returns true, and a stored value of 3 returns
        // false. This object only reads that key.
        val today = DateHelper.today()
        // 当日该推送已展示次数
        val showTimesKey = today + currentPush?.id
        val showTimes = SpUtils.getInt(showTimesKey, 0)

        StringDecoder.decode("")
        val message = StringDecoder.decode("") + currentPush?.id +
                StringDecoder.decode("") + showTimes +
                StringDecoder.decode("") + currentPush?.showTimes

        val showMaxCount = currentPush?.showTimes!!
        if (showTimes < showMaxCount) {
            return true
        }
        return false
    }
}
