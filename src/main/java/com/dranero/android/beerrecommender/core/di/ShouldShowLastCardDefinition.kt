/*
 * Builds a ShouldShowLastCardUseCase for Koin, passing it the RecommenderRepository resolved from
 * the scope. Each call creates a new use case, while the repository instance is whatever its
 * binding returns.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.usecases.quickorder.ShouldShowLastCardUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShouldShowLastCardDefinition :
    Function2<Scope, ParametersHolder, ShouldShowLastCardUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ShouldShowLastCardUseCase(
        recommenderRepository = scope.get<RecommenderRepository>()
    )
}
