/*
 * Declares a keyed lookup that takes a lazily evaluated default-value factory.
 */
package unnamed

interface GetOrPutMap<Key, Value> {
    fun getOrPut(key: Key, defaultValue: () -> Value): Value
}
