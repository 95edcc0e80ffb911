package unnamed

/**
 * A quantity picked for [productId] (typed, plus or minus, told by [referrer]) before it goes to the cart.
 */
data class QuantityInteractionEventProps(
    val screenName: String,
    val newQuantity: Int,
    val oldQuantity: Int,
    val referrer: String,
    val productId: String?
)
