package unnamed

/**
 * The quantities a quantity-edited event reports: the new one, the one before and the stock left.
 */
data class QuantityValues(
    val quantity: Int,
    val originalQuantity: Long,
    val inventoryCount: Long
)
