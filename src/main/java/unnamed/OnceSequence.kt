/*
 * Lets a sequence be iterated only once. The atomic swap to null makes any later iterator() call
 * throw IllegalStateException, even across threads.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> = checkNotNull(sequenceRef.getAndSet(null)) {
        "This sequence can be consumed only once."
    }.iterator()
}
