/*
 * Defers resolution of PaymentOrderCallbacks to Koin. The provider keeps the component, an
 * optional qualifier and an optional parameters factory, and each call to invoke uses them for a
 * new lookup in the component's container.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import unnamed.PaymentOrderCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

/**
 * It implements a function type, so it can be passed wherever a () -> PaymentOrderCallbacks is
 * expected; it caches nothing.
 */
class PaymentOrderCallbacksProvider constructor(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PaymentOrderCallbacks {
    override fun invoke(): PaymentOrderCallbacks {
        // Resolves the instance from the root scope of the component's Koin container.
        return componentCallbacks.getKoin().get<PaymentOrderCallbacks>(
            PaymentOrderCallbacks::class, qualifier, parameters
        )
    }
}
