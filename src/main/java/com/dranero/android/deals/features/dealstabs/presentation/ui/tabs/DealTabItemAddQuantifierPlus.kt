/*
 * Builds the increment callback for one product cell at a fixed list index. Each (quantity, props)
 * call becomes a ChangeSelectedQuantity event tagged PLUS, which is passed to the supplied event
 * handler.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui.tabs

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsListEvent

private class DealTabItemAddQuantifierPlus(
    private val onEvent: (DealsListEvent) -> Unit,
    private val index: Int
) : (Int, ProductCellProps<Deals>) -> Unit {
    /**
     * The quantity is forwarded as given, so index 1 with quantity 5 yields
     * ChangeSelectedQuantity(props, 1, PLUS, 5).
     */
    override fun invoke(quantity: Int, props: ProductCellProps<Deals>) {
        onEvent.invoke(
            DealsListEvent.ChangeSelectedQuantity(
                props,
                index,
                AddQuantifierMethod.PLUS,
                quantity
            )
        )
    }
}
