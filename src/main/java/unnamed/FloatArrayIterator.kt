/*
 * Iterates a FloatArray front to back, raising NoSuchElementException once the end is passed.
 */
package unnamed

import java.util.NoSuchElementException

internal class FloatArrayIterator(val array: FloatArray) : FloatIterator() {
    private var index = 0

    override fun hasNext() = index < array.size

    override fun nextFloat(): Float {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so index stays at array.size after a failed call.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
