/*
 * Lets an ObservableValue be iterated only once. The atomic getAndSet(null) hands the source to
 * exactly one caller, even across threads, and every later call throws IllegalStateException.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<T>(sequence: ObservableValue<T>) : ObservableValue<T> {
    private val sourceRef = AtomicReference<ObservableValue<T>>((sequence))
    override fun iterator(): Iterator<T> =
        sourceRef.getAndSet(null)?.iterator() ?: throw IllegalStateException("This sequence can be consumed only once.")
}
