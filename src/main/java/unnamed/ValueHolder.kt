/*
 * A mutable box holding one nullable value, which starts as null.
 */
package unnamed

class ValueHolder<T> {
    var value: T? = null
}
