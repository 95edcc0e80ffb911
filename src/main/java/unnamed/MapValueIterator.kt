/*
 * Iterates a persistent hash map builder's values, reading each prefetched entry before advancing
 * past it.
 */
package unnamed

internal class MapValueIterator<K, V>(
    map: PersistentHashMapBuilder<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
) : MapIterator<K, V>(map, iterator), Iterator<V> {

    override fun next(): V {
        val nextEntry = this.nextEntry() ?: throw IllegalStateException()
        advance()
        return nextEntry.value
    }
}
