/*
 * Builds a PriceComponentUseCase for Koin whose only dependency is the RecommenderRepository
 * resolved from the scope. get throws if that repository has no binding.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.usecases.price.PriceComponentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PriceComponentDefinition :
    Function2<Scope, ParametersHolder, PriceComponentUseCase> {
    /**
     * The same RecommenderRepository type also feeds the price, offers and last-card use cases.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = PriceComponentUseCase(
        recommenderRepository = scope.get<RecommenderRepository>()
    )
}
