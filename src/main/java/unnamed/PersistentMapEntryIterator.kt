/*
 * Iterates map entries stored as adjacent key and value slots in a trie node buffer.
 */
package unnamed

internal class PersistentMapEntryIterator<K, V> (private val parentIterator: MapBuilderIterator<K, V>) : TrieIteratorPath<K, V, Map.Entry<K,V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): Map.Entry<K, V> {
        Preconditions.assertValid(hasNextKey())
        // Steps two slots. From index 4 it moves to 6, then reads the key at 4 and the value at 5.
        moveTo(currentIndex() + 2)
        return IteratorEntry(parentIterator, buffer().get(currentIndex() - 2) as K, this.buffer().get(currentIndex() - 1) as V)
    }
}
