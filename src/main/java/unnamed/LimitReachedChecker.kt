/*
 * Works out which consumption limit an item has hit by comparing consumed daily and monthly counts
 * with their limits.
 */
package unnamed

import com.dranero.android.browsedomain.availability.model.LimitReachedStatus

class LimitReachedChecker {

    /**
     * Determines which consumption limit, if any, has been reached for the item.
     *
     * @return [LimitReachedStatus]
     */
    internal fun checkLimitStatus(
        quantity: Int,
        availableQuantity: Int?,
        consumedLimits: LimitCounts,
        limits: LimitCounts?,
    ): LimitReachedStatus {
        // A null available quantity counts as zero, which forces MONTHLY once any limit is set.
        val available = availableQuantity ?: 0

        val dailyLimit = limits?.daily
        val monthlyLimit = limits?.monthly

        // Limits matter only when stock is out or the quantity equals what is available; for
        // example, available 5 with quantity 3 gives NONE.
        if ((available > 0 && available != quantity) || (dailyLimit == null && monthlyLimit == null)) {
            return LimitReachedStatus.NONE
        }
        val dailyConsumed = consumedLimits.daily ?: 0
        val monthlyConsumed = consumedLimits.monthly ?: 0

        val dailyReached = when {
            (dailyLimit != null && dailyConsumed >= dailyLimit) || available == 0 -> true
            else -> false
        }

        // Monthly is checked first, so it wins when both limits are reached.
        return when {
            (monthlyLimit != null && monthlyConsumed >= monthlyLimit) || available == 0 -> LimitReachedStatus.MONTHLY
            dailyReached -> LimitReachedStatus.DAILY
            else -> LimitReachedStatus.NONE
        }
    }

    companion object
}
