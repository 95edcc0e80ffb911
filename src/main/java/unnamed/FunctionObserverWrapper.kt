package unnamed

import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a [ValueObserver]; equality and hash code follow the wrapped function.
 *
 * @param function observer function with parameter `T` and return type [Unit]
 */
internal class FunctionObserverWrapper<T>(@JvmField val function: (T) -> Unit) : ValueObserver<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers of one function compare equal, and hashCode hashes the same delegate so both
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is ValueObserver<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
