/*
 * Builds FetchEmptiesUseCaseImpl for Koin but registers it under EmptiesRepository.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.empties.FetchEmptiesUseCaseImpl
import org.koin.core.definition.Definition
import unnamed.EmptiesRepository

/**
 * Callers must request EmptiesRepository, because asking the graph for FetchEmptiesUseCaseImpl
 * finds no binding from this definition.
 */
internal val FetchEmptiesUseCaseDefinition: Definition<EmptiesRepository> = {
    FetchEmptiesUseCaseImpl(
        cartCheckoutService = get(),
        coroutineContextProvider = get()
    )
}
