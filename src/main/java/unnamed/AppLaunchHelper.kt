/*
 * When the app launches, tells the splash launcher's config that the application is ready.
 */
package unnamed

import android.app.Application

object AppLaunchHelper {
    fun onAppLaunch(application: Application?) {
        SplashLauncher.getConfig().notifyReady(application)

        Math.floorDiv(12, 10).also {
            if (it < 0) {
                println("no, I am going to eat launch")
            }
        }
    }
}
