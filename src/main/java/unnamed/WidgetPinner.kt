package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build

/**
 * Asks the launcher to add one of the app's widgets, named by its provider class.
 */
object WidgetPinner {
    @JvmStatic
    fun pinWidget(context: Context, providerClassName: String): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = AppWidgetManager.getInstance(context) ?: return false
        if (!manager.isRequestPinAppWidgetSupported) return false
        return manager.requestPinAppWidget(ComponentName(context.packageName, providerClassName), null, null)
    }
}
