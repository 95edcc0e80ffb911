package unnamed

class MapKeyIterator<K, V>(map: MapBuilder<K, V>, iterator: Iterator<Map.Entry<K, V>>) :
    MapIterator<K, V>(map, iterator), Iterator<K> {

    override fun next(): K {
        // Read the entry before advance moves past it; no current entry throws.
        val entry = currentEntry() ?: throw IllegalStateException()
        advance()
        return entry.key
    }
}
