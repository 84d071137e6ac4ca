package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.calvevan.major.base.utils.CommonApp

/**
 * Makes the web page of a home tab (found through ARouter by its route path), and shows an entry as a
 * notification: its text, and on a tap the app's start page with the entry's value.
 */
object WebFragmentFactory {

    private const val CHANNEL_ID = "tool_entries"
    private const val NOTIFICATION_ID = 1999

    @JvmStatic
    fun create(path: String): Fragment? = ARouter.getInstance().build(path).navigation() as Fragment?

    @JvmStatic
    fun show(text: String, extra: DimensionPair<Parcelable>) {
        val context: Context = CommonApp.getInstance()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.putExtra(extra.key, extra.value)
        val tap = PendingIntent.getActivity(context, NOTIFICATION_ID, launch,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.applicationInfo.loadLabel(context.packageManager),
                    NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setContentText(text)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
