/*
 * Wraps a one-argument function as a ValueObserver whose identity is the function it wraps.
 * onChanged passes each value straight to that function.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter2(val function: Function1<Any?, Unit>) :
    ValueObserver,
    FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equality follows the wrapped function, not the wrapper instance. A new adapter around the
     * same function therefore equals an earlier one, and hashCode matches it.
     */
    override fun equals(other: Any?): Boolean {
        return other is ValueObserver &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
