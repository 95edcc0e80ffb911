/*
 * Turns a product-selection callback into a screen event by wrapping the chosen product in an
 * add-product action and forwarding it.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import unnamed.ProductListAction
import unnamed.ShoppingListScreenEvents

import com.dranero.android.shoppinglist.data.models.product.Product

internal class ShoppingListScreenContentProductSelected(
    private val onScreenEvents: ShoppingListScreenEvents,
) : Function1<Product, Unit> {

    override fun invoke(productToAdd: Product) {
        onScreenEvents.onEvent(ProductListAction.OnAddProduct(productToAdd))
    }
}
