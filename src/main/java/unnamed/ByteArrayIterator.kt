/*
 * Iterates an array's bytes in order, keeping the read position in a public field; reading past
 * the end restores the index and throws NoSuchElementException.
 */
package unnamed

import java.util.NoSuchElementException

class ByteArrayIterator(@JvmField val array: ByteArray) : ByteIterator() {
    @JvmField
    var index = 0
    override fun hasNext(): Boolean = index < array.size

    override fun nextByte(): Byte {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
