package unnamed

/**
 * One price step of a volume discount: from a quantity (to an optional one), the unit price and
 * the rate off.
 */
data class NumericData(
    val initialQuantity: Int,
    val finalQuantity: Int?,
    val price: Double,
    val discountRate: Double?
)
