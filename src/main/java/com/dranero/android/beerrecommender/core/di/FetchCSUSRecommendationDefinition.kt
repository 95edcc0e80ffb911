/*
 * Assembles a FetchCSUSRecommendationUseCase for Koin from the recommender repository, a logger,
 * and two other use cases: VerifyBeforeTodayUseCase and CheckCartQuantityReachedUseCase.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.usecases.csus.CheckCartQuantityReachedUseCase
import com.dranero.android.beerrecommender.usecases.csus.FetchCSUSRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.csus.VerifyBeforeTodayUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If CheckCartQuantityReachedUseCase is bound through its definition in this package, resolving it
 * here also requires CartRepository, GetTriggerQuantityUseCase and MultiContractFirebaseRepository
 * to resolve from the same scope.
 */
internal object FetchCSUSRecommendationDefinition :
    Function2<Scope, ParametersHolder, FetchCSUSRecommendationUseCase> {
    /**
     * All four arguments come from the scope; the injection parameters are never read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FetchCSUSRecommendationUseCase(
        recommenderRepository = scope.get<RecommenderRepository>(),
        verifyBeforeTodayUseCase = scope.get<VerifyBeforeTodayUseCase>(),
        checkCartQuantityReachedUseCase = scope.get<CheckCartQuantityReachedUseCase>(),
        logger = scope.get<RecommenderLogger>()
    )
}
