/*
 * Forwards a quantity interaction, identified by cart id, trade policy id, stock limit and vendor
 * id, as an Interacted quantity event. It returns the resulting props or null; a non-null result
 * of another type throws ClassCastException.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import unnamed.QuantityEvent
import unnamed.ShoppingListScreenEvents

import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps

internal class ShoppingListScreenContentQuantityInteracted(
    private val onScreenEvents: ShoppingListScreenEvents,
) : Function4<String, Long, Long, String, QuantityProps?> {

    override fun invoke(cartId: String, tradePolicyId: Long, stockLimit: Long, vendorId: String): QuantityProps? {
        return onScreenEvents.onQuantitySetupEvent(
            QuantityEvent.Interacted(cartId, tradePolicyId, stockLimit, vendorId)
        ) as QuantityProps?
    }
}
