/*
 * Fetches the current account's enrollment from the repository inside BaseUseCase, which is built
 * with the coroutine context provider.
 */
package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.Enrollment
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

/** The enrolment page of the current account. */
class GetEnrollUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<Unit?, Enrollment>(contextProvider) {

    /**
     * params is never read, so null and Unit lead to the same repository call.
     */
    override suspend fun run(params: Unit?) = repository.getEnrollment()
}
