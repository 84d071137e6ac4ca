package unnamed

import android.util.Log

/**
 * Records a value the notification code picked (such as which content view was shown) in the debug log.
 */
object Checks {
    @JvmStatic
    fun record(name: String, value: Int) {
        Log.d(Checks::class.java.simpleName, "$name$value")
    }
}
