/*
 * Creates a UnitOfMeasurementUseCase from two positional dependencies, each resolved from the Koin
 * scope by the type of its constructor parameter.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.product.UnitOfMeasurementUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val UnitOfMeasurementUseCaseFactory: (Scope, ParametersHolder) -> UnitOfMeasurementUseCase = { scope,
    _,
    ->
    UnitOfMeasurementUseCase(
        scope.get(),
        scope.get()
    )
}
