package unnamed

import com.dranero.android.rewards.data.domain.interactor.BaseUseCase
import com.dranero.android.rewards.data.domain.model.Sku
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

/** Puts all of a purchase challenge's SKUs in the cart at once. */
class PurchaseSingleAddItemsToCartUseCase(
    private val repository: ComboRepository,
    contextProvider: CoroutineContextProvider
) : BaseUseCase<List<Sku>, List<Sku>>(contextProvider) {

    override suspend fun run(params: List<Sku>) = repository.purchaseSingleAddItemsToCart(params)
}
