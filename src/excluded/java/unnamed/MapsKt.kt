package unnamed

/**
 * Appends all pairs of the given [pairs] array to this map.
 *
 */
fun <K, V> MutableMap<in K, in V>.putAll(pairs: Array<out Pair<K, V>>) {
    for ((key, value) in pairs) {
        put(key, value)
    }
}

/**
 * Appends all pairs provided by the [Pair] iterable object to this map.
 *
 */
fun <K, V> MutableMap<in K, in V>.putAll(pairs: Iterable<Pair<K, V>>) {
    for ((key, value) in pairs) {
        put(key, value)
    }
}

/**
 * Appends all pairs of this array to the given [destination] map.
 *
 */
fun <K, V, M : MutableMap<in K, in V>> Array<out Pair<K, V>>.toMapTo(destination: M): M {
    destination.putAll(this)
    return destination
}

/**
 * Appends all elements of the given iterable of pairs to the given [destination] map.
 *
 */
fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.toMapTo(destination: M): M {
    destination.putAll(this)
    return destination
}

/**
 * Returns an empty read-only map of specified type.
 *
 */
public fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

/**
 * Creates a new read-only map by replacing or adding entries to this map from another [map].
 *
 */
public operator fun <K, V> Map<out K, V>.plus(map: Map<out K, V>): Map<K, V> {
    val result = LinkedHashMap<K, V>(this)
    result.putAll(map)
    return result
}

/**
 * Returns the value for [key] from this map.
 */
@SinceKotlin("1.1")
public fun <K, V> Map<K, V>.getValueOf(key: K): V = lookupValue(key)

/**
 * Converts this iterable of pairs into a map.
 *
 */
fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> {
    if (this is Collection) {
        return when (size) {
            0 -> emptyMap()
            1 -> mapOf(if (this is List<Pair<K, V>>) this[0] else iterator().next())
            else -> toMapTo(LinkedHashMap<K, V>(mapCapacity(size)))
        }
    }
    return toMapTo(LinkedHashMap<K, V>()).optimizeReadOnlyMap()
}

/**
 * Returns an optimized read-only map containing all the entries from this mutable map.
 */
fun <K, V> Map<K, V>.optimizeReadOnlyMap(): Map<K, V> = when (size) {
    0 -> emptyMap()
    1 -> toSingletonMap()
    else -> this
}

/**
 * Returns a new map with key-value pairs specified in the given [pairs],
 * or an empty read-only map when there are none.
 * The returned map preserves the entry iteration order of the original array.
 *
 */
public fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> =
    if (pairs.size > 0) pairs.toMapTo(LinkedHashMap<K, V>(mapCapacity(pairs.size))) else emptyMap()

/**
 * Returns a new hash map with the specified contents, given as a list of pairs
 * where the first value is the key and the second is the value.
 *
 */
public fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V> {
    val map = HashMap<K, V>(mapCapacity(pairs.size))
    map.putAll(pairs)
    return map
}
