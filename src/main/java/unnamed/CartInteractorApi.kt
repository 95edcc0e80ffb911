package unnamed

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.cart.entity.Empties
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.viewmodel.CartEvent
import kotlinx.coroutines.flow.Flow

/**
 * The single-seller cart's use case: the seller's cart id and vendor, its lines and order as
 * flows, and the changes and pricing calls, most of which report their outcome as a CartEvent.
 */
interface CartInteractorApi {

    var cartId: String

    var vendor: String

    fun getCartItems(): Flow<List<CartItem>>

    fun getOrderInfoFlow(): Flow<OrderInfo>

    suspend fun saveEmptiesItemData(emptiesItemId: String, newQuantity: Int)

    suspend fun findProductById(id: String): ProductCommons?

    suspend fun getProducts(): List<ProductCommons>

    suspend fun updateItemLocal(productCommons: ProductCommons): CartEvent

    suspend fun updateQuantitiesLocal(orderInfo: OrderInfo)

    suspend fun removeItemLocal(productCommons: ProductCommons): CartEvent

    suspend fun updatePricing(): CartEvent

    suspend fun updatePricingPersistent(products: List<ProductCommons>?, empties: Empties?): CartEvent

    suspend fun deleteCart(): CartEvent.DeletedCart
}
