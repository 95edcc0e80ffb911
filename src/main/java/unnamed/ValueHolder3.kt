/*
 * Groups a mutable value, which starts as a fresh Any, with a list of Subscriber listeners and an
 * optional Invalidatable callback.
 */
package unnamed

class ValueHolder3<T> {
    var value: Any = Any()
    val listeners: MutableList<Subscriber<T>> = mutableListOf()
    var callback: Invalidatable? = null
}
