/*
 * Contract for reading, changing and pricing the shopping cart. Single products and the product
 * list are read by suspend calls, while cart items and order info are streamed as flows.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.cart.entity.Empties
import com.dranero.android.cart.entity.OrderInfo
import kotlinx.coroutines.flow.Flow

/**
 * Two checkout paths exist, and each takes a different Empties type.
 */
interface CartProviderApi {
    suspend fun getCartProduct(productId: String): ProductCommons?
    suspend fun getCartProducts(): List<ProductCommons>
    suspend fun addProduct(product: ProductCommons)
    suspend fun removeProduct(product: ProductCommons)
    /**
     * Prices a persistent cart by its id with the cart entity Empties.
     */
    suspend fun checkout(cartId: String?, products: List<ProductCommons>?, empties: Empties?, vendorId: String?): OrderInfo
    /**
     * Emits the current cart items as a flow so that callers can react to changes rather than
     * polling getCartProducts.
     */
    fun observeCartItems(): Flow<List<CartItem>>
    suspend fun deleteCart(cartId: String)
    fun observeOrderInfo(): Flow<OrderInfo>
    /**
     * Unlike checkout, this requires a product list and a vendor id, and it takes the
     * request-model Empties.
     */
    suspend fun checkoutProducts(
        products: List<ProductCommons>,
        empties: com.dranero.android.beesdatasource.datasource.cart.model.request.Empties?,
        vendorId: String,
    ): OrderInfo
}
