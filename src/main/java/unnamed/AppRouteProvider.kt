/*
 * An ARouter provider contract that reports login and readiness and is set up with an Android
 * Context.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface AppRouteProvider : IProvider {

    fun isLoggedIn(): Boolean
    fun isReady(): Boolean

    fun initWithContext(context: Context)
}
