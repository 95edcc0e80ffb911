package com.dranero.android.deals.features.details.deals.discount

import kotlin.jvm.functions.Function1
import unnamed.iu4
import unnamed.jv4
import unnamed.wx7

/**
 * Observer that forwards every value to [function]; two such observers are equal when they wrap the same function.
 */
class FunctionObserver<T>(private val function: Function1<T, Unit>) : wx7, jv4 {

    /**
     * The wrapped function itself is the delegate, so equality and hashing follow the function
     * instance.
     */
    override fun getFunctionDelegate(): iu4<*> = function

    override fun equals(other: Any?): Boolean {
        // Equal only to objects implementing both interfaces with the same delegate, which keeps
        // this consistent with hashCode.
        return other is wx7 && other is jv4 &&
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
