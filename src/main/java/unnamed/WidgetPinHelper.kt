/*
 * Decides whether to ask the launcher to pin this app's home-screen widgets, and which ones, by
 * using AppWidgetManager to see which widget providers already have placed instances.
 * checkAndPinWidget is the entry point. It applies config, OS-version, ROM and foreground gates,
 * then either runs pinMissingWidgets once per process on one ROM family or runs pinTrafficWidget.
 * pinTrafficWidget keeps prompt counters in SpUtils and a process-wide shown flag in the
 * companion, so prompts stop after a few attempts. It hands control back through the callback
 * whenever it makes no prompt, and requestPinWidget sends the actual pin request with a broadcast
 * PendingIntent for success.
 */
package unnamed

import com.calvevan.app.StringDecoder

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.calvevan.major.business.shortcut.ShortcutManagerHelper
import com.calvevan.major.business.shortcut.ShortcutType
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xmbranch.toolwidgets.R
import com.xmbranch.toolwidgets.widgets.GreenInfoWidget
import com.xmbranch.toolwidgets.widgets.TrafficRedPacketWidget
import com.xmbranch.toolwidgets.widgets.WifiLinkWidget
import com.xmbranch.toolwidgets.widgets.WifiWidget
import unnamed.SensorsTracker as EventTracker

/**
 * 小部件固定帮助类
 * 用于处理WiFi链接、流量和绿色信息等Widget的固定
 */
class WidgetPinHelper {
    /**
     * The constants are built through StringDecoder when the companion loads. pinTrafficWidget
     * compares the three LAST_PIN_WIDGET_ values with promptType by equality, so changing them
     * changes which branch it takes.
     */
    companion object {
        @JvmField
        val PREF_LAST_PIN_WIDGET = StringDecoder.decode("")
        /**
         * requestPinWidget sets this as the action of the success Intent, so the broadcast sent
         * after a successful pin carries it.
         */
        @JvmField
        val PIN_WIDGET_SUCCESS_ACTION = StringDecoder.decode("")
        @JvmField
        val KEY_QUICK_WIDGET_SHOWN = StringDecoder.decode("")
        @JvmField
        val LAST_PIN_WIDGET_GREEN_INFO = StringDecoder.decode("")
        @JvmField
        val LAST_PIN_WIDGET_TRAFFIC = StringDecoder.decode("")
        @JvmField
        val LAST_PIN_WIDGET_WIFI_LINK = StringDecoder.decode("")

        // 标志位，标识是否已显示过固定小部件提示
        private var isQuickWidgetShown = false
        /**
         * Both flags live in the companion, so every WidgetPinHelper instance shares them and they
         * last only while the process lives; nothing here writes them to storage.
         * setQuickWidgetShown lets callers set or clear the flag that makes pinTrafficWidget
         * return straight to its callback.
         */
        fun setQuickWidgetShown(shown: Boolean) {
            isQuickWidgetShown = shown
        }

        // 记录是否是第一次尝试vivo固定小部件
        private var firstVivoAttempt = true

        /**
         * 检查WifiLinkWidget是否已添加到桌面
         * @param context 上下文
         * @return 是否已添加
         */
        @JvmStatic
        fun isWifiLinkWidgetAdded(context: Context): Boolean {
            // Each isXxxAdded check delegates to hasWidgetInstances and queries the system again
            // on every call, with no caching.
            return hasWidgetInstances(context, WifiLinkWidget::class.java)
        }

        /**
         * 检查WifiWidget是否已添加到桌面
         * @param context 上下文
         * @return 是否已添加
         */
        @JvmStatic
        fun isWifiWidgetAdded(context: Context): Boolean {
            return hasWidgetInstances(context, WifiWidget::class.java)
        }

        /**
         * 检查GreenInfoWidget是否已添加到桌面
         * @param context 上下文
         * @return 是否已添加
         */
        @JvmStatic
        fun isGreenInfoWidgetAdded(context: Context): Boolean {
            return hasWidgetInstances(context, GreenInfoWidget::class.java)
        }

        /**
         * 检查TrafficRedPacketWidget是否已添加到桌面
         * @param context 上下文
         * @return 是否已添加
         */
        @JvmStatic
        fun isTrafficWidgetAdded(context: Context): Boolean {
            return hasWidgetInstances(context, TrafficRedPacketWidget::class.java)
        }

        /**
         * 检查指定的Widget是否已添加到桌面
         * @param context 上下文
         * @param widgetClass Widget类
         * @return 是否已添加
         */
        fun hasWidgetInstances(context: Context, widgetClass: Class<*>): Boolean {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // A ComponentName built from this app's package and the widget class identifies the
            // provider. getAppWidgetIds lists the ids the host holds for it, so one placed widget
            // gives a one-element array and true.
            val widgetComponent = ComponentName(context, widgetClass)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(widgetComponent)
            // 有实例ID表示存在已添加的Widget
            return appWidgetIds.isNotEmpty()
        }
    }

