package unnamed

/**
 * A named value handed on with an entry (an intent extra's name and its value).
 */
data class DimensionPair<out V>(val key: String, val value: V) {
    companion object {
        @JvmStatic
        fun <V> of(key: String, value: V): DimensionPair<V> = DimensionPair(key, value)
    }
}
