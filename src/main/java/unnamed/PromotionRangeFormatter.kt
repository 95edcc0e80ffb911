package unnamed

import com.dranero.android.shoppinglist.R

/**
 * The cell's "more promotions" line, shown when the product has more than one promotion.
 */
class PromotionRangeFormatter {

    fun format(hasDiscountedPrice: Boolean, hasRangedPrice: Boolean, hasMultiplePromotions: Boolean): TextResult? =
        if (hasMultiplePromotions) TextResult(resId = R.string.shopping_list_more_promotions) else null
}
