/*
 * Price mapper that produces a discount-range price when stepped discounts apply.
 */
package unnamed

import unnamed.PromotionPriceStep
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase

class SteppedDiscountRangeMapper(
    configUseCase: ConfigUseCase,
    private val flags: BrowseFlags
) : BasePriceMapper<Price.DiscountRanges>(configUseCase) {

    /**
     * Applies only when a discount-ranges option is present, the flag is on, quantity is zero and
     * the caller marks the step as stepped. Any nonzero quantity rejects it.
     */
    override fun isApplicable(price: PromotionPriceStep, quantity: Int, options: List<PriceOptions>, isSteppedDiscount: Boolean) =
        hasOption(options, PriceOptions.DiscountRangesOption::class.java) && isSteppedDiscountEnabled() && quantity == 0 && isSteppedDiscount

    /**
     * A missing lowest or highest price becomes 0.0.
     */
    override fun toPriceRange(price: PromotionPriceStep): Price.DiscountRanges =
        Price.DiscountRanges(price.lowestPrice ?: 0.0, price.highestPrice ?: 0.0, priceConfig())

    fun isSteppedDiscountEnabled() =
        flags.discountRangesEnabled
}
