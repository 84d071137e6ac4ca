package unnamed

/**
 * An image's size as a (height, width) pair, for the bitmap helpers.
 */
object SizeUtils {
    @JvmStatic
    fun sizeOf(num: Int, extra: Int): Pair<Int, Int> = Pair(num, extra)
}
