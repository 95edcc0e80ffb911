/*
 * Supplies Koin with a PriceUseCase built around the RecommenderRepository resolved from the
 * calling scope. The injection parameters are ignored.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.usecases.price.PriceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PriceDefinition : Function2<Scope, ParametersHolder, PriceUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = PriceUseCase(
        recommenderRepository = scope.get<RecommenderRepository>()
    )
}
