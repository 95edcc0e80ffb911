package unnamed

/**
 * Wraps a function as a {@link ValueObserver}.
 *
 * <p>
 * Two instances are equal when their wrapped functions are equal.
 */
class FunctionObserver5(val function: (Any?) -> Unit): ValueObserver, FunctionAdapter{

    override val functionDelegate: FunctionBase<*>
        get() = function

    override fun onChanged(value: Any?) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        // Equal only to objects that are both ValueObserver and FunctionAdapter wrapping an equal
        // function.
        if (other is ValueObserver && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Hashes the same delegate equals compares, keeping equal instances' hashes equal.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
