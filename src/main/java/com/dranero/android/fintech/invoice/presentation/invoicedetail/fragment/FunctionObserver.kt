package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

/**
 * Observer that forwards each value to [function]; two such observers are equal
 * when they wrap the same function.
 */
class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)
    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as
     * equal, regardless of its class.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
