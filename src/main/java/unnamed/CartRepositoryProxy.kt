package unnamed

class CartRepositoryProxy(private val cartRepository: DealsCartRepository) {

    /**
     * This delegates to removeDealsProduct (no id is an empty one) and returns its result.
     */
    suspend fun fetchCartValue(cartId: String?, type: String): String = cartRepository.removeDealsProduct(
        cartId.orEmpty(),
        type
    )
}
