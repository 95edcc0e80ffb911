/*
 * Wraps a (T) -> Unit as an Observer and passes each onChanged value to the function.
 */
package unnamed

internal class FunctionObserver3<in T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Equality and hash follow the wrapped function, so two wrappers of the same function
        // count as equal.
        if (other !is Observer<*> || other !is FunctionAdapter || other.functionDelegate != functionDelegate) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
