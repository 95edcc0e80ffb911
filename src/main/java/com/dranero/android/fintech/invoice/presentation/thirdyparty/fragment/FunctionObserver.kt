package com.dranero.android.fintech.invoice.presentation.thirdyparty.fragment

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

// Wraps a function as an observer; two wrappers are equal when they wrap the same function.
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Any observer that wraps the same function is equal, so a new wrapper can remove one added
     * earlier; hashCode uses the same delegate.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
        functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
