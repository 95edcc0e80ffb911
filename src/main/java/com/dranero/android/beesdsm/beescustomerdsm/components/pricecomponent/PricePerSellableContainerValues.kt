package com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent

data class PricePerSellableContainerValues(
    val itemCount: Int?,
    val unitCount: Int?,
    val unitOfMeasurement: String?
) {
    /**
     * The unit of measurement in lower case, or null when there is none.
     */
    fun getUnitOfMeasure(): String? = this.unitOfMeasurement?.lowercase()

    /**
     * Shown only when the count factor is not 1. For example, itemCount 6 and unitCount 4 give 24
     * and show it, while null or zero counts give 1.
     */
    fun shouldShowPricePerUnit(): Boolean = (this@PricePerSellableContainerValues.getCountsFactors() != DEFAULT_COUNT)

    /**
     * Item count multiplied by unit count; a missing or non-positive count is taken as 1.
     */
    fun getCountsFactors() = (this@PricePerSellableContainerValues.itemCount.getItemOrUnitCountValue()
        ?.times(this@PricePerSellableContainerValues.unitCount.getItemOrUnitCountValue() ?: FORMULA_ITEM_COUNT_DEFAULT_VALUE)
        ?: FORMULA_UNIT_COUNT_DEFAULT_VALUE)

    /**
     * Null, zero and negative counts all become 1, so the factor is never below 1.
     */
    private fun Int?.getItemOrUnitCountValue() = this?.takeIf { it > RANGE_ITEM_COUNT } ?: FORMULA_UNIT_COUNT_DEFAULT_VALUE

    private companion object {
        /** Counts at or below this value are replaced by the default **/
        const val RANGE_ITEM_COUNT = 0

        /** OUTPUTS **/
        const val DEFAULT_COUNT = 1
        const val FORMULA_ITEM_COUNT_DEFAULT_VALUE = 1
        const val FORMULA_UNIT_COUNT_DEFAULT_VALUE = 1
    }
}
