/*
 * Koin recipe for FetchDeliveryWindowUseCase, combining a delivery windows provider with a
 * configuration use case.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryWindowUseCase
import org.koin.core.definition.Definition

/**
 * All four arguments come from the graph by parameter type, so each needs a binding when this
 * lambda runs.
 */
internal val FetchDeliveryWindowUseCaseDefinition: Definition<FetchDeliveryWindowUseCase> = {
    FetchDeliveryWindowUseCase(
        deliveryWindowsProvider = get(),
        coroutineContextProvider = get(),
        configurationUseCase = get(),
        sdkLogsDI = get()
    )
}
