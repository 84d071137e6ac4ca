package unnamed

/**
 * A property with a value of type [V] that also exposes a [setter].
 */
interface PropertyAccessor<V> : DelegatedProperty<V>, Named {
    val setter: Setter<V>

    interface Setter<V> : ValueSetter<V>, Callback2<V, EmptyResult>
}
