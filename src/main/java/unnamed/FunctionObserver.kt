/*
 * Adapts a plain function to the observer interface and passes each changed value to it. Equality
 * and hashing follow the wrapped function, so wrappers of the same function compare equal.
 */
package unnamed

import kotlin.jvm.functions.Function1

class FunctionObserver(override val functionDelegate: Function1<Any?, Unit>) : ValueObserver, FunctionAdapter {
    override fun onChanged(value: Any?) {
        functionDelegate.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ValueObserver && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
