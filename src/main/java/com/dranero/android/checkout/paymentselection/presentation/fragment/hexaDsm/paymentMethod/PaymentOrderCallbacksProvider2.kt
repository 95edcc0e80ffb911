/*
 * Gives callers a PaymentOrderCallbacks supplier with the same lookup as
 * PaymentOrderCallbacksProvider1, so either class can be passed where a Function0 is expected.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.PaymentOrderCallbacks

// Resolves PaymentOrderCallbacks from Koin's root scope.
class PaymentOrderCallbacksProvider2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PaymentOrderCallbacks?> {
    override fun invoke(): PaymentOrderCallbacks? {
        // The qualifier and parameter factory pass to Koin unchanged, so a null for either leaves
        // that choice to Koin's defaults.
        return callbacks.getKoin().get(
            PaymentOrderCallbacks::class,
            qualifier,
            parameters
        )
    }
}
