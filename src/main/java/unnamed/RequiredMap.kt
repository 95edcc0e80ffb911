/*
 * Extends a read-only map with getRequired, a lookup that returns a non-nullable V.
 */
package unnamed

interface RequiredMap<K, V> : Map<K, V> {
    fun getRequired(key: K): V
}