    /**
     * 逐个固定缺失的小部件，仍有缺失时添加桌面快捷方式
     */
    fun pinMissingWidgets(context: Context) {
        StringDecoder.decode("")
        val checker = Companion

        // 检查并添加丢失的widget
        if (!checker.isWifiLinkWidgetAdded(context)) {
            // Each missing widget gets an analytics event and then a pin request through
            // WidgetPinner. The three blocks are independent, so with two widgets missing, two
            // requests are made in a row.
            EventTracker.trackKeyValues(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            WidgetPinner.pinWidget(context, WifiLinkWidget::class.java.name)
        }

        if (!checker.isTrafficWidgetAdded(context)) {
            EventTracker.trackKeyValues(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            WidgetPinner.pinWidget(context, TrafficRedPacketWidget::class.java.name)
        }

        if (!checker.isGreenInfoWidgetAdded(context)) {
            EventTracker.trackKeyValues(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            WidgetPinner.pinWidget(context, GreenInfoWidget::class.java.name)
        }

        // 如果仍有缺失的小部件，添加桌面快捷方式
        if (!checker.isWifiLinkWidgetAdded(context) ||
            !checker.isTrafficWidgetAdded(context) ||
            !checker.isGreenInfoWidgetAdded(context)) {

            // The re-check runs right after the requests, so a widget counts as placed here only
            // if its instance exists at that moment. If any of the three is still absent, a
            // PIN_SHORT_WIFI shortcut is offered.
            val shortcutHelper = ShortcutManagerHelper
            // The shortcut is requested only when isPinned returns false for it.
            if (!shortcutHelper.isPinned(context, StringDecoder.decode(""))) {
                trackEvent(StringDecoder.decode(""), extra1 = StringDecoder.decode(""))
                shortcutHelper.pinShortcut(context,
                    StringDecoder.decode(""), ShortcutType.PIN_SHORT_WIFI,
                    R.drawable.icon_pin_shortcut_style_1,
                    StringDecoder.decode(""))
            }
        }
    }

    /**
     * 检查并决定是否固定Traffic Widget
     * 根据小部件添加状态弹出WiFi Link或流量Widget
     * @param context 上下文
     * @param callback 无需弹出固定时执行的回调
     */
    fun pinTrafficWidget(context: Context, isResume: Boolean, callback: () -> Unit) {
        StringDecoder.decode("")
        // 获取存储的弹出次数
        var wifiLinkWidgetPinTimes = SpUtils.getInt(StringDecoder.decode(""), 0)
        // Both counters default to 0 when nothing has been stored yet.
        var quickWidgetPinTimes = SpUtils.getInt(StringDecoder.decode(""), 0)

        val checker = Companion
        // Both counters are cleared when the traffic widget is absent together with either WiFi
        // widget. For example, counters 3 and 1 with the traffic widget and WifiWidget both
        // missing become 0 and 0, and prompting can resume.
        if ((!checker.isWifiWidgetAdded(context) || !checker.isWifiLinkWidgetAdded(context)) &&
            !checker.isTrafficWidgetAdded(context)) {
            SpUtils.putInt(StringDecoder.decode(""), 0)
            SpUtils.putInt(StringDecoder.decode(""), 0)
            StringDecoder.decode("")
            wifiLinkWidgetPinTimes = 0
            quickWidgetPinTimes = 0
        }

        // Once a resume-triggered call has run, every later call in the process returns here with
        // the callback, until setQuickWidgetShown(false) clears the flag.
        if (isQuickWidgetShown) {
            StringDecoder.decode("")
            callback()
            return
        }

        // Each cap is > 2, so a counter of 0, 1 or 2 still allows a prompt, while 3 or more hands
        // control to the callback.
        if (wifiLinkWidgetPinTimes > 2) {
            val message = StringDecoder.decode("") + (wifiLinkWidgetPinTimes + 1) + StringDecoder.decode("")
            callback()
            return
        }

        if (quickWidgetPinTimes > 2) {
            val message = StringDecoder.decode("") + (quickWidgetPinTimes + 1) + StringDecoder.decode("")
            callback()
            return
        }

        StringDecoder.decode("")
        // WifiLinkWidget takes priority: when it is missing it is chosen even if the traffic
        // widget is also missing. Only when it is placed does a missing traffic widget lead to the
        // LAST_PIN_WIDGET_GREEN_INFO tag.
        val promptType = when {
            !checker.isWifiLinkWidgetAdded(context) -> {
                StringDecoder.decode("")
                LAST_PIN_WIDGET_WIFI_LINK
            }
            !checker.isTrafficWidgetAdded(context) -> {
                StringDecoder.decode("")
                LAST_PIN_WIDGET_GREEN_INFO
            }
            else -> {
                ""
            }
        }

        // The chosen tag is written before any request is made, so it is stored even when the
        // callback branch follows.
        SpUtils.putString(StringDecoder.decode(""), promptType)
        // 根据promptType决定弹哪个Widget
        if (promptType == LAST_PIN_WIDGET_GREEN_INFO) {
            EventTracker.trackKeyValues(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                if (isResume) StringDecoder.decode("") else StringDecoder.decode("")
            )
            // The GREEN_INFO tag pins TrafficRedPacketWidget, then stores LAST_PIN_WIDGET_TRAFFIC
            // and writes wifiLinkWidgetPinTimes + 1, so 1 becomes 2.
            requestPinWidget(context, TrafficRedPacketWidget::class.java, StringDecoder.decode(""))
            SpUtils.putString(StringDecoder.decode(""), LAST_PIN_WIDGET_TRAFFIC)
            SpUtils.putInt(StringDecoder.decode(""), wifiLinkWidgetPinTimes + 1)
        } else if (promptType == LAST_PIN_WIDGET_WIFI_LINK) {
            EventTracker.trackKeyValues(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                if (isResume) StringDecoder.decode("") else StringDecoder.decode("")
            )
            // The WIFI_LINK tag pins WifiLinkWidget, then stores LAST_PIN_WIDGET_GREEN_INFO and
            // writes quickWidgetPinTimes + 1.
            requestPinWidget(context, WifiLinkWidget::class.java, StringDecoder.decode(""))
            SpUtils.putString(StringDecoder.decode(""), LAST_PIN_WIDGET_GREEN_INFO)
            SpUtils.putInt(StringDecoder.decode(""), quickWidgetPinTimes + 1)
        } else {
            // The caller's follow-up runs here only when no prompt was made; after a prompt this
            // method does not run the callback.
            callback()
        }

        // For resume calls the flag is set whichever branch ran, including the callback branch.
        if (isResume) {
            isQuickWidgetShown = true
        }
    }

    /**
     * 请求固定小部件
     * @param context 上下文
     * @param pinWidgetClass Widget类
     */
    private fun requestPinWidget(context: Context, pinWidgetClass: Class<*>, successMessage: String) {
        val widgetManager = AppWidgetManager.getInstance(context.applicationContext)
        val placeWidget = ComponentName(context, pinWidgetClass)

        // 检查系统版本是否支持固定小部件
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Pin requests need API 26 (O); on older systems the method returns without asking the
            // launcher.
            StringDecoder.decode("")
            return
        }

        // 确认小部件管理器存在且支持固定功能
        if (widgetManager == null || !widgetManager.isRequestPinAppWidgetSupported) {
            // When the current launcher cannot pin widgets, no request is sent and the caller gets
            // no error.
            return
        }

        StringDecoder.decode("")

        // 创建PendingIntent用于成功回调
        val successIntent = Intent()
        successIntent.action = PIN_WIDGET_SUCCESS_ACTION
        // PushAutoTrackHelper receives the same context, request code 0, Intent and flags before
        // and after the PendingIntent is created.
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context, 0, successIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent for
        // this action. FLAG_MUTABLE declares mutability, which Android 12 and later require, and
        // lets the system add result extras such as the new widget id.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, successIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            pendingIntent, context, 0, successIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        try {
            // requestPinAppWidget only asks the launcher; the user confirms in its UI, and the
            // PendingIntent is sent only if the widget is actually placed.
            widgetManager.requestPinAppWidget(placeWidget, Bundle(), pendingIntent)
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so callers cannot tell a failed request from
            // one the user declined.
            e.printStackTrace()
            StringDecoder.decode("")
        }
    }

    /**
     * 检查并决定是否固定小部件
     * @param context 上下文
     * @param callback 无需弹窗时执行的回调
     */
    fun checkAndPinWidget(context: Context, isResume: Boolean, callback: () -> Unit) {
        // 检查配置开关
        val configEnabled = ConfigState.isEnabled()

        // The gates run in order, and every one except the foreground check runs the callback
        // before returning.
        if (!configEnabled) {
            StringDecoder.decode("")
            callback() // 直接执行后续任务
            return
        }

        // 检查设备是否支持固定小部件
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || RomUtils.isXiaomi()) {
            // Below API 26 the pin API does not exist; devices matched by the first RomUtils check
            // also go straight to the callback.
            StringDecoder.decode("")
            callback() // 直接执行后续任务
            return
        }

        // OPPO androidP以下设备不显示弹窗
        if (RomUtils.isOppo() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // The second RomUtils check skips prompts up to API 28 (P): API 28 skips and API 29
            // continues.
            StringDecoder.decode("")
            callback() // 直接执行后续任务
            return
        }

        // In the background the method returns without calling callback, so the caller's follow-up
        // does not run on this call.
        if (!AppUtils.isAppForeground()) {
            return
        }

        // vivo设备特殊处理：首次尝试固定缺失的小部件，之后直接执行回调
        if (RomUtils.isVivo()) {
            // On this ROM, resume calls always go to the callback. Only the first non-resume call
            // in the process tries pinMissingWidgets, and later non-resume calls run the callback.
            if (isResume) {
                // 直接执行回调
                callback()
            } else {
                if (firstVivoAttempt) {
                    // The flag is cleared before the attempt, so a pinMissingWidgets call that
                    // throws is not retried, and that first attempt never runs callback.
                    firstVivoAttempt = false
                    try {
                        pinMissingWidgets(context)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    callback()
                }
            }
        } else {
            // 非vivo设备
            pinTrafficWidget(context, isResume, callback)
        }
    }
}
