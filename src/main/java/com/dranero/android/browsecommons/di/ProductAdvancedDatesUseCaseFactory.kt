/*
 * Creates a ProductAdvancedDatesUseCase that takes no arguments and ignores the Koin scope and
 * parameters.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.ProductAdvancedDatesUseCase
import org.koin.core.parameter.ParametersHolder

internal val ProductAdvancedDatesUseCaseFactory: (Scope, ParametersHolder) -> ProductAdvancedDatesUseCase = { _, _ ->
    ProductAdvancedDatesUseCase()
}
