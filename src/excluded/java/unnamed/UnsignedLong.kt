package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.jvm.JvmInline

/**
 * Represents a 64-bit unsigned integer, stored in a [Long].
 */
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
@JvmInline
public value class UnsignedLong @PublishedApi internal constructor(internal val data: Long) : Comparable<UnsignedLong> {
    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other,
     * or a positive number if it's greater than other.
     */
    public override fun compareTo(other: UnsignedLong): Int =
        UnsignedUtils.compareUnsigned(this.data, other.data)

    /**
     * Returns the unsigned decimal string representation of this value.
     */
    public override fun toString(): String = UnsignedUtils.unsignedToString(data)

    companion object
}
