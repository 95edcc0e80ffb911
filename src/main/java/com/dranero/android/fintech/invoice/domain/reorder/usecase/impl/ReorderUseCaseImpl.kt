/*
 * Copies an invoice's line items into the cart. Items are converted and merged by id. Each one
 * then raises the quantity of a matching entry in the current cart or is inserted as new.
 * Configuration decides whether reorder is offered and which item id is used.
 */
package com.dranero.android.fintech.invoice.domain.reorder.usecase.impl

import com.dranero.android.beesdatasource.datasource.cart.model.CartItem
import com.dranero.android.beesdatasource.datasource.cart.repository.CartRepository
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetailItem
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.fintech.invoice.domain.invoicedetails.models.ReorderState
import unnamed.InvoiceReorder
import kotlinx.coroutines.flow.first
import kotlin.math.roundToInt

class ReorderUseCaseImpl(
    private val cartRepository: CartRepository,
    private val configurationRepository: InvoiceConfigurationRepository
) : InvoiceReorder {
    override suspend fun reorder(invoiceItems: List<InvoiceDetailItem>): ReorderState {
        // Merging means each id touches the cart once, e.g. two lines for id A with quantities 2
        // and 3 become CartItem(A, 5).
        val cartItems = invoiceItems.toCartItems().groupBy { it.id }.map { (id, same) -> CartItem(id, same.sumOf { it.quantity }) }
        // Only the first emitted cart value is used, as a snapshot that is not re-read after
        // inserts.
        val currentCartItems = cartRepository.fetchCartItems().first()
        cartItems.forEach { cartItem ->
            currentCartItems?.findCartItem(cartItem.id)?.let {
                it.addCartItemQuantity(cartItem.quantity)
            } ?: cartRepository.insert(cartItem)
        }
        return ReorderState.SUCCESS
    }

    override fun isReorderable(): Boolean =
        configurationRepository.getConfigs().hasReorderEnabled

    private fun List<InvoiceDetailItem>.toCartItems(): List<CartItem> {
        val cartItems = mutableListOf<CartItem>()
        map {
            val itemId = if (configurationRepository.getConfigs().isMultiContractEnabled) {
                it.itemPlatformId
            } else {
                it.itemId
            }
            // Quantities are rounded, e.g. 2.5 becomes 3 and 0.4 becomes 0, which the check below
            // drops.
            val itemQuantity = it.quantity?.roundToInt()
            if (itemId != null && itemQuantity != null && itemQuantity > 0) {
                cartItems.add(CartItem(itemId, itemQuantity))
            }
        }
        return cartItems
    }

    private fun List<CartItem>.findCartItem(itemId: String) : CartItem? =
        this.find{ it.id == itemId}

    private suspend fun CartItem.addCartItemQuantity(itemQuantity: Int) {
        cartRepository.update(CartItem(this.id, this.quantity + itemQuantity))
    }
}
