/*
 * Receiver for suspending sequence producers; yielding a whole Sequence delegates to the iterator
 * overload.
 */
package unnamed

public abstract class SequenceBuilder<in T> {
    public abstract suspend fun yield(value: T)
    public suspend fun yieldAll(sequence: Sequence<T>) {
        yieldAll(sequence.iterator())
    }

    public abstract suspend fun yieldAll(iterator: Iterator<T>)
}
