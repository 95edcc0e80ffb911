/*
 * Selects a PromotionPriceStep by quantity range when any step has a stepStart, and otherwise by
 * lowest price.
 */
package unnamed

import unnamed.PromotionPriceStep

class PromotionPriceStepSelector {

    /**
     * The lowest non-null price wins; if no step has a price it falls back to the first step, and
     * null or empty input gives null.
     */
    fun findCheapestStep(prices: List<PromotionPriceStep>?): PromotionPriceStep? =
        prices?.filter { it.price != null }?.takeUnless{ it.isEmpty() }?.minBy { it.price!! }
            ?: prices?.firstOrNull()

    fun findStepForQuantity(prices: List<PromotionPriceStep>, quantity: Int): PromotionPriceStep? {
        if (quantity == 0) return findCheapestStep(prices)
        // If no range matches, the first step is returned with its price and unit counts cleared.
        return prices.firstOrNull {
            val stepStart = it.stepStart ?: 0
            // Missing bounds become 0 and 9999, both inclusive; for example, stepStart 5 with no
            // stepEnd matches quantities 5 through 9999.
            val stepEnd = it.stepEnd ?: 9999

            quantity in stepStart..stepEnd
        } ?: prices.firstOrNull()?.resetStepUnits()
    }

    fun findStepOrFallback(prices: List<PromotionPriceStep>?, quantity: Int): PromotionPriceStep? {
        val hasAnyWithStepStart = prices?.any { it.stepStart != null } ?: false

        return if (hasAnyWithStepStart) {
            findStepForQuantity(prices!!, quantity)
        } else {
            findCheapestStep(prices)
        }
    }

    fun PromotionPriceStep.resetStepUnits(): PromotionPriceStep = copy(
        price = null,
        uom = uom?.copy(unitCount = null),
        containerUnit = containerUnit?.copy(unitCount = null)
    )

    companion object
}
