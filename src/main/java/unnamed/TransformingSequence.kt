package unnamed

class TransformingSequence<T, R>
constructor(private val sequence: ObservableValue<T>, private val transformer: (T) -> R) :
    ObservableValue<R> {
    /**
     * Lazy: transformer runs on each element only when next() reads it, and every call takes a
     * fresh source iterator.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next() = transformer(iterator.next())
        override fun hasNext() = iterator.hasNext()
    }

    /** Flattens the stream by replacing each element with the elements of the iterator returned by [iterator]  */
    fun <E> flatten(iterator: (R) -> Iterator<E>): ObservableValue<E> =
        FlatteningSequence(sequence, transformer, iterator)
}
