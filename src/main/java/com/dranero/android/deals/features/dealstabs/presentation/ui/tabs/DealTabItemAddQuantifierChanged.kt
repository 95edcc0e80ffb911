/*
 * Builds the quantity callback for one product cell at a fixed list index. Each (quantity, props)
 * call becomes a ChangeSelectedQuantity event tagged CHANGED, which is passed to the supplied
 * event handler.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui.tabs

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsListEvent

private class DealTabItemAddQuantifierChanged(
    private val onEvent: (DealsListEvent) -> Unit,
    private val index: Int
) : (Int, ProductCellProps<Deals>) -> Unit {
    /**
     * The index is captured when the callback is built, so index 3 with quantity 2 yields
     * ChangeSelectedQuantity(props, 3, CHANGED, 2).
     */
    override fun invoke(quantity: Int, props: ProductCellProps<Deals>) {
        onEvent.invoke(
            DealsListEvent.ChangeSelectedQuantity(
                props,
                index,
                AddQuantifierMethod.CHANGED,
                quantity
            )
        )
    }
}
