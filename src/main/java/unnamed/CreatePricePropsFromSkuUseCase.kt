package unnamed

import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.rewards.data.domain.model.Sku

/**
 * The unit price shown on a challenge product card: the SKU's price, and its discounted price for
 * the chosen quantity when a promotion applies to it.
 */
class CreatePricePropsFromSkuUseCase {

    operator fun invoke(sku: Sku, selectedQuantity: Int, properties: ProductCardProperties): Price =
        Price.SimplePrice(
            price = sku.price,
            discountPrice = sku.getDiscountPrice(selectedQuantity),
            locale = properties.locale,
            isSteppedDiscount = !sku.promotion?.ranges.isNullOrEmpty()
        )
}
