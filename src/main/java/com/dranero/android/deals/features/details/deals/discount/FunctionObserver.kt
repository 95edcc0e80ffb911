package com.dranero.android.deals.features.details.deals.discount

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

/**
 * Observer that forwards every value to [function]; two such observers are equal when they wrap the same function.
 */
class FunctionObserver<T>(private val function: Function1<T, Unit>) : Observer<Any?>, FunctionAdapter {

    /**
     * The wrapped function itself is the delegate, so equality and hashing follow the function
     * instance.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equal only to objects implementing both interfaces with the same delegate, which keeps
        // this consistent with hashCode.
        return other is Observer<*> && other is FunctionAdapter &&
               functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        // The cast to T is unchecked at runtime, so a value of the wrong type fails only where the
        // function uses it.
        function.invoke(value as T)
    }
}
