package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.usecases.csus.CheckCartQuantityReachedUseCase
import com.dranero.android.beerrecommender.usecases.csus.FetchCSUSRecommendationUseCase
import com.dranero.android.beerrecommender.usecases.csus.VerifyBeforeTodayUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * CheckCartQuantityReachedUseCase comes from the scope too, so its own definition must also be
 * registered.
 */
internal object FetchCSUSRecommendationDefinition :
    Function2<Scope, ParametersHolder, FetchCSUSRecommendationUseCase> {
    /**
     * All four arguments come from the scope; injection parameters in p2 are never read.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = FetchCSUSRecommendationUseCase(
        recommenderRepository = p1.get<RecommenderRepository>(),
        verifyBeforeTodayUseCase = p1.get<VerifyBeforeTodayUseCase>(),
        checkCartQuantityReachedUseCase = p1.get<CheckCartQuantityReachedUseCase>(),
        logger = p1.get<RecommenderLogger>()
    )
}
