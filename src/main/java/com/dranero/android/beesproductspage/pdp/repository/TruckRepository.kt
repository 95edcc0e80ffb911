package com.dranero.android.beesproductspage.pdp.repository

import com.dranero.android.beesdatasource.datasource.cart.model.AnalyticsData
import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.model.ProductType
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * The legacy product details page's cart (the "truck"): a product's line in the data layer's
 * [CartRepository], by the product's id, with the page's analytics data.
 */
class TruckRepository(private val cartRepository: CartRepository) {

    /** The quantity of [id] in the cart, again on every change (0 while it has no line). */
    fun observeQuantity(id: String): Flow<Int> =
        cartRepository.fetchCartItems().map { items -> items.firstOrNull { it.id == id }?.quantity ?: 0 }
            .distinctUntilChanged()

    suspend fun getQuantity(id: String): Int =
        cartRepository.fetchCartItems().firstOrNull()?.firstOrNull { it.id == id }?.quantity ?: 0

    suspend fun getItemQuantity(item: Item): Int = getQuantity(item.id.orEmpty())

    suspend fun removeItem(item: Item) {
        cartRepository.delete(item.id.orEmpty(), ProductType.REGULAR)
    }

    suspend fun updateItem(item: Item, quantity: Int, analyticsData: AnalyticsData) {
        cartRepository.update(CartItem(id = item.id.orEmpty(), quantity = quantity, analyticsData = analyticsData))
    }

    /** Adds the line; the id of the cart that holds it, null when none does. */
    suspend fun addItem(item: Item, quantity: Int, analyticsData: AnalyticsData): String? {
        val id = item.id.orEmpty()
        return cartRepository.insert(
            CartItem(id = id, quantity = quantity, type = ProductType.REGULAR, analyticsData = analyticsData)
        )?.carts?.find { cart -> cart.items.any { it.id == id } }?.id
    }
}
