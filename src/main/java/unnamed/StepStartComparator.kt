/*
 * Orders promotion price steps by ascending start quantity, treating a missing start as 0.
 */
package unnamed

import unnamed.PromotionPriceStep

internal class StepStartComparator : Comparator<PromotionPriceStep> {
    override fun compare(first: PromotionPriceStep, second: PromotionPriceStep): Int {
        val stepStart = first.stepStart ?: 0
        val nextStepStart = second.stepStart ?: 0
        return compareValues(stepStart, nextStepStart)
    }
}
