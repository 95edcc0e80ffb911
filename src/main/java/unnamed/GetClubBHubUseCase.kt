/*
 * Use case with no input that returns the ClubBHub by delegating run straight to ComboRepository;
 * the context provider is handed to BaseUseCase.
 */
package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.ClubBHub
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

class GetClubBHubUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<Unit, ClubBHub>(contextProvider) {

    override suspend fun run(params: Unit) = repository.getClubBHub()
}
