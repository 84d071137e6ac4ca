package unnamed

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens an app page by its route, with one string argument. A route that cannot be opened is logged.
 */
object Navigator {
    @JvmStatic
    fun navigate(path: String, key: String, value: String) {
        try {
            ARouter.getInstance().build(path).withString(key, value).navigation()
        } catch (e: RuntimeException) {
            Log.w(Navigator::class.java.simpleName, "no page for route '$path'", e)
        }
    }
}
