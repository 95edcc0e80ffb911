/*
 * Calls challengeAccept for a challenge only when four things hold: a challenge id is given, the
 * use case is featured offers, the config's challenge flag is true, and, if multi-contract is on,
 * a cart id is present. The config and multi-contract flag are read before the check, even when
 * the use case does not match.
 */
package com.dranero.android.beerrecommender.usecases.challengeaccepted

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.repository.RecommenderRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.integration.MultiContractFirebaseRepository
import com.dranero.android.beesdatasource.datasource.rewards.integration.RewardsAlgoRepository

class ChallengeAcceptedUseCase(
    private val multiContractFirebaseRepository: MultiContractFirebaseRepository,
    private val challengeAcceptedRepository: RewardsAlgoRepository,
    private val recommenderRepository: RecommenderRepository,
) {
    suspend operator fun invoke(challengeId: String?, useCase: ASUseCaseEnum?, cartId: String?) {
        challengeId?.let {
            val isFeaturedOffers = useCase == ASUseCaseEnum.FEATURED_OFFERS
            // A null flag counts as disabled because of the == true comparison.
            val featureFlagEnabled = recommenderRepository.getConfigs().hasChallengeEnabled == true
            val multiContractEnabled = multiContractFirebaseRepository.isMultiContractEnabled()
            val multiContractConditionMet = when {
                // Example: multi-contract on with cartId null gives false, so nothing is sent;
                // with multi-contract off the cart id is ignored.
                multiContractEnabled -> cartId != null
                else -> true
            }
            if (multiContractConditionMet && isFeaturedOffers && featureFlagEnabled) {
                challengeAcceptedRepository.challengeAccept(challengeId)
            }
        }
    }
}
