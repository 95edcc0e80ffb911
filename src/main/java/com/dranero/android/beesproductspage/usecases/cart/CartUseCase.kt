/*
 * Sits between products-page callers and the cart repository, building analytics data from an
 * optional catalogue item and inserting, updating or deleting cart entries. Reads such as
 * getAllCartValues and getQuantityById take the first emission of fetchCartItems as a one-off
 * snapshot. getCartFlow instead returns a live stream limited to REGULAR products. The insert
 * paths return the id of a cart taken from the repository's response.
 */
package com.dranero.android.beesproductspage.usecases.cart

import com.dranero.android.beesdatasource.datasource.cart.log.CartLogger
import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class CartUseCase(
    private val logger: CartLogger,
    private val cartRepository: CartRepository
) {

    companion object

    /**
     * Returns the repository stream with no type filter, unlike getCartFlow.
     */
    fun getCartItems() = cartRepository.fetchCartItems()

    suspend fun addItem(
        id: String,
        quantity: Int,
        item: Item?,
        categoryName: String?,
        position: Int?
    ): String? {
        val analyticsData =
            buildAnalyticsData(item, categoryName = categoryName, position = position)

        // Picks the cart whose items contain this id. It yields null when the response, its carts
        // or a matching cart is missing.
        return cartRepository.insert(
            item = CartItem(id, quantity = quantity, analyticsData = analyticsData)
        )?.carts?.find { cart ->
            cart.items.map { it.id }.contains(id)
        }?.id
    }

    /**
     * Uses only the first emitted list; if the flow completes without emitting, the result is an
     * empty list.
     */
    suspend fun getAllCartValues() = cartRepository.fetchCartItems().firstOrNull().orEmpty()

    /**
     * Every discount field comes from the first discount only. A null item gives empty brand,
     * details, discount id and name, and nulls for the last three fields. A null position becomes
     * 0.
     */
    fun buildAnalyticsData(
        item: Item?,
        categoryName: String?,
        position: Int?
    ) = AnalyticsData(
        item?.brandName.orEmpty(),
        categoryName,
        item?.discounts?.firstOrNull()?.details.orEmpty(),
        item?.discounts?.firstOrNull()?.discountId.orEmpty(),
        false,
        item?.itemName.orEmpty(),
        position ?: 0,
        "",
        "",
        "",
        false,
        false,
        item?.discounts?.firstOrNull()?.discountType,
        item?.discounts?.firstOrNull()?.title,
        item?.discounts?.firstOrNull()?.vendorPromotionId
    )

    /**
     * A repeated id keeps the last quantity. The cast works because associateBy builds a
     * LinkedHashMap, which is a HashMap.
     */
    suspend fun getCartCopy(): HashMap<String, Int> = getAllCartValues().associateBy(
        { item -> item.id },
        { items -> items.quantity }
    ) as HashMap<String, Int>

    fun getCartFlow(): Flow<List<CartItem>> {
        val type = ProductType.REGULAR
        logger.debugMethodCall(
            tag = "PRODUCTS_PAGE_CART_USE_CASE",
            function = "getCartFlow",
            message = "" + "Provided types: $type" + "}."
        )

        // Only REGULAR items are requested, matching the logged type.
        return cartRepository.getCartItemsByType(types = listOf(type))
    }

    suspend fun getQuantity(id: String) = getQuantityById(id)

    /**
     * Missing snapshot or absent id both end in null and fall back to 0.
     */
    suspend fun getQuantityById(id: String) =
        cartRepository.fetchCartItems().firstOrNull()?.firstOrNull { it.id == id }?.quantity ?: 0

    /**
     * Performs the same delete as removeCartItem but without logging.
     */
    suspend fun deleteCartItem(id: String) = cartRepository.delete(id, ProductType.REGULAR)

    suspend fun removeCartItem(id: String) {
        logger.debugMethodCall(
            tag = "PRODUCTS_PAGE_CART_USE_CASE",
            function = "removeCartItem",
            message = "Provided id: $id."
        )
        cartRepository.delete(id, ProductType.REGULAR)
    }

    suspend fun updateCartItem(
        id: String,
        quantity: Int,
        item: Item?,
        categoryName: String?,
        position: Int?
    ) {
        val analyticsData =
            buildAnalyticsData(item, categoryName = categoryName, position = position)

        cartRepository.update(
            CartItem(
                id = id,
                quantity = quantity,
                analyticsData = analyticsData
            )
        )
    }

    suspend fun upsert(
        id: String,
        quantity: Int,
        item: Item?,
        categoryName: String?,
        position: Int
    ): String {
        logger.debugMethodCall(
            tag = "PRODUCTS_PAGE_CART_USE_CASE",
            function = "upsert"
        )
        val analyticsData =
            buildAnalyticsData(item, categoryName = categoryName, position = position)

        // Unlike addItem, marks the item REGULAR and takes the first cart's id whatever it holds,
        // returning "" when no cart comes back.
        return cartRepository.insert(
            item = CartItem(
                id = id,
                quantity = quantity,
                type = ProductType.REGULAR,
                analyticsData = analyticsData
            )
        )?.carts?.firstOrNull()?.id ?: ""
    }
}
