/*
 * Click handler for a product row. It converts the product to a cart item and opens the details
 * page with it, then sends a clear-all action to the screen events, in that order.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import unnamed.ProductListAction
import unnamed.ShoppingListScreenActions
import unnamed.ShoppingListScreenEvents

import com.dranero.android.shoppinglist.data.models.product.Product

internal class ShoppingListScreenContentProductClick(
    private val actions: ShoppingListScreenActions,
    private val product: Product,
    private val onScreenEvents: ShoppingListScreenEvents,
) : Function0<Unit> {

    override fun invoke() {
        actions.openProductDetailsPage(product.toCartItem())
        onScreenEvents.onEvent(ProductListAction.OnClearAll)
    }
}
