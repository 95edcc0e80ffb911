/*
 * Each iteration builds a new DistinctByKeyIterator over a fresh source iterator and the
 * keySelector.
 */
package unnamed

internal class DistinctByKeyIterable<T, K>(
    private val source: Sequence<T>,
    private val keySelector: (T) -> K
) : Sequence<T> {

    override fun iterator(): Iterator<T> =
        DistinctByKeyIterator(source.iterator(), keySelector)

}
