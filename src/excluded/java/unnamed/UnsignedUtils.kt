package unnamed

/**
 * Returns [value], read as an unsigned 64-bit number, as a string in the given [radix].
 */
fun unsignedLongToString(value: Long, radix: Int): String {
    if (value >= 0) return java.lang.Long.toString(value, checkRadix(radix))
    // Halve first so that the division stays within the signed range
    var quotient = ((value ushr 1) / radix) shl 1
    var rem = value - quotient * radix
    if (rem >= radix) {
        rem -= radix
        quotient += 1
    }
    return java.lang.Long.toString(quotient, checkRadix(radix)) + java.lang.Long.toString(rem, checkRadix(radix))
}

/**
 * Compares two numbers as unsigned 64-bit values.
 */
@PublishedApi
internal fun compareUnsignedLong(v1: Long, v2: Long): Int =
        (v1 xor Long.MIN_VALUE).compareTo(v2 xor Long.MIN_VALUE)

/**
 * Returns [value], read as an unsigned 64-bit number, as a decimal string.
 */
fun unsignedLongToString(value: Long): String = unsignedLongToString(value, 10)

/**
 * Compares two numbers as unsigned 32-bit values.
 */
@PublishedApi
internal fun compareUnsignedInt(v1: Int, v2: Int): Int =
        (v1 xor Int.MIN_VALUE).compareTo(v2 xor Int.MIN_VALUE)
