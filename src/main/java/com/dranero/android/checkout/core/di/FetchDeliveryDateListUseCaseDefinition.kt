/*
 * Koin recipe for FetchDeliveryDateListUseCase, bound under its own concrete type.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.deliveryWindows.FetchDeliveryDateListUseCase
import org.koin.core.definition.Definition

/**
 * Dependencies are resolved by parameter type each time Koin runs this lambda, not when the module
 * loads.
 */
internal val FetchDeliveryDateListUseCaseDefinition: Definition<FetchDeliveryDateListUseCase> = {
    FetchDeliveryDateListUseCase(
        deliveryWindowSource = get(),
        coroutineContextProvider = get(),
        analyticsLogger =  get()
    )
}
