package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.fragment


import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

/**
 * Class which wraps a Function1 in a Observer.
 *
 * @property function The Function1 to be wrapped.
 */
class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality depends only on the wrapped function, so two wrappers around one function count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
