/*
 * Adjusts a PromotionPriceStep: if removeDiscountedPrice is set, it clears the price and the uom
 * and containerUnit discount prices, then replaces a 0.0 price with originalPrice.
 */
package unnamed

import unnamed.PromotionPriceStep

class PriceStepAdjuster(private val flags: BrowseFlags) {
    fun adjust(price: PromotionPriceStep): PromotionPriceStep =
        (if (flags.removeDiscountedPrice) price.normalizePerUom() else price)
            .applyOriginalPriceIfZero()

    fun PromotionPriceStep.normalizePerUom(): PromotionPriceStep =
        copy(price = null,
            uom = uom?.copy(discountPrice = null),
            containerUnit = containerUnit?.copy(discountPrice = null))

    /**
     * A null price, as normalizePerUom leaves it, never equals 0.0 and stays null.
     */
    fun PromotionPriceStep.applyOriginalPriceIfZero(): PromotionPriceStep =
        if (price == 0.0) copy(price = originalPrice) else this
}
