package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import kotlin.jvm.functions.Function1
import unnamed.FunctionDelegate
import unnamed.FunctionDelegateHolder
import unnamed.ValueObserver

/**
 * A [ValueObserver] that forwards every value to [function]; two observers are equal
 * when they wrap equal functions.
 */
class FunctionDelegateObserver(val function: Function1<Any?, *>) :
    ValueObserver, FunctionDelegateHolder {

    override fun getFunctionDelegate(): FunctionDelegate<*> = function

    /**
     * Any ValueObserver that also holds a delegate qualifies, so observers of different classes in
     * this package compare equal when they wrap the same function.
     */
    override fun equals(other: Any?): Boolean =
        other is ValueObserver && other is FunctionDelegateHolder && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the wrapped function so that equal observers always share a hash.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
