package unnamed

/**
 * An [Iterable] whose iterator wraps a fresh iterator from [iteratorFactory] in an [IndexingItemIterator].
 */
public class IteratorSequence<T>(val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedItem<T>> {
    /**
     * Each call invokes iteratorFactory again, so every traversal starts its own iteration.
     */
    override fun iterator(): Iterator<IndexedItem<T>> = IndexingItemIterator(iteratorFactory())
}
