package unnamed

import com.dranero.android.browsecommons.shared_components.DiscountCuesProps
import java.util.Locale

/**
 * The discount cue of a product from its price steps: the steps that give a discount, the quantity
 * where the discount starts and where it ends.
 */
class DiscountCuesMapper {

    /**
     * Each step with bounds and a discount becomes a range (a step with no end runs to the largest
     * quantity); the discount starts at the first range's start and ends at the last range's end. The
     * price per unit is shown with the total unless the discount is a regular (not stepped) one.
     */
    fun createProps(
        prices: List<PromotionPriceStep>,
        quantity: Int,
        locale: Locale,
        showAbsoluteNumbers: Boolean,
        isRegularDiscount: Boolean,
    ): DiscountCuesProps {
        val ranges = prices.mapNotNull { step ->
            val start = step.stepStart ?: return@mapNotNull null
            val amount = step.discountAmount ?: return@mapNotNull null
            DiscountCuesProps.Range(
                discountAmount = amount,
                stepStart = start,
                stepEnd = step.stepEnd ?: Int.MAX_VALUE,
            )
        }.sortedBy { it.stepStart }
        return DiscountCuesProps(
            discountStart = ranges.firstOrNull()?.stepStart,
            discountFinish = ranges.lastOrNull()?.stepEnd?.takeIf { it != Int.MAX_VALUE },
            quantity = quantity,
            locale = locale,
            showAbsoluteNumbers = showAbsoluteNumbers,
            showPricePerUnit = !isRegularDiscount,
            ranges = ranges,
        )
    }
}
