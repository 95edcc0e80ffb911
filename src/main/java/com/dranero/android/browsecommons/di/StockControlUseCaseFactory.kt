/*
 * Creates a StockControlUseCase, resolving both userRepository and browseFlags from the Koin scope
 * by type; neither is taken from the injection parameters.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.StockControlUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val StockControlUseCaseFactory: (Scope, ParametersHolder) -> StockControlUseCase = { scope,
    _,
    ->
    StockControlUseCase(
        userRepository = scope.get(),
        browseFlags = scope.get()
    )
}
