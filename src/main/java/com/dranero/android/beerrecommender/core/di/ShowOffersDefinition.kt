/*
 * Lets Koin construct a ShowOffersUseCase around the RecommenderRepository found in the scope.
 * This use case is also one of the collaborators of the cell-props use case.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.usecases.showoffers.ShowOffersUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowOffersDefinition : Function2<Scope, ParametersHolder, ShowOffersUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ShowOffersUseCase(
        recommenderRepository = scope.get<RecommenderRepository>()
    )
}
