package unnamed

/**
 * A product picked for an exchange as a line of the exchange request: its sku and name, the quantity
 * to exchange and the reason as its description.
 */
fun ExchangeItemData.toCartItem(): CartItem = CartItem(
    sku = sku,
    name = productName,
    quantity = quantity.toIntOrNull(),
    description = reason
)
