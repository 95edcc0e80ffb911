/*
 * Koin definition that constructs a new StockQuantityFactory on each invoke, drawing no
 * dependencies from the scope.
 */
package com.dranero.android.deals.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.StockQuantityFactory

internal object StockQuantityFactoryFactory : (Scope, ParametersHolder) -> StockQuantityFactory {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StockQuantityFactory {
        return StockQuantityFactory()
    }
}
