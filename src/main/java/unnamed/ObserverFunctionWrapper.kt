/*
 * Adapts a plain function into a value observer that forwards each changed value to that function.
 */
package unnamed

class ObserverFunctionWrapper(private val function: (Any?) -> Unit) : ValueObserver, FunctionAdapter {
    override val functionDelegate: FunctionBase<*>
        get() = function

    /**
     * Any observer that is also a function adapter compares equal when its delegate equals this
     * one's, which keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is ValueObserver && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
