/*
 * Adapts a single-argument function into a ValueObserver that passes each changed value to it.
 */
package unnamed

import kotlin.jvm.functions.Function1

class FunctionObserverAdapter4<T>(val function: Function1<T, Unit>) : ValueObserver<T>, FunctionDelegateHolder {
    override val functionDelegate: FunctionDelegate<*>
        get() = function
    
    override fun equals(other: Any?): Boolean {
        // Matches any ValueObserver that is also a FunctionDelegateHolder with an equal delegate,
        // and hashCode uses that same delegate.
        if (other is ValueObserver<*> && other is FunctionDelegateHolder) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }
    
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
    
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
