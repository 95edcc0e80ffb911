package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

/** Puts a redeemable combo (with its variants) in the cart; the combo comes back with its cart id. */
class AddComboToCartUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<Combo, Combo>(contextProvider) {

    override suspend fun run(params: Combo) = repository.addComboToCart(params)
}
