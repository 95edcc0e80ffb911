/*
 * Fetches points to be earned for a single item id through the repository, using the coroutine
 * context provider handed to BaseUseCase. The id is wrapped into a one-element list for the
 * repository call, and the feature flag gates the whole request.
 */
package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.PointsToBeEarned
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

class PointsToBeEarnedUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider,
    private val featureFlag: FeatureFlag,
) : BaseUseCase<String?, List<PointsToBeEarned>>(contextProvider) {
    override suspend fun run(params: String?): ApiResult<List<PointsToBeEarned>, RewardsError> {
        // A null or empty id, or the flag being off, yields a REWARDS_EXCEPTION failure without
        // calling the repository; the id is checked first, so "" fails before the flag is even
        // read.
        return if (!params.isNullOrEmpty() && featureFlag.isPointsToBeEarnedEnabled())
            repository.getPointsToBeEarned(listOf(params))
        else
            ApiResult.Failure(RewardsError(RewardsErrorType.REWARDS_EXCEPTION, "Invalid itemId"))
    }
}
