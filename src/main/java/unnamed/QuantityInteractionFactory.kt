package unnamed

import com.segment.generated.QuantityInteraction

/**
 * The quantity events of the checkout's free goods screen: a plus or a minus pressed on an item,
 * for the cart and vendor the checkout's order edit last tracked.
 */
internal object QuantityInteractionFactory {

    fun plusInteraction(cartId: String, vendorId: String, originalQuantity: Long, quantity: Long): QuantityInteraction =
        interaction("Plus", cartId, vendorId, originalQuantity, quantity)

    fun minusInteraction(cartId: String, vendorId: String, originalQuantity: Long, quantity: Long): QuantityInteraction =
        interaction("Minus", cartId, vendorId, originalQuantity, quantity)

    private fun interaction(editMethod: String, cartId: String, vendorId: String, originalQuantity: Long, quantity: Long) =
        QuantityInteraction.Builder()
            .cartId(cartId)
            .editMethod(editMethod)
            .originalQuantity(originalQuantity)
            .quantity(quantity)
            .screenName("Select Free Goods")
            .storeId("")
            .vendorId(vendorId)
            .valueStream("")
            .build()
}
