package unnamed

/**
 * A volume discount of a PAR item: its price steps by quantity.
 */
data class ParDiscounts(
    val discountId: String?,
    val type: String?,
    val title: String?,
    val description: String?,
    val validUntil: String?,
    val ranges: List<NumericData>?
)
