/*
 * Checks a quantity against the span of a list of promotion ranges and returns a limit hint when
 * it is outside that span.
 */
package unnamed

import com.dranero.android.shoppinglist.data.models.product.PromotionRange

class PromotionRangeSelector {

    /**
     * Uses only the first range's start and the last range's end, and a null bound counts as 0,
     * which turns that check off. For example, with start 5 a quantity of 3 gives
     * MINIMUM_NOT_REACHED with discountId 5, with end 10 a quantity of 11 gives MAXIMUM_EXCEEDED,
     * and a quantity of 0 gives null.
     */
    fun selectPromotion(promotionRanges: List<PromotionRange>?, quantity: Int): PromotionHint? {
        if (promotionRanges.isNullOrEmpty()) return null

        val discountStart = promotionRanges.first().initialQuantity ?: 0
        val discountFinish = promotionRanges.last().finalQuantity ?: 0

        if (isBelowStart(discountStart, quantity)) return PromotionLimitHint(
            text = PromotionLimitText.MINIMUM_NOT_REACHED,
            discountId = discountStart
        )

        if (isFinishReached(discountFinish, quantity)) return PromotionLimitHint(
            text = PromotionLimitText.MAXIMUM_EXCEEDED,
            discountId = discountFinish
        )

        return null
    }

    private fun isFinishReached(discountFinish: Int, quantity: Int) =
        discountFinish in 1..<quantity

    private fun isBelowStart(discountStart: Int, quantity: Int) = quantity in 1..<discountStart
}
