package unnamed

/**
 * How a product is counted for a price per container: how many units it holds, the size of one and
 * the size's unit (e.g. 5 units of 1 kg).
 */
data class ItemQuantity(
    val quantity: Int,
    val size: Int,
    val unit: String
)
