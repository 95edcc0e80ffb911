/*
 * Extends ValueHolder with a to-double delegate, a current value and conversion to an array.
 */
package unnamed

interface ResolvableValue<T> : ValueHolder<T> {
    val delegate: ToDoublePrimitiveFunction<T>

    val currentValue: T

    fun toValueArray(): Array<Any>
}
