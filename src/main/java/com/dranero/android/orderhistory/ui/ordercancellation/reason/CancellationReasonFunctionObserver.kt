/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each changed value to it.
 * Equality and hash come from the wrapped function, so two adapters around one function compare
 * equal.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.reason

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [androidx.lifecycle.Observer] implementation for function type.
 */
internal class CancellationReasonFunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
