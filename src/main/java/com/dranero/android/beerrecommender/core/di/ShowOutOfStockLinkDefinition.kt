/*
 * Returns a fresh ShowOutOfStockLinkUseCase for Koin on every call, with no dependencies taken
 * from the scope or parameters.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.ShowOutOfStockLinkUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowOutOfStockLinkDefinition :
    Function2<Scope, ParametersHolder, ShowOutOfStockLinkUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ShowOutOfStockLinkUseCase()
}
