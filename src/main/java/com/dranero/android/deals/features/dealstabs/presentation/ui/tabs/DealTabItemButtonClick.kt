/*
 * Turns a press on a product cell's button into an OnButtonClicked event. The event carries the
 * cell props and the index captured when the callback was built.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui.tabs

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsListEvent

private class DealTabItemButtonClick(
    private val onEvent: (DealsListEvent) -> Unit,
    private val index: Int
) : (Int, ProductCellProps<Deals>) -> Unit {
    /**
     * The quantity parameter keeps the same (Int, props) shape as the quantifier callbacks, but it
     * is not put into the event.
     */
    override fun invoke(quantity: Int, props: ProductCellProps<Deals>) {
        onEvent.invoke(
            DealsListEvent.OnButtonClicked(
                props,
                index
            )
        )
    }
}
