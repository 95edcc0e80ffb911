package unnamed

import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase

/**
 * A step with a promotional price (not a stepped discount's): the regular price, the promotional
 * one and the day it is valid until.
 */
class PromotionalPriceCreator(private val configUseCase: ConfigUseCase) : PriceCreator<Price.PostOffPrice> {

    override fun isApplicable(price: PromotionPriceStep, quantity: Int, options: List<PriceOptions>, isSteppedDiscount: Boolean) =
        !isSteppedDiscount && price.promotionalPrice != null

    override fun create(price: PromotionPriceStep) = Price.PostOffPrice(
        price = price.originalPrice,
        promotionalPrice = price.promotionalPrice,
        locale = configUseCase.getLocale(),
        orderBy = price.validUntil,
    )
}
