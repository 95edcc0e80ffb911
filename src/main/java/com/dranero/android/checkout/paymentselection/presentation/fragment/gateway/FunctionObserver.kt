/*
 * Wraps a plain function as a LiveData Observer whose onChanged forwards each value to that
 * function.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.gateway

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

// Adapts a function to an observer; equality follows the wrapped function.
class FunctionObserver constructor(
    private val function: (value: Any?) -> Unit
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter around the same function compares equal,
            // even when the wrapper objects differ.
            return functionDelegate == other.functionDelegate
        }

        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the wrapped function, so wrappers that are equal also hash alike.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
