/*
 * Yields first, first + step, and so on up to last, and nothing when the range is empty; the end
 * is found by equality, so last must be reachable from first by step.
 */
package unnamed

@PublishedApi
internal class LongProgressionIterator(first: Long, val last: Long, val step: Long) : LongIterator() {
    private var hasRemaining = if (step > 0) first <= last else first >= last
    private var next = if (hasRemaining) first else last
    
    override fun hasNext(): Boolean = hasRemaining
    
    override fun nextLong(): Long {
        val value = next
        if (value == last) {
            if (!hasRemaining) throw kotlin.NoSuchElementException()
            hasRemaining = false
        }
        else {
            next += step
        }
        return value
    }
}
