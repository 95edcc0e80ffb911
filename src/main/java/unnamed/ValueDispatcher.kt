/*
 * Routes a string to the handler registered under an id, returning null when the handler or its
 * callback is missing.
 */
package unnamed

class ValueDispatcher {

    val handlers = mutableMapOf<Int, ValueHandler>()

    fun dispatch(id: Int, value: String): Unit? {
        val selectHandler = handlers[id]
        return selectHandler?.onValue?.invoke(value)
    }
}
