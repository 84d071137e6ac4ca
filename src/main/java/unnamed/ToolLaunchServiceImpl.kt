/*
 * Launch service found by its route path. tryShowAd reuses the cached AppState.isReady answer for
 * 15 seconds after a successful request. Otherwise it asks ApiClient3 again. prepareSplash passes
 * splash display to ApiClient3.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.blizzard.tool.network.response.IResponse

@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchServiceImpl : LaunchServiceApi {
    override fun init(context: Context?) {
    }

    override fun tryShowAd(callback: Function1<in Boolean, Unit>) {
        val now = TimeUtils.getNowMills()
        val diff = now - lastShowTime

        "${"".encode()}${lastShowTime}${"".encode()}${diff}".d

        // Ask the server again only when the last answer is older than 15 seconds
        if (diff > 15000L) {
            ApiClient3.getInstance().request(object : IResponse<Any> {
                override fun onSuccess(data: Any?) {
                    val result = data as Boolean

                    // Only success updates the timestamp, so after a failure the next call asks
                    // again.
                    lastShowTime = now

                    AppState.isReady = result

                    callback.invoke(result)


                }

                override fun onFailure(code: String, msg: String) {

                    // A failed request lets the ad through and marks the state ready.
                    callback.invoke(true)

                    AppState.isReady = true
                }

            })
        } else {
            callback.invoke(AppState.isReady)
        }
    }

    override fun prepareSplash(context: Context, callback: Function0<Unit>) {
        ApiClient3.getInstance().showSplashAd(context, callback)
    }

    companion object {
        /**
         * The companion shares this value across instances. Starting at 0 makes the first call
         * query the server.
         */
        private var lastShowTime = 0L
    }
}
