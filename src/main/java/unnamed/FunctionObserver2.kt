/*
 * Wraps a plain function as a ValueObserver. Equality and hashing use the wrapped function, so two
 * wrappers around the same function compare equal.
 */
package unnamed

class FunctionObserver2<T>(private val function: (T) -> Unit) : ValueObserver<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is ValueObserver<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
