package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

/** Takes an offered challenge (by its id) for the account. */
class AcceptChallengeUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<String, Unit>(contextProvider) {

    override suspend fun run(params: String) = repository.acceptChallenge(params)
}
