/*
 * Fetches the challenge filters from the repository and turns a successful result with too few
 * filter options into a failure. run is reached through BaseUseCase.invoke with Unit params.
 */
package com.dranero.android.rewards.data.domain.interactor

import com.dranero.android.rewards.data.domain.model.Filters
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import unnamed.ComboRepository
import unnamed.countFilterOptions

class GetChallengesFiltersUseCase constructor(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<Unit, Filters>(contextProvider) {

    override suspend fun run(params: Unit): ApiResult<Filters, RewardsError> {
        val result = repository.getChallengesFilters()

        // A count of zero or one yields this REWARDS_EXCEPTION failure; a count of two or more
        // passes.
        if (result is ApiResult.Success && result.success.countFilterOptions() <= 1) {
            return ApiResult.Failure(RewardsError(RewardsErrorType.REWARDS_EXCEPTION, "Filter list with invalid size"))
        }

        // Repository failures are returned unchanged.
        return result
    }
}
