package unnamed

class MapValueIterator<K, V> : TrieIteratorPath<K, V, V>() {

    override fun next(): V {
        assertState(hasNextValue())
        // Keys and values alternate, so the value sits just before the new index.
        index += 2
        return buffer[index - 1] as V
    }
}
