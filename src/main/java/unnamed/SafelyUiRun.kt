package unnamed

import android.os.Handler
import android.os.Looper

private val uiHandler = Handler(Looper.getMainLooper())

/**
 * Runs [block] on the main thread after [delay] ms; an exception it throws is printed, not passed on.
 */
fun safelyUiRun(block: () -> Unit, delay: Long = 0L) {
    uiHandler.postDelayed({
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }, delay)
}
