/*
 * Builds TruckSelectionUseCase for Koin, and its only dependency is the coroutine context
 * provider.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.truck.TruckSelectionUseCase
import org.koin.core.definition.Definition

internal val TruckSelectionUseCaseDefinition: Definition<TruckSelectionUseCase> = {
    TruckSelectionUseCase(
        coroutineContextProvider = get()
    )
}
