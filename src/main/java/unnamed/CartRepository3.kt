package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.cart.entity.Empties
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.viewmodel.CartEvent
import kotlinx.coroutines.flow.Flow

/**
 * Cart items and order info are streamed as flows; most changes suspend and report their outcome
 * as a CartEvent.
 */
interface CartRepository3 {

    fun getCartItems(): Flow<List<CartItem>>

    fun getOrderInfo(): Flow<OrderInfo>

    suspend fun addProduct(productCommons: ProductCommons): CartEvent

    suspend fun updateProduct(productCommons: ProductCommons): CartEvent

    suspend fun updateOrderInfo(orderInfo: OrderInfo)

    suspend fun getProduct(id: String): ProductCommons?

    suspend fun getProducts(): List<ProductCommons>

    /**
     * Unlike the other changes, removing items and clearing empties do not suspend.
     */
    fun removeCartItem(cartItemId: String)

    suspend fun reloadCart(): CartEvent

    suspend fun getCartSummary(): CartEvent

    suspend fun refreshCart(products: List<ProductCommons>, empties: Empties): CartEvent

    fun clearEmptyItem(emptyItemId: String)

    suspend fun updateEmptyItemQuantity(emptiesItemId: String, newQuantity: Int)
}
