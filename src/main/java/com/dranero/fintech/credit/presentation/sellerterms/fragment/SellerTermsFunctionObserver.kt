/*
 * Wraps a lambda that takes SellerTermsState as a LiveData Observer of any type, casting each
 * value before passing it on.
 */
package com.dranero.fintech.credit.presentation.sellerterms.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import unnamed.SellerTermsState

internal class SellerTermsFunctionObserver(private val function: (SellerTermsState) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        // A null or any non-SellerTermsState value makes this cast throw before the lambda runs.
        function.invoke(value as SellerTermsState)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality depends only on the wrapped function, and hashCode below matches that.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
