/*
 * Shows an ObservableMap's values as a live collection: size and contains ask the map, and
 * iteration walks its node.
 */
package unnamed

internal class MapValuesCollection<K, V>(private val map: ObservableMap<K, V>) : AbstractCollection<V>(), ValuesCollection<V> {
    override val size: Int
        get() = map.size

    override fun contains(element: V): Boolean = map.containsValue(element)

    override fun iterator(): Iterator<V> = ValuesIterator(map.node)
}
