/*
 * Handles a typed quantity in two steps. It sends a value-typed quantifier event to obtain the
 * updated add-quantifier props, then reports the props' quantity as a quantity change. The
 * returned flag is stored in the shared addedProducts state.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import unnamed.OnQuantifierProps
import unnamed.ProductSelectionEvent
import unnamed.ShoppingListScreenEvents

import androidx.compose.runtime.MutableState
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.shoppinglist.data.models.product.Product

internal class ShoppingListScreenContentQuantityValueTyped(
    private val onScreenEvents: ShoppingListScreenEvents,
    private val addedProducts: MutableState<Boolean>,
) : Function2<Int, Product, AddQuantifierProps> {

    override fun invoke(quantity: Int, item: Product): AddQuantifierProps {
        val props = onScreenEvents.onQuantityValueEvent(OnQuantifierProps.QuantifierValueTyped(quantity, item)) as AddQuantifierProps
        // The quantity comes from the props rather than the typed argument. The change result is
        // cast to Boolean, so a null or non-Boolean result throws before addedProducts is updated.
        addedProducts.value = onScreenEvents.onQuantityChangedEvent(
            ProductSelectionEvent.QuantityChanged(quantity = props.tapQuantifierProps.quantity, product = item)
        ) as Boolean
        return props
    }
}
