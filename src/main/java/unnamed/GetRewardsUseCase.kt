/*
 * Loads rewards from the repository only when the boolean parameter is true; otherwise it returns
 * a failure without calling the repository.
 */
package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.Rewards
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

class GetRewardsUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider,
) : BaseUseCase<Boolean?, Rewards>(contextProvider) {

    override suspend fun run(params: Boolean?): ApiResult<Rewards, RewardsError> {
        // Both null and false count as the feature toggle being off, which gives a
        // NO_PROGRAM_AVAILABLE failure with a fixed message.
        return if (params == true) {
            repository.getRewards()
        } else {
            ApiResult.Failure(RewardsError(RewardsErrorType.NO_PROGRAM_AVAILABLE, "Rewards Feature Toggle is off"))
        }
    }
}
