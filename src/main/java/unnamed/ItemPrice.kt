package unnamed

/**
 * One price step of an item in a deal: the quantity range it applies to and its prices.
 */
data class ItemPrice(
    val originalPrice: Double,
    val discountPrice: Double? = null,
    val itemId: String? = null,
    val startQuantity: Int? = null,
    val endQuantity: Int? = null,
    val promotionalPrice: Double? = null,
    val validUntil: String? = null
)
