package com.dranero.android.orderhistory.ui.orderdetails.hexa.usecase

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.orderhistory.models.api.ItemResponse
import kotlinx.coroutines.flow.first

/**
 * Puts an order's lines in the cart again: a product already there gets the order's quantity
 * added, another one comes in with it. True when some line went to the cart (lines without a
 * product or quantity are left out).
 */
class SendReorderUseCase(
    private val cartRepository: CartRepository
) {
    suspend operator fun invoke(items: List<ItemResponse>): Boolean {
        val lines = items.mapNotNull { item ->
            val sku = item.sku?.takeIf { it.isNotEmpty() }
            val quantity = item.quantity?.takeIf { it > 0 }
            if (sku != null && quantity != null) CartItem(sku, quantity) else null
        }
        if (lines.isEmpty()) return false
        val inCart = cartRepository.fetchCartItems().first()
        lines.groupBy { it.id }.forEach { (id, same) ->
            val quantity = same.sumOf { it.quantity }
            inCart.firstOrNull { it.id == id }
                ?.let { cartRepository.update(CartItem(it.id, it.quantity + quantity)) }
                ?: cartRepository.insert(CartItem(id, quantity))
        }
        return true
    }
}
