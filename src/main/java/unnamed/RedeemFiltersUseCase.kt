package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.Filters
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

/** The filters and sort options the backend offers for the redeem list. */
class RedeemFiltersUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<Unit, Filters>(contextProvider) {

    override suspend fun run(params: Unit) = repository.getRedeemablesFilters()
}
