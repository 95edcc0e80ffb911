/*
 * Completes a challenge through ComboRepository, using params as the challenge-complete endpoint,
 * and rejects blank input before the repository is called.
 */
package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

class ChallengeCompleteUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<String, Unit>(contextProvider) {

    /**
     * isNullOrBlank catches empty and whitespace-only strings such as "  ". These return a Failure
     * with REWARDS_EXCEPTION and never reach completeChallenge.
     */
    override suspend fun run(params: String) =
        if (params.isNullOrBlank()) {
            ApiResult.Failure(
                RewardsError(
                    RewardsErrorType.REWARDS_EXCEPTION,
                    "Invalid Challenge Complete endpoint"
                )
            )
        } else {
            repository.completeChallenge(params)
        }
}
