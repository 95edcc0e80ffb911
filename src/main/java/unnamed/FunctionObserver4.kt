/*
 * Wraps a lambda as a ValueObserver whose onChanged calls that lambda. Equality and hash code use
 * the wrapped function, so two wrappers of the same lambda compare as equal.
 */
package unnamed

internal class FunctionObserver4(private val function: (Any?) -> Unit): ValueObserver, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Matches any ValueObserver that is also a FunctionAdapter with an equal delegate, not only
     * instances of FunctionObserver4.
     */
    override fun equals(other: Any?) = other is ValueObserver && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
