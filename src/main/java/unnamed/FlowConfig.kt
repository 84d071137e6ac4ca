package unnamed

import java.util.Calendar

/**
 * Limits of the flow (traffic) notification, the same the app sets for its push pop-ups
 * (PushPollManager): at least 30 minutes between two, at most 10 shown a day.
 */
object FlowConfig {
    const val MIN_INTERVAL_MILLIS = 30 * 60 * 1000L
    const val MAX_SHOWN_PER_DAY = 10L

    private const val KEY_DAY = "flow_notify_day"
    private const val KEY_SHOWN = "flow_notify_shown"
    private const val KEY_POSTED_AT = "flow_notify_posted_at"

    /** Starts a new day's count once the day has changed. */
    @JvmStatic
    fun prepare() {
        val today = today()
        if (Prefs.getLong(KEY_DAY, 0L) != today) {
            Prefs.putLong(KEY_DAY, today)
            Prefs.putLong(KEY_SHOWN, 0L)
        }
    }

    fun shownToday(): Long {
        prepare()
        return Prefs.getLong(KEY_SHOWN, 0L)
    }

    fun recordShown() {
        Prefs.putLong(KEY_SHOWN, shownToday() + 1)
    }

    fun lastPostedAt(): Long = Prefs.getLong(KEY_POSTED_AT, 0L)

    fun recordPosted() {
        Prefs.putLong(KEY_POSTED_AT, System.currentTimeMillis())
    }

    private fun today(): Long {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR)
    }
}
