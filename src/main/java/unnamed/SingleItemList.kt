/*
 * Presents one value as a list of size one that is tied to a given index and rejects every write.
 */
package unnamed

class SingleItemList<T : Any>(val value: T, val index: Int) : AbstractSingleList<T>() {
    override val size: Int get() = 1

    override fun set(index: Int, value: T) {
        throw IllegalStateException()
    }

    /**
     * Any index other than the stored one yields null instead of throwing.
     */
    override fun get(index: Int): T? = if (index == this.index) value else null

    override fun iterator(): Iterator<T> {
        class SingleItemIterator : Iterator<T> {
            var hasMore = true

            override fun hasNext(): Boolean = hasMore

            /**
             * Each iterator returns the value once; a second call throws NoSuchElementException.
             */
            override fun next(): T {
                if (!hasMore) throw NoSuchElementException()
                hasMore = false
                return value
            }
        }
        return SingleItemIterator()
    }
}
