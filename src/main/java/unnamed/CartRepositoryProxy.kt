package unnamed

class CartRepositoryProxy(private val cartRepository: CartRepository5) {

    /**
     * This delegates to createCart with both arguments unchanged and returns its nullable result.
     */
    suspend fun fetchCartValue(cartId: String, type: String): String? = cartRepository.createCart(
        cartId,
        type
    )
}
