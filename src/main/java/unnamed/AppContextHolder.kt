package unnamed

import android.app.Application
import com.blankj.utilcode.util.ProcessUtils

/**
 * The app's process checks.
 */
object AppContextHolder {
    /** Work that belongs to the app's main process is skipped in its other processes. */
    @JvmStatic
    fun shouldSkip(app: Application): Boolean = !ProcessUtils.isMainProcess()
}
