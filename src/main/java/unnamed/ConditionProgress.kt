/*
 * Holds a current count, a progress-bar state, and two flags for showing and unlocking the
 * discount item.
 */
package unnamed

import com.dranero.android.browsedomain.crossdiscount.model.ProgressBarCountState

data class ConditionProgress(
    val currentCount: Int,
    val currentProgressState: ProgressBarCountState,
    val shouldShowDiscountItem: Boolean,
    val shouldUnlockDiscountItem: Boolean
)
