package unnamed

import com.dranero.android.browsedomain.deals.model.Deals
import kotlinx.coroutines.flow.Flow

/**
 * Cart operations. Adding products, deals or promotions emits through a Flow, while removing
 * suspends.
 */
interface DealsCartRepository {
    suspend fun removeDealsProduct(cartId: String, type: String): String
    fun insertOrUpdate(cartId: String, quantity: Int, type: String, analyticsDataMap: Map<String, *>): Flow<String>
    fun insertOrUpdate(cartId: String, deals: Deals, quantity: Int, type: String, paginationArgs: PaginationArgs): Flow<String>
    fun getCartItems(): Flow<List<CartDeal>>
    fun insertOrUpdate(id: String, item: CartItem, promotionTitle: String, quantity: Int, paginationArgs: PaginationArgs): Flow<String>
}
