package unnamed

/**
 * How a product is counted for a price per container: how many units it holds, the size of one and
 * the size's unit (e.g. 5 units of 1 kg).
 */
data class ItemQuantity(
    val quantity: Int?,
    val size: Int?,
    val unit: String?
) {
    /** The unit that a price per unit names. */
    fun measurement(): String? = unit

    /** The smaller of the two counts (a missing count is one): above one, the price is per sellable. */
    fun minCount(): Int = minOf(quantity ?: 1, size ?: 1)

    fun maxCount(): Int = maxOf(quantity ?: 1, size ?: 1)
}
