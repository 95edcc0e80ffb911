package com.dranero.android.checkout.paymentselection.presentation.fragment.gateway

import unnamed.iu4
import unnamed.jv4
import unnamed.wx7

// Adapts a function to an observer; equality follows the wrapped function.
class FunctionObserver constructor(
    private val function: (value: Any?) -> Unit
) : wx7<Any?>,
    jv4 {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that exposes a function delegate can match, so two wrappers of the same
        // function compare equal.
        if (other is wx7<*> && other is jv4) {
            return functionDelegate == other.functionDelegate
        }

        return false
    }

    override val functionDelegate: iu4<*>
        get() = function

    /**
     * Hashes the same delegate as equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
