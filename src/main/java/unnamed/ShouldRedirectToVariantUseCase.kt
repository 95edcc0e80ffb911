package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.ItemPackageId
import com.dranero.android.beesdatasource.datasource.productlist.model.Item

/**
 * Whether a quantity chosen of a product goes on as its box instead: the product is not sold by the
 * box itself, it has a box variant, and the quantity is more than can be bought of it as it is
 * ([StockInfoUseCase.getMaxQuantity]).
 */
class ShouldRedirectToVariantUseCase(private val stockInfoUseCase: StockInfoUseCase) {
    operator fun invoke(product: Item, quantity: Int): Boolean =
        product.itemPackageId != ItemPackageId.BOX &&
            product.variants.any { it.itemPackageId == ItemPackageId.BOX } &&
            quantity > stockInfoUseCase.getMaxQuantity(product.solutionType, product)
}
