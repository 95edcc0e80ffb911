/*
 * Tells Koin how to build FetchConfigurationUseCase from four dependencies taken from the graph.
 */
package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import org.koin.core.definition.Definition

/**
 * Each get() resolves by the constructor parameter's type, and a missing binding fails when this
 * lambda runs.
 */
internal val FetchConfigurationUseCaseDefinition: Definition<FetchConfigurationUseCase> = {
    FetchConfigurationUseCase(
        provider = get(),
        sdkLogsDI = get(),
        userRepository = get(),
        coroutineContextProvider = get()
    )
}
