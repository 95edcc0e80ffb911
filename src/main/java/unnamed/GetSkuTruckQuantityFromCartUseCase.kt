package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

/** The challenge with the quantities of its SKUs that are already in the cart. */
class GetSkuTruckQuantityFromCartUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<Challenge, Challenge>(contextProvider) {

    override suspend fun run(params: Challenge) = repository.getChallengeSkusQuantityFromCart(params)
}
