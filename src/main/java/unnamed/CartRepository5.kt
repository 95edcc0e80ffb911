package unnamed

import com.dranero.android.browsedomain.deals.model.Deals
import kotlinx.coroutines.flow.Flow

/**
 * Cart operations. Adding products, deals or promotions emits through a Flow, while createCart
 * suspends.
 */
interface CartRepository5 {
    suspend fun createCart(cartId: String, type: String): String
    fun addProductToCart(cartId: String, quantity: Int, type: String, analyticsDataMap: Map<String, Any>?): Flow<String>
    fun addDealsToCart(cartId: String, deals: Deals, quantity: Int, type: String, paginationArgs: PaginationArgs): Flow<String>
    fun getPromotions(): Flow<List<CartDeal>>
    fun addPromotionToCart(id: String, item: CartItem, promotionTitle: String, quantity: Int, paginationArgs: PaginationArgs): Flow<String>
}
