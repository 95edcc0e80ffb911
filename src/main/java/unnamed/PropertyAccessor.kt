package unnamed

/**
 * Extends Function1, so an accessor can be passed wherever a (T) -> V is expected.
 */
interface PropertyAccessor<T, V> : PropertyBase<V>, Function1<T, V> {
    fun get(receiver: T): V

    fun getDelegate(receiver: T): Any?

    override val getter: Getter<T, V>

    /**
     * Represents a getter declared in the [PropertyAccessor]. Use [invoke] to call the getter function.
     */
    interface Getter<T, V> : PropertyBase.Getter<V>, Function1<T, V>
}
