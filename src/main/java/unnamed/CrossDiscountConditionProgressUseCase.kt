package unnamed

import com.dranero.android.browsedomain.crossdiscount.model.ProgressBarCountState

/**
 * How far a cross discount's condition item has got towards the quantity that unlocks the
 * discounted item: the quantity picked for it counts, else the quantity of it in the cart.
 */
class CrossDiscountConditionProgressUseCase {

    fun getConditionProgress(
        selectedQuantity: Int,
        cartQuantity: Int,
        targetQuantity: Int,
        minQuantity: Int = 0
    ): ConditionProgress {
        val count = if (selectedQuantity > 0) selectedQuantity else cartQuantity
        val reached = count >= targetQuantity
        return ConditionProgress(
            currentCount = count,
            currentProgressState = if (reached) ProgressBarCountState.CHECKED else ProgressBarCountState.IN_PROGRESS,
            // The discounted item is offered once the condition item is past its minimum.
            shouldShowDiscountItem = count > minQuantity,
            shouldUnlockDiscountItem = reached
        )
    }

    fun calculate(quantity: Int, conditionItemCartQuantity: Int, steppedQuantity: Int): ConditionProgress =
        getConditionProgress(quantity, conditionItemCartQuantity, steppedQuantity)
}
