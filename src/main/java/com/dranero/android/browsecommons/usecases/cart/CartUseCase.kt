/*
 * Wraps the cart repository for the browse screens. It adds, updates and removes items by id and
 * reads the current cart as a list, a map or a single quantity. Adds and updates attach analytics
 * built from the product, with the category name stored as its category. Reads take only the first
 * emission of the repository's flow, so each read is a one-time snapshot, not a live view.
 */
package com.dranero.android.browsecommons.usecases.cart

import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import kotlinx.coroutines.flow.first

class CartUseCase(
    private val cart: CartRepository
) {

    /**
     * Inserts a new row; changing the quantity of an item that is already in the cart goes through
     * updateCartItem instead.
     */
    suspend fun addCartItem(id: String, quantity: Int, item: Item?, categoryName: String?, position: Int?) {
        val analyticsData = buildAnalyticsData(item, categoryName, position)
            cart.insert(
                    CartItem(
                    id = id,
                    quantity = quantity,
                    analyticsData = analyticsData
                ))
    }

    suspend fun getAllCartValues(): List<CartItem>{
        // A null first emission is treated as an empty cart.
        return cart.fetchCartItems().first()?: emptyList()
    }

    private fun buildAnalyticsData(
        product: Item?,
        searchTerm: String?,
        position: Int?
    ): AnalyticsData {
        // Only the first discount is used for analytics. The deal's description and id also come
        // from it.
        val activePromotion = product?.discounts?.firstOrNull()

        // Missing product data falls back to empty strings and position 0, while the
        // recommendation fields are always empty and both flags are false.
        return AnalyticsData(
            brand = product?.brandName ?: "",
            category = searchTerm,
            dealDescription = product?.discounts?.firstOrNull()?.description ?: "",
            dealId = product?.discounts?.firstOrNull()?.discountId ?: "",
            isSuggested = false,
            name = product?.itemName ?: "",
            position = position ?: 0,
            recommendationId = "",
            recommendationType = "",
            recommendationQuantity = "",
            isDefaultRecommendation = false,
            isRedemption = false,
            promotionType = activePromotion?.discountType,
            dealName = activePromotion?.title,
            vendorDealId = activePromotion?.vendorPromotionId,
        )
    }

    suspend fun getCartCopy(): HashMap<String, Int> {
        // associate builds a LinkedHashMap, which is a HashMap
        return getAllCartValues().associate {
            it.id to it.quantity
        } as HashMap<String, Int>
    }

    suspend fun getQuantityById(id: String): Int {
        return fetchQuantityById(id)
    }

    private suspend fun fetchQuantityById(productId: String): Int{
        // An id that is not in the cart, or an empty cart, gives 0 rather than null.
        return cart.fetchCartItems().first()?.find { it.id == productId }?.quantity ?: 0
    }

    suspend fun removeCartItem(id: String) {
        cart.delete(
            productId = id
        )
    }

    /**
     * Replaces the stored item with fresh analytics built from the arguments, so earlier analytics
     * are not kept.
     */
    suspend fun updateCartItem(id: String, quantity: Int, item: Item?, categoryName: String?, position: Int?) {
        val analyticsData = buildAnalyticsData(item, categoryName, position)
        cart.update(
            CartItem(
            id = id,
            quantity = quantity,
            analyticsData = analyticsData
        ))
    }
}
