package com.dranero.android.beeshome.ui.fragments

import unnamed.FunctionAdapter
import unnamed.ValueObserver

// Adapts a lambda to an observer; two adapters are equal when they wrap the same function.
class FunctionObserver(private val function: (Any?) -> Unit) :
    ValueObserver, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate() = function

    override fun equals(other: Any?): Boolean {
        // Only objects that are both a ValueObserver and a FunctionAdapter can match; equal
        // wrapped functions mean equal adapters.
        return if (other is ValueObserver && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the wrapped function, matching equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
