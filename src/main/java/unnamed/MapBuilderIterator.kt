/*
 * Iterates over and edits a PersistentHashMapBuilder's entries. It delegates every call to a
 * MutablePersistentHashMapIterator, which performs removals and value replacements against that
 * builder.
 */
package unnamed

class MapBuilderIterator<K, V> constructor(builder: PersistentHashMapBuilder<K, V>) : MutableIterator<MutableMap.MutableEntry<K, V>> {
    private val iterator = MutablePersistentHashMapIterator<K, V, MutableMap.MutableEntry<K, V>>(builder, Array(8) { PersistentMapEntryIterator(this) })

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): MutableMap.MutableEntry<K, V> = iterator.next()

    override fun remove() { iterator.remove() }

    fun put(key: K, newValue: V) = iterator.setValue(key, newValue)
}
