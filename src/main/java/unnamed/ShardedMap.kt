/*
 * Builds its superclass from the builder and an array of eight new ShardedMapIterator instances.
 */
package unnamed

internal class ShardedMap<K, V>(
    builder: PersistentHashMapBuilder<K, V>
) : MutablePersistentHashMapIterator<K, V, V>(builder, Array(8) { ShardedMapIterator<K, V>() })
