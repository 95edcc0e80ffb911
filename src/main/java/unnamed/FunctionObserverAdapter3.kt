/*
 * Adapts a one-argument Kotlin function to ValueObserver by forwarding each changed value to it.
 * Equality and hashing follow the wrapped function, so two adapters around the same function
 * object compare equal.
 */
package unnamed

import kotlin.jvm.functions.Function1

internal class FunctionObserverAdapter3(private val function: Function1<Any?, Unit>) : ValueObserver, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        return other is ValueObserver && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
