package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The tool launch service (an ARouter provider): may the launch ad show now, and get the launch ad ready. */
interface LaunchServiceApi : IProvider {

    fun tryShowAd(callback: Function1<in Boolean, Unit>)

    fun prepareSplash(context: Context, callback: Function0<Unit>)
}
