/*
 * Tells Koin how to build a ChallengeAcceptedUseCase. The object has the
 * Scope-plus-ParametersHolder function shape that Koin accepts as a definition, and each call
 * pulls three repositories from the scope.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beerrecommender.usecases.challengeaccepted.ChallengeAcceptedUseCase
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.rewards.integration.RewardsAlgoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChallengeAcceptedDefinition :
    Function2<Scope, ParametersHolder, ChallengeAcceptedUseCase> {
    /**
     * The challengeAcceptedRepository argument is filled with whatever RewardsAlgoRepository
     * resolves to. If any of the three types has no binding, get throws and no use case is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ChallengeAcceptedUseCase(
        multiContractFirebaseRepository = scope.get<MultiContractFirebaseRepository>(),
        challengeAcceptedRepository = scope.get<RewardsAlgoRepository>(),
        recommenderRepository = scope.get<RecommenderRepository>()
    )
}
