/*
 * Yields IndexedValue items from a fresh iterator that the factory creates on each iterator()
 * call.
 */
package unnamed

private class FactorySequence<out T>(
    val iteratorFactory: () -> Iterator<T>
) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
