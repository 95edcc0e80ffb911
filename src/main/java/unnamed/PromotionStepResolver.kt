/*
 * Picks a validation message for a quantity against a stepped-discount promotion, using the first
 * range's stepStart and the last range's stepEnd as bounds. It returns null for purchase
 * execution, for a non-stepped or null promotion, and for quantities within bounds.
 */
package unnamed

import com.dranero.android.rewards.R
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.rewards.data.domain.model.PromotionChallenge

class PromotionStepResolver {
    fun resolveStepDiscount(executionMethod: ExecutionMethodEnum, promotion: PromotionChallenge?, quantity: Int): UiText? {
        return when {
            executionMethod == ExecutionMethodEnum.PURCHASE -> {
                null
            }

            promotion?.isSteppedDiscount() == true -> {
                val discountStart = promotion.ranges?.firstOrNull()?.stepStart
                val discountFinish = promotion.ranges?.lastOrNull()?.stepEnd
                when {
                    // With stepStart 3 first and stepEnd 10 last, a quantity of 2 or 0 gives the
                    // minimum message with 3, and 11 gives the maximum message with 10. The
                    // helpers return false on null, so !! only sees set values.
                    isBelowStepStart(discountStart, quantity) ->
                        UiText.Resource(R.string.rewards_quantity_below_minimum, discountStart!!)

                    isAboveStepEnd(discountFinish, quantity) ->
                        UiText.Resource(R.string.rewards_quantity_above_maximum, discountFinish!!)

                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * An end below 1 disables the upper check.
     */
    private fun isAboveStepEnd(discountFinish: Int?, quantity: Int): Boolean =
        (discountFinish != null && quantity > discountFinish && discountFinish >= 1)

    /**
     * A quantity of zero always counts as below the start, whatever the start is.
     */
    private fun isBelowStepStart(discountStart: Int?, quantity: Int): Boolean =
        (discountStart != null && (quantity < discountStart || quantity == 0))
}
