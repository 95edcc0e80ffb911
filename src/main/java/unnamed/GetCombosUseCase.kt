/*
 * Adapts ComboRepository to BaseUseCase: run passes the optional filter params straight to
 * getRedeemablesWithCart and returns its ApiResult, either a flow of Combos or a RewardsError. The
 * context provider is only handed to the base class.
 */
package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.Combos
import com.dranero.android.rewards.data.domain.model.RewardsError
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import kotlinx.coroutines.flow.Flow

class GetCombosUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<FiltersParams?, Flow<Combos>>(contextProvider) {
    override suspend fun run(params: FiltersParams?): ApiResult<Flow<Combos>, RewardsError> =
        repository.getRedeemablesWithCart(params)
}
