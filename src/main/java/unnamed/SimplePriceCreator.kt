package unnamed

import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase

/**
 * The plain price of a step (its regular price and, when lower, its discounted one); applies to
 * every step.
 */
class SimplePriceCreator(private val configUseCase: ConfigUseCase) : PriceCreator<Price.SimplePrice> {

    override fun isApplicable(price: PromotionPriceStep, quantity: Int, options: List<PriceOptions>, isSteppedDiscount: Boolean) = true

    override fun create(price: PromotionPriceStep) = Price.SimplePrice(
        price = price.originalPrice,
        discountPrice = price.price,
        locale = configUseCase.getLocale(),
    )
}
