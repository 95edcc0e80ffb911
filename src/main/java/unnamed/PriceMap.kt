package unnamed

/**
 * A deal's price steps, listed by item label, and the deal's own prices where it has them.
 */
data class PriceMap(
    val pricesByItem: Map<String, List<ItemPrice>> = emptyMap(),
    val prices: List<ItemPrice>? = null
) {
    constructor(prices: List<ItemPrice>?, itemsPrices: Map<String, List<ItemPrice>>) : this(itemsPrices, prices)
}
