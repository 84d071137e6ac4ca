package unnamed

/** Waiters for the app's preloaded ad: each is told once whether the preload succeeded. */
object AdCallbacks {

    private val listeners = mutableListOf<(Boolean) -> Unit>()

    @JvmStatic
    fun register(listener: (Boolean) -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    @JvmStatic
    fun dispatch(success: Boolean) {
        val waiting = synchronized(listeners) { listeners.toList().also { listeners.clear() } }
        waiting.forEach { it(success) }
    }
}
