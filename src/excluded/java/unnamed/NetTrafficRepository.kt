/*
 * Keeps mobile and Wi‑Fi traffic as delta rows in a database and answers byte totals by summing
 * those rows. Each public query first calls updateTrafficRecords, which compares the device
 * counters with baselines kept in shared preferences, inserts each positive difference and then
 * saves the new counters. initPreferences must run before that, or the baselines read as zero and
 * are never saved.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar

class NetTrafficRepository : TrafficProvider {
    /**
     * Set lazily by initPreferences; while it is null the baseline getters return 0 and the save
     * calls do nothing.
     */
    var preferences: SharedPreferences? = null

    /**
     * Only mobile traffic counts toward this total; Wi‑Fi rows are ignored.
     */
    override fun getTotalBytes(context: Context, start: Long, end: Long): Long {
        initPreferences(context)
        updateTrafficRecords(context)
        return queryTrafficBytes(context, TYPE_MOBILE, start, end)
    }

    override fun getTrafficRecords(context: Context, start: Long, end: Long): List<TrafficDetail> {
        // Per-record details are not provided by this implementation.
        return ArrayList()
    }

    /**
     * Fills the summary in the order Wi‑Fi day, mobile day, Wi‑Fi month, mobile month, all read
     * after the same refresh.
     */
    override fun getDailySummary(context: Context, calendar: Calendar): TrafficSummary {
        initPreferences(context)
        updateTrafficRecords(context)
        val daily = TrafficSummary(
            queryDayBytes(context, TYPE_WIFI, calendar),
            queryDayBytes(context, TYPE_MOBILE, calendar),
            queryMonthBytes(context, TYPE_WIFI, calendar),
            queryMonthBytes(context, TYPE_MOBILE, calendar)
        )
        return daily
    }

    fun initPreferences(context: Context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(
                "net_work_all_bytes",
                Context.MODE_PRIVATE
            )
        }
    }

    fun getLastMobileBytes(): Long {
        return preferences?.getLong("last_time_mobile_bytes", 0) ?: 0L
    }

    fun saveLastMobileBytes(bytes: Long) =
        preferences?.edit()?.putLong("last_time_mobile_bytes", bytes)?.apply()


    fun getLastWifiBytes(): Long {
        return preferences?.getLong("last_time_wifi_bytes", 0) ?: 0L
    }

    fun saveLastWifiBytes(bytes: Long) =
        preferences?.edit()?.putLong("last_time_wifi_bytes", bytes)?.apply()

    /**
     * Synchronized so that two callers on this instance cannot read the same baseline and both
     * insert the same delta.
     */
    @Synchronized
    fun updateTrafficRecords(context: Context) {
        val lastTimeMobileBytes = getLastMobileBytes()
        val lastTimeWifiBytes = getLastWifiBytes()
        val currentBytes = CalendarUtils.mobileBytes()
        val totalBytes = CalendarUtils.totalBytes()
        // Wi‑Fi bytes are not read directly but derived as the total counter minus the mobile
        // counter.
        val currentWifiBytes = totalBytes - currentBytes
        // A zero baseline means there is no earlier reading, so the first call only stores
        // counters. For example, a baseline of 1000 and a counter of 1500 insert a 500‑byte mobile
        // row, while a counter at or below the baseline inserts nothing.
        if (lastTimeMobileBytes != 0L) {
            if (currentBytes > lastTimeMobileBytes) {
                val deltaBytes = currentBytes - lastTimeMobileBytes
                DatabaseHolder.getDatabase(context)
                    ?.trafficDao()
                    ?.insert(
                        TrafficEntity(
                            timestamp = System.currentTimeMillis(),
                            bytes = deltaBytes,
                            type = TYPE_MOBILE
                        )
                    )

            }
        }
        if (lastTimeWifiBytes != 0L) {
            if (currentWifiBytes > lastTimeWifiBytes) {
                val deltaBytes = currentWifiBytes - lastTimeWifiBytes
                DatabaseHolder.getDatabase(context)
                    ?.trafficDao()
                    ?.insert(
                        TrafficEntity(
                            timestamp = System.currentTimeMillis(),
                            bytes = deltaBytes,
                            type = TYPE_WIFI
                        )
                    )
            }
        }
        // Baselines are overwritten even when no row was inserted, so a counter that dropped
        // becomes the new starting point.
        saveLastMobileBytes(currentBytes)
        saveLastWifiBytes(currentWifiBytes)
    }

    fun queryDayBytes(context: Context, type: Int, calendar: Calendar) =
        queryTrafficBytes(context, type, CalendarUtils.dayStart(calendar), CalendarUtils.dayEnd(calendar))

    fun queryMonthBytes(context: Context, type: Int, calendar: Calendar) =
        queryTrafficBytes(context, type, CalendarUtils.monthStart(calendar), CalendarUtils.monthEnd(calendar))

    /**
     * Sums the bytes of every row of the given type in the range; a missing database yields 0.
     */
    fun queryTrafficBytes(context: Context, type: Int, start: Long, end: Long): Long {
        val records = DatabaseHolder.getDatabase(context)
            ?.trafficDao()
            ?.getRecords(type = type, start = start, end = end)
        return records?.sumOf { it.bytes } ?: 0
    }

    companion object {
        const val TYPE_MOBILE = 2
        const val TYPE_WIFI = 1
    }
}
