package unnamed

import android.content.Intent
import com.blankj.utilcode.util.Utils

/**
 * Starts a page from outside any page (the intent carries FLAG_ACTIVITY_NEW_TASK).
 */
object ActivityStarter {
    @JvmStatic
    fun start(intent: Intent) {
        Utils.getApp().startActivity(intent)
    }
}
