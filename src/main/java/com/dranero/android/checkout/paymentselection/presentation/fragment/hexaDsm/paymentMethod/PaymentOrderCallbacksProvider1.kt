/*
 * Acts as a zero-argument factory for PaymentOrderCallbacks, with each invoke doing a fresh Koin
 * lookup through the given ComponentCallbacks.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.PaymentOrderCallbacks

// Resolves PaymentOrderCallbacks from Koin's root scope.
class PaymentOrderCallbacksProvider1(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PaymentOrderCallbacks?> {
    override fun invoke(): PaymentOrderCallbacks? {
        // A null qualifier selects the unqualified definition, and Koin runs the parameters
        // lambda, when present, to build the definition's arguments.
        return callbacks.getKoin().get(
            PaymentOrderCallbacks::class,
            qualifier,
            parameters
        )
    }
}
