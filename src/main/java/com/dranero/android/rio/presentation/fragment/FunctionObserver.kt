/*
 * Wraps a function as a LiveData Observer of any value, handing each changed value straight to
 * that function.
 */
package com.dranero.android.rio.presentation.fragment

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

class FunctionObserver(
    val function: (value: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        // Equality goes by the wrapped function, not the wrapper: any Observer that is also a
        // FunctionAdapter is equal when its delegate equals this one. hashCode uses the same
        // delegate, so equal wrappers hash alike.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
