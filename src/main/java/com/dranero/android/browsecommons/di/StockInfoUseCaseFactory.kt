package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.InstanceContext
import unnamed.StockInfoUseCase

/**
 * Only unLimitedStockHolder is resolved, and parameters passed at resolution are ignored.
 */
internal val StockInfoUseCaseFactory: (Scope, InstanceContext) -> StockInfoUseCase = { scope, _,
    ->
    StockInfoUseCase(unLimitedStockHolder = scope.get())
}
