/*
 * Fetches one challenge by id from the combo repository, checking the id locally before any
 * repository call is made.
 */
package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

class ChallengeUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<String?, Challenge>(contextProvider) {
    override suspend fun run(challengeId: String?): ApiResult<Challenge, RewardsError> {
        // A null id and an empty id both fail here with REWARDS_EXCEPTION and the message "Invalid
        // Parameter". A blank id such as " " is not caught and goes on to the repository.
        if(challengeId.isNullOrEmpty()) {
            return ApiResult.Failure(
                    RewardsError(
                        type = RewardsErrorType.REWARDS_EXCEPTION,
                        message = "Invalid Parameter"
                    )
                )
        }
        // Past the check the compiler treats challengeId as a non-null String, so it can be passed
        // on directly.
        return repository.getChallenge(challengeId)
    }
}
