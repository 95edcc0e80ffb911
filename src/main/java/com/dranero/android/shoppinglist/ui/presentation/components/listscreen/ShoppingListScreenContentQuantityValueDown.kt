/*
 * Handles a quantity decrease in two steps. It first sends a value-down quantifier event to get
 * the new add-quantifier props, then reports the quantity held in those props as a quantity
 * change. The flag returned for that change is stored in addedProducts, which the caller shares
 * with the other quantity callbacks.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import unnamed.OnQuantifierProps
import unnamed.ProductSelectionEvent
import unnamed.ShoppingListScreenEvents

import androidx.compose.runtime.MutableState
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.shoppinglist.data.models.product.Product

internal class ShoppingListScreenContentQuantityValueDown(
    private val onScreenEvents: ShoppingListScreenEvents,
    private val addedProducts: MutableState<Boolean>,
) : Function2<Int, Product, AddQuantifierProps> {

    override fun invoke(quantity: Int, item: Product): AddQuantifierProps {
        val props = onScreenEvents.onQuantityValueEvent(OnQuantifierProps.QuantifierValueDown(quantity, item)) as AddQuantifierProps
        // The reported quantity comes from the returned props, not the incoming argument, so
        // whatever value the handler placed in the props is the one recorded.
        addedProducts.value = onScreenEvents.onQuantityChangedEvent(
            ProductSelectionEvent.QuantityChanged(quantity = props.tapQuantifierProps.quantity, product = item)
        )
        return props
    }
}
