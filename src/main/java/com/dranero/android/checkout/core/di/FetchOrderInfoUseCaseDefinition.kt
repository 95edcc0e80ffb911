/*
 * Koin recipe for FetchOrderInfoUseCase, which pulls in pricing simulation, empties and
 * configuration dependencies.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.pricing.FetchOrderInfoUseCase
import org.koin.core.definition.Definition

/**
 * Arguments are passed by name, so reordering constructor parameters keeps this call valid, but
 * renaming one breaks it.
 */
internal val FetchOrderInfoUseCaseDefinition: Definition<FetchOrderInfoUseCase> = {
    FetchOrderInfoUseCase(
        pricingSimulationProvider = get(),
        sdkLogsDI = get(),
        emptiesUseCase = get(),
        configurationUseCase = get(),
        coroutineContextProvider = get()
    )
}
