package unnamed

import kotlin.SinceKotlin

/** A property that exposes its getter and its delegate. */
public interface DelegatedProperty<V> : ReflectProperty<V>, ValueProducer<V> {

    /** The getter of this property. */
    public interface Getter<V> : ReflectProperty.Getter<V>, ValueProducer<V>

    public override val getter: Getter<V>

    /** The delegate of this property, or null if there is none. */
    @SinceKotlin("1.1")
    public val delegate: Any?
}
