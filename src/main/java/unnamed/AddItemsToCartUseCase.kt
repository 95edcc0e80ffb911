package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.Sku
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

/** Puts a challenge's SKUs in the cart at their chosen quantities; they come back with their cart ids. */
class AddItemsToCartUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<List<Sku>, List<Sku>>(contextProvider) {

    override suspend fun run(params: List<Sku>) = repository.addItemsToCart(params)
}
