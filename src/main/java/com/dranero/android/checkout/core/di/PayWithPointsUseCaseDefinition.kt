package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.paymentMethod.PayWithPointsUseCaseImpl
import org.koin.core.definition.Definition
import unnamed.PaymentMethodSelector

/**
 * Bound as PaymentMethodSelector, and paymentMethodUseCase is resolved by its parameter type.
 */
internal val PayWithPointsUseCaseDefinition: Definition<PaymentMethodSelector> = {
    PayWithPointsUseCaseImpl(paymentMethodUseCase = get())
}
