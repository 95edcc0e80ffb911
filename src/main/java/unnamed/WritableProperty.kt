/*
 * Adds writing to a property accessor by setting a value on a given receiver.
 */
package unnamed

interface WritableProperty<T, V>: PropertyAccessor<T, V>, MutableProperty<V> {
    interface Setter<T, V> : MutableProperty.Setter<V>, (T, V) -> Unit

    val setter: Setter<T, V>
    fun set(receiver: T, value: V)
}
