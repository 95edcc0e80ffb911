package com.dranero.android.fintech.invoice.presentation.common.fragment

import unnamed.iu4
import unnamed.jv4
import unnamed.wx7

class FunctionObserver(val function: Function1<Any?, Unit>) : wx7, jv4 {

    override fun getFunctionDelegate(): iu4<*> = function

    /**
     * Two observers are equal whenever they wrap the same function, so a fresh wrapper matches one
     * that is already registered.
     */
    override fun equals(other: Any?): Boolean =
        other is wx7 && other is jv4 && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
