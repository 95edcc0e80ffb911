/*
 * Asks the screen events for the quantity props of a product, passing whether this is an edit. The
 * result is cast to non-null QuantityProps, so a null or other-typed result throws.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import unnamed.QuantityEvent
import unnamed.ShoppingListScreenEvents

import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.shoppinglist.data.models.product.Product

internal class ShoppingListScreenContentQuantitySetup(
    private val onScreenEvents: ShoppingListScreenEvents,
) : Function2<Product, Boolean, QuantityProps> {

    override fun invoke(item: Product, isEdit: Boolean): QuantityProps {
        return onScreenEvents.onQuantitySetupEvent(QuantityEvent.ShowProps(item, isEdit)) as QuantityProps
    }
}
