package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates and times of day of the push pop-ups.
 */
object DateHelper {

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** Whether now lies in order between the two times of day (HH:mm), both included. */
    @JvmStatic
    fun isOrdered(start: String, end: String): Boolean {
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        val from = minutesOf(start) ?: return false
        val to = minutesOf(end) ?: return false
        return now in from..to
    }

    private fun minutesOf(time: String): Int? {
        val parts = time.split(":")
        if (parts.size < 2) return null
        val hour = parts[0].trim().toIntOrNull() ?: return null
        val minute = parts[1].trim().toIntOrNull() ?: return null
        return hour * 60 + minute
    }
}
