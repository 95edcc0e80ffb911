/*
 * Lazily yields only the first source element seen for each key.
 */
package unnamed

internal class DistinctByKeyIterator<T, K>(
        private val source: Iterator<T>,
        private val keySelector: (T) -> K
) : AbstractIterator<T>() {
    private val seenKeys = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            // add returns false for a key already seen, so that element is skipped.
            if (seenKeys.add(keySelector(next))) {
                setNext(next)
                return
            }
        }
        done()
    }
}
