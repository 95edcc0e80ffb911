package unnamed

import com.dranero.android.deals.R

/** The texts of a cross discount's progress counter and card. */
object CrossDiscountStrings {
    val discountQuantityLabel = R.string.dealsCrossDiscountQuantityLabel
    val inProgressMessage = R.string.dealsCrossDiscountInProgress
    val targetReachedMessage = R.string.dealsCrossDiscountTargetReached
    val checkedMessage = R.string.dealsCrossDiscountChecked
}
