/*
 * Koin definition that returns a new OutOfStockUseCase per call; neither the scope nor the
 * parameters are consulted.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.outofstock.OutOfStockUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OutOfStockDefinition : Function2<Scope, ParametersHolder, OutOfStockUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = OutOfStockUseCase()
}
