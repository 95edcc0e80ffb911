/*
 * Binds PaymentMethodUseCaseImpl under the PaymentMethodUseCase interface for Koin.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.paymentMethod.PaymentMethodUseCaseImpl
import org.koin.core.definition.Definition
import unnamed.PaymentMethodUseCase

/**
 * Both dependencies are fetched from the graph by parameter type, and callers of get() see only
 * the interface type.
 */
internal val PaymentMethodUseCaseDefinition: Definition<PaymentMethodUseCase> = {
    PaymentMethodUseCaseImpl(
        paymentMethodsRepository = get(),
        configurationUseCase = get()
    )
}
