/*
 * Sorts promotion price steps by stepStart from low to high, with a missing start counted as 0.
 */
package unnamed

import unnamed.PromotionPriceStep

internal class StepStartOrderComparator : Comparator<PromotionPriceStep> {
    override fun compare(a: PromotionPriceStep, b: PromotionPriceStep) =
        compareValues(a.stepStart ?: 0, b.stepStart ?: 0)
}
