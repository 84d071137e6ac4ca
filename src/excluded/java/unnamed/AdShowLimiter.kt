/*
 * Limits ad shows per day. A show goes ahead only when the activity is allowed, AdSwitch is on and
 * the limit is not reached. Each show then raises a stored counter and records its time. The limit
 * check clears the counter once the last show is older than the day start, so counts do not carry
 * over.
 */
package unnamed

import android.app.Activity
import android.content.Context
import java.util.Calendar
import kotlin.jvm.JvmStatic

object AdShowLimiter {
    private val showCountKey = "".encode()
    private val lastShowTimeKey = "".encode()

    @JvmStatic
    fun resetShowCount() {
        Debugger[showCountKey] = 0
    }

    @JvmStatic
    fun showAdIfAllowed(activity: Activity?, requestId: Int): Boolean {
        return try {
            // Short-circuiting means isLimitReached, which may reset the counter, runs only after
            // both other checks pass.
            if (this.isAllowedInContext(activity) && AdSwitch.isEnabled() && !isLimitReached) {
                AdManager3.getInstance().showAd(activity, requestId)
                val currentCount = Debugger.getInt(showCountKey, 0)
                Debugger[showCountKey] = currentCount + 1
                Debugger[lastShowTimeKey] = System.currentTimeMillis()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun isEnabled(): Boolean = true

    @JvmStatic
    fun isAllowedInContext(context: Context?): Boolean = AdManager3.getInstance().isAllowed(context)

    val isLimitReached: Boolean
        get() {
            // While RemoteConfig reports enabled, no ad is shown.
            if (RemoteConfig.isEnabled()) return true
            val lastShowTime = Debugger.getLong(lastShowTimeKey, 0L)
            val instance = Calendar.getInstance()
            return if (lastShowTime < instance.dayStartMillis()) {
                Debugger[showCountKey] = 0
                false
            } else {
                val showCount = Debugger.getInt(showCountKey, 0)
                // Two shows are allowed: counts 0 and 1 pass, and 2 blocks.
                if (showCount >= 2) true else false
            }
        }
}
