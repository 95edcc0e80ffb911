package unnamed

/**
 * A deal's price steps, listed by item label.
 */
data class PriceMap(
    val pricesByItem: Map<String, List<ItemPrice>> = emptyMap()
)
