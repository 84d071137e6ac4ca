/*
 * Iterates over a primitive LongArray without boxing its values.
 */
package unnamed

import java.util.NoSuchElementException

private class LongArrayIterator(val array: LongArray) : LongIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment keeps index at the size, so hasNext stays false and later
            // calls keep throwing the NoSuchElementException that Iterator requires.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
