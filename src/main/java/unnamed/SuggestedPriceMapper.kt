/*
 * Builds suggested-price display data for an item when the price-to-consumer flag is on, pairing
 * the pack's suggested retail price with a highest profit margin. The margin comes from the first
 * discount if there is one, else from the first promotion, else from the pack's own price details.
 * The unit of measure and the locale are attached in every case.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.usecases.ConfigUseCase

class SuggestedPriceMapper(
    private val browseFlags: BrowseFlags,
    private val configUseCase: ConfigUseCase,
) {
    fun buildDiscountInfo(isSteppedDiscount: Boolean, item: Item): SuggestedPriceProps? {
        if (!browseFlags.isPriceToConsumerEnabled) return null
        val suggestedRetailPrice = item.priceDetails?.pack?.suggestedRetailPrice
            ?: return null
        // A null or blank unit of measurement yields null, so no props are built without a unit.
        val itemPackage = item.itemPackage?.unitOfMeasurement
            ?.takeIf { !it.isBlank() }
            ?: return null

        // When a first discount exists, only its margin is used.
        item.discounts?.firstOrNull()?.let { discount ->
            val highestMargin = discount.profitMargin?.highestMargin ?: return null
            return SuggestedPriceProps(
                suggestedPrice = suggestedRetailPrice,
                profitMargin = highestMargin,
                isSteppedDiscount = isSteppedDiscount,
                unitOfMeasure = itemPackage,
                locale = configUseCase.getLocale()
            )
        }

        // When a first promotion exists, only the margin of its first price step is used.
        item.promoFusion?.promotions?.firstOrNull()?.let { deal ->
            val highestMargin = deal.prices?.items?.values?.firstOrNull()
                ?.firstOrNull()?.profitMargin?.highestMargin ?: return null
            return SuggestedPriceProps(
                suggestedPrice = suggestedRetailPrice,
                profitMargin = highestMargin,
                isSteppedDiscount = isSteppedDiscount,
                unitOfMeasure = itemPackage,
                locale = configUseCase.getLocale()
            )
        }

        // Reached only when there is neither a discount nor a promotion; a first discount or
        // promotion without a margin has already returned null instead of falling back here.
        return item.priceDetails?.pack?.profitMargin?.highestMargin?.let {
            SuggestedPriceProps(
                suggestedPrice = suggestedRetailPrice,
                profitMargin = it,
                isSteppedDiscount = isSteppedDiscount,
                unitOfMeasure = itemPackage,
                locale = configUseCase.getLocale()
            )
        }
    }
}
