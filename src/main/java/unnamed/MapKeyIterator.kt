package unnamed

class MapKeyIterator<K, V>(map: MapBuilder<K, V>, iterator: Iterator<Map.Entry<K, V>>) :
    MapIterator<K, V>(map, iterator), Iterator<K> {

    override fun next(): K {
        // Read the prefetched next entry before advance moves past it; no next entry throws.
        val entry = nextEntry() ?: throw IllegalStateException()
        advance()
        return entry.key
    }
}
