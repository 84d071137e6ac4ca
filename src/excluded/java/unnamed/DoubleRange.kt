/*
 * A closed range of doubles with mutable bounds, where every empty range counts as equal to every
 * other.
 */
package unnamed

class DoubleRange(@JvmField var startValue: Double, @JvmField var endValue: Double) : ComparableRange<Double> {

    override val start: Double get() = startValue

    override val endInclusive: Double get() = endValue

    /**
     * This is true when the start exceeds the end or when either bound is NaN, for example
     * 2.0..1.0.
     */
    fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun equals(other: Any?): Boolean =
            other is DoubleRange && (isEmpty() && other.isEmpty() ||
                    start == other.start && endInclusive == other.endInclusive)

    /**
     * Every empty range hashes to -1, which keeps the hash in line with equals.
     */
    override fun hashCode(): Int =
            if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
