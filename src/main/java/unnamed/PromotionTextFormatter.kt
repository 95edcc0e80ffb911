package unnamed

/**
 * A product's promotion title, shown while the product is on a promotion (a discounted or ranged
 * price, or a combo).
 */
class PromotionTextFormatter {

    fun format(
        hasDiscountedPrice: Boolean,
        hasRangedPrice: Boolean,
        isComboProduct: Boolean,
        hasMultiplePromotions: Boolean,
        promotionTitle: String?
    ): TextResult? =
        if (!promotionTitle.isNullOrBlank() && (hasDiscountedPrice || hasRangedPrice || isComboProduct || hasMultiplePromotions)) {
            TextResult(text = promotionTitle)
        } else {
            null
        }
}
