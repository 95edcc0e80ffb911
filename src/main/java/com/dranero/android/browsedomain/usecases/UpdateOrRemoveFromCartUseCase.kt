package com.dranero.android.browsedomain.usecases

import com.dranero.android.browsedomain.deals.model.Deals
import unnamed.CartItem
import unnamed.CartRepositoryProxy
import unnamed.InsertOrUpdateCart
import unnamed.PaginationArgs

/**
 * Each method branches on quantity: zero or below goes to removeFromCart, above zero goes to
 * insertOrUpdateCart.
 */
class UpdateOrRemoveFromCartUseCase(
    private val insertOrUpdateCart: InsertOrUpdateCart,
    private val removeFromCart: CartRepositoryProxy
) {

    /***
     * quantity <= 0 will remove a product from the cart using cartId and type of the product
     * quantity > 0 will add the product to the cart or update its quantity
     *
     * @return cart id, or empty string if adding or updating returned none
     */
    suspend fun updateOrRemove(
        cartId: String, quantity: Int, item: Deals, paginationArgs: PaginationArgs
    ): String {
        // This local cartId shadows the parameter and holds the returned id.
        val cartId = if (quantity <= 0) {
            removeFromCart.fetchCartValue(cartId, item.type)
        } else {
            insertOrUpdateCart.insertOrUpdate(
                cartId, item, quantity, paginationArgs
            ).orEmpty()
        }

        return cartId
    }

    suspend fun updateOrRemoveByType(
        cartId: String?,
        quantity: Int,
        type: String,
        analyticsData: Map<String, Any?>
    ): String {
        // The cartId parameter may be null and goes unchanged to both branches.
        val cartId = if (quantity <= 0) {
            removeFromCart.fetchCartValue(cartId, type)
        } else {
            // orEmpty turns a null result into "", so callers must treat "" as no cart id.
            insertOrUpdateCart.insertOrUpdateByType(
                cartId,
                quantity,
                type,
                analyticsData
            ).orEmpty()
        }
        return cartId
    }

    suspend fun updateOrRemoveWithPromotion(
        id: String,
        item: CartItem,
        promotionTitle: String?,
        quantity: Int,
        paginationArgs: PaginationArgs?
    ): String {
        val cartId = if (quantity <= 0) {
            // Removal here always passes the type "REGULAR", whatever the item's type.
            removeFromCart.fetchCartValue(id, "REGULAR")
        } else {
            insertOrUpdateCart.insertOrUpdateWithPromotion(
                id,
                item,
                promotionTitle,
                quantity,
                paginationArgs
            ).orEmpty()
        }
        return cartId
    }
}
