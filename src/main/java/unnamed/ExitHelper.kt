package unnamed

import android.app.Activity

/**
 * Prepares a pass-through page to leave: it goes without a transition, so only the page it opened is seen.
 */
object ExitHelper {
    @JvmStatic
    fun prepare(activity: Activity) {
        @Suppress("DEPRECATION")
        activity.overridePendingTransition(0, 0)
    }
}
