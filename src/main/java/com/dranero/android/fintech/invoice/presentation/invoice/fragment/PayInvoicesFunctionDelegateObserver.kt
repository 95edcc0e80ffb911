package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

/**
 * A [Observer] that forwards every value to [function]; two observers are equal
 * when they wrap equal functions.
 */
class PayInvoicesFunctionDelegateObserver(val function: Function1<Any?, *>) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that also holds a delegate qualifies, so observers of different classes in
     * this package compare equal when they wrap the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function so that equal observers always share a hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
