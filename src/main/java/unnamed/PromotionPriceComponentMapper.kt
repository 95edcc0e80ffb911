/*
 * Maps a PromotionPriceStep into a price-per-unit component that shows an original and a
 * discounted price. The locale comes from the inherited getLocale. The per-unit line is shown only
 * when an option, a flag and the step data all allow it.
 */
package unnamed

import unnamed.PromotionPriceStep
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.shopexcommons.components.PricePerUnit

class PromotionPriceComponentMapper(
    configUseCase: ConfigUseCase,
    private val flags: BrowseFlags
) : PriceComponentMapper<Price.PerUOM>(configUseCase) {

    override fun toComponentState(price: PromotionPriceStep): Price.PerUOM = Price.PerUOM(
        price = price.originalPrice,
        discountPrice = price.price,
        locale = getLocale(),
        uom = createPriceDisplay(price)
    )

    private fun createPriceDisplay(price: PromotionPriceStep): PricePerUnit.UOM =
        PricePerUnit.UOM(
            price = price.uom?.discountPrice ?: price.uom?.originalPrice ?: price.price ?: price.originalPrice,
            locale = getLocale(),
            uomValue = price.uom?.value
        )

    private fun isUomPricingEnabled(): Boolean = flags.pricePerUomEnabled

    /**
     * Returns true only when the options include PricePerUOM, the pricePerUomEnabled flag is on,
     * and the step has a per-unit discount or original price; quantity and isSteppedDiscount play
     * no part.
     */
    override fun shouldShowUomPrice(
        price: PromotionPriceStep,
        quantity: Int,
        options: List<PriceOptions>,
        isSteppedDiscount: Boolean
    ): Boolean = hasOption(options, PriceOptions.PricePerUOM::class.java) && isUomPricingEnabled() && (price.uom?.discountPrice != null || price.uom?.originalPrice != null)
}
