package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Decides whether the flow notification may be shown now: it is busy (no show) until started, or
 * while one of its rules refuses. It keeps the traffic data it is given and counts the shows.
 */
class FlowScheduler {

    /** A condition the device or the app must meet for a show. */
    interface Rule {
        fun allows(): Boolean
    }

    private val rules = CopyOnWriteArrayList<Rule>()

    @Volatile
    private var data: List<FlowItem> = emptyList()

    @Volatile
    private var started = false

    fun updateData(data: List<FlowItem>) {
        this.data = ArrayList(data)
    }

    fun start() {
        started = true
    }

    /** Adds a rule that every later show must pass. */
    fun envyDataHelper(rule: Rule) {
        rules.add(rule)
    }

    fun beforeShow() {
        FlowConfig.prepare()
    }

    fun isBusy(): Boolean = !started || rules.any { !it.allows() }

    /** A notification is being posted: the spacing between two starts now. */
    fun onPosting() {
        FlowConfig.recordPosted()
    }

    /** The system shows the notification: it counts for the day. */
    fun onShown() {
        FlowConfig.recordShown()
    }
}
