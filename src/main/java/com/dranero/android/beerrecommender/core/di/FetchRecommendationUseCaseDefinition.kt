/*
 * Koin definition for FetchRecommendationUseCase. The scope resolves all five constructor
 * arguments by their inferred types, so each must be registered in a loaded module or resolution
 * throws.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.usecases.FetchRecommendationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchRecommendationUseCaseDefinition : Function2<Scope, ParametersHolder, FetchRecommendationUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchRecommendationUseCase {
        // Each scope.get() takes its type from the matching constructor position, so adding or
        // reordering parameters only needs the call count kept equal.
        return FetchRecommendationUseCase(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
