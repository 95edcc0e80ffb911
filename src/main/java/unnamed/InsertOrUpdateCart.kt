package unnamed

import com.dranero.android.browsedomain.deals.model.Deals
import kotlinx.coroutines.flow.firstOrNull

/**
 * Puts a deal, a typed product or a promotion's item in the cart, or changes its quantity; gives
 * the cart line's id (null when the cart gave none).
 */
class InsertOrUpdateCart(private val cartRepository: DealsCartRepository) {

    suspend fun insertOrUpdate(cartId: String, item: Deals, quantity: Int, paginationArgs: PaginationArgs): String? =
        cartRepository.insertOrUpdate(cartId, item, quantity, item.type, paginationArgs).firstOrNull()

    suspend fun insertOrUpdateByType(cartId: String?, quantity: Int, type: String, analyticsData: Map<String, Any?>): String? =
        cartRepository.insertOrUpdate(cartId.orEmpty(), quantity, type, analyticsData).firstOrNull()

    suspend fun insertOrUpdateWithPromotion(
        id: String,
        item: CartItem,
        promotionTitle: String?,
        quantity: Int,
        paginationArgs: PaginationArgs?
    ): String? = cartRepository.insertOrUpdate(
        id, item, promotionTitle.orEmpty(), quantity, paginationArgs ?: PaginationArgs(0, 0, 0)
    ).firstOrNull()
}
