package unnamed

import kotlin.SinceKotlin

@JvmInline
@SinceKotlin("1.5")
value class UnsignedInt @PublishedApi internal constructor(val value: Int) : Comparable<UnsignedInt> {

    override fun compareTo(other: UnsignedInt): Int =
        UnsignedUtils.compareUnsignedInt(value, other.value)

    public override fun toString(): String {
        // Widen to Long so the bits read as an unsigned value
        return (value.toLong() and 0xFFFFFFFFL).toString()
    }

    companion object {

    }
}
