/*
 * Enrolment as a use case: the base class receives the context provider, and run hands the call to
 * the repository.
 */
package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.Rewards
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

/** Enrols the current account in the rewards programme. */
class PostEnrollUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<Unit?, Rewards>(contextProvider) {

    /**
     * params is ignored, and the result is whatever repository.enroll returns.
     */
    override suspend fun run(params: Unit?) = repository.enroll()
}
