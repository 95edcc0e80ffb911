/*
 * An entry yielded by a MapBuilderIterator; setValue stores the new value locally, writes it back
 * through the iterator's put and returns the old value.
 */
package unnamed

class IteratorEntry<K, V>(
    private val parentIterator: MapBuilderIterator<K, V>,
    key: K,
    value: V
) : MapEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {
    override var value: V = value
        private set

    fun setLocalValue(newValue: V) {
        value = newValue
    }

    override fun setValue(newValue: V): V {
        val oldValue = value
        this.setLocalValue(newValue)
        parentIterator.put(key, newValue)
        return oldValue
    }
}
