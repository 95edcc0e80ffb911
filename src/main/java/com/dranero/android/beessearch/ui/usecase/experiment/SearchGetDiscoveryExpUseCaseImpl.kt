/*
 * Turns one experiment decision into the discovery title and search terms. It reads the current
 * user once, asks the feature-flag client for the variables of the search_discovery experiment
 * keyed by that user, and maps two of them.
 */
package com.dranero.android.beessearch.ui.usecase.experiment

import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.firstOrNull
import unnamed.DiscoveryInformation
import unnamed.FeatureFlagClient
import unnamed.SearchGetDiscoveryExpUseCase

/**
 * The discovery page from the variables of the user's decision in the search discovery experiment
 * ("title", "terms"); empty when the experiment decides none.
 */
class SearchGetDiscoveryExpUseCaseImpl(
    private val experimentProvider: FeatureFlagClient,
    private val userRepository: UserRepository
) : SearchGetDiscoveryExpUseCase {

    /**
     * Only the first user emission is read. A missing user or id becomes an empty id instead of
     * skipping the decision.
     */
    override suspend fun getDiscoveryInformation(): DiscoveryInformation {
        val userId = userRepository.getCurrentUser().firstOrNull()?.userID.orEmpty()
        // A null decision returns the default DiscoveryInformation. Otherwise the variables are
        // turned into a map and read by key.
        val variables = experimentProvider.decideVariables(DISCOVERY_EXPERIMENT, userId, hashMapOf(USER_ID to userId))
            ?.toMap() ?: return DiscoveryInformation()
        // Values of the wrong type fall back. A non-string title gives "", and a non-list terms
        // gives an empty list. Non-string entries inside terms are dropped, so ["beer", 3] gives
        // ["beer"].
        return DiscoveryInformation(
            title = variables[TITLE] as? String ?: "",
            terms = (variables[TERMS] as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        )
    }

    private companion object {
        /**
         * The experiment key. USER_ID names the attribute passed with the decision, and TITLE and
         * TERMS are the variable keys read from it.
         */
        const val DISCOVERY_EXPERIMENT = "search_discovery"
        const val USER_ID = "UserId"
        const val TITLE = "title"
        const val TERMS = "terms"
    }
}
