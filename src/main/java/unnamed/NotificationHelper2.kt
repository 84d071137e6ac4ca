/*
 * Notification helpers that report a channel id to analytics, run a callback when an active
 * notification carries a given extra value, either at once or after a delay, and pick a channel on
 * vivo devices that has not been switched off.
 */
package unnamed

import com.calvevan.app.StringDecoder

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.RomUtils

object NotificationHelper2 {
    fun reportChannel(channelId: String) {
        SensorsTracker.trackKeyValues(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            channelId
        )
    }

    fun checkActiveNotifications(
        manager: NotificationManager?,
        type: String,
        id: String,
        block: () -> Unit
    ) {
        // Before API 23 active notifications cannot be listed, so the callback runs
        // unconditionally.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            block()
            return
        }
        try {
            // With a null manager nothing runs; otherwise the callback runs once if any
            // notification's extras hold id under the key type.
            manager?.activeNotifications?.let { notifications ->
                if (notifications.any { it.notification.extras.getString(type, "") == id }) {
                    block()
                }
            }
        } catch (e: Exception) {
            // On any failure the callback still runs, so the caller's action is not lost.
            e.printStackTrace()
            block()
        }

    }

    fun checkActiveNotificationsDelayed(
        context: Context,
        type: String,
        id: String,
        block: () -> Unit
    ) {
        // The manager is fetched now, and the check itself is posted with a delay of 500.
        val manager = context.getSystemService(StringDecoder.decode("")) as NotificationManager?
        safelyUiRun({
            checkActiveNotifications(manager, id, type, block)
        }, delay = 500)
    }

    /**
     * VIVO渠道优化
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun NotificationManagerCompat.getVivoChannelId(channelId: String): String {
        if (!RomUtils.isVivo()) {
            return channelId
        }
        // Keep the requested channel when it exists and is not blocked; otherwise take the first
        // app channel with importance above none, falling back to the requested id.
        this.getNotificationChannel(channelId)
            ?.takeIf { channel -> channel.importance > NotificationManager.IMPORTANCE_NONE }
            ?.let { channel ->
                return channelId
            }
        return notificationChannels.find { channel -> channel.importance > NotificationManager.IMPORTANCE_NONE }
            ?.run {
                id
            } ?: channelId
    }
}
