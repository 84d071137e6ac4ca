/*
 * Contract for reading traffic byte totals, per‑record details and a daily summary for a time
 * range or a calendar day, with each call marked to run off the main thread.
 */
package unnamed

import android.content.Context
import androidx.annotation.WorkerThread
import java.util.Calendar

interface TrafficProvider {

    @WorkerThread
    fun getTotalBytes(
        context: Context,
        startTime: Long,
        endTime: Long
    ): Long

    @WorkerThread
    fun getTrafficRecords(
        context: Context,
        startTime: Long,
        endTime: Long
    ): List<TrafficDetail>

    @WorkerThread
    fun getDailySummary(
        context: Context,
        calendar: Calendar
    ): TrafficSummary
}
