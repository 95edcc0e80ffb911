/*
 * Creates a StockInfoUseCase whose unLimitedStockHolder is resolved from the Koin scope on each
 * request.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.StockInfoUseCase

internal val StockInfoUseCaseFactory: (Scope, ParametersHolder) -> StockInfoUseCase = { scope, _,
    ->
    StockInfoUseCase(unLimitedStockHolder = scope.get())
}
