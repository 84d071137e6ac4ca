package unnamed

import com.calvevan.app.StringDecoder

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.JvmStatic

object ReferrerChecker {

    /**
     * On API 22 and above, saves and tracks the authority of the activity's referrer
     * when it is present and not empty.
     */
    @JvmStatic
    fun checkReferrer(activity: AppCompatActivity) {
        SpUtils.putInt(StringDecoder.decode(""), 0)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            activity.referrer?.let { referrer ->
                val authority: String? = referrer.authority
                StringDecoder.decode("")
                StringDecoder.decode("") + authority
                if (authority.isNullOrEmpty()) return
                ApiClient3.getInstance().save(authority)
                EventTracker2.track(authority)
            } ?: return
        }
    }
}
