/*
 * Converts a request to open the tray for a product cell into an OnOpenTray event. The event
 * carries the props and the index captured at construction and is sent through the supplied event
 * handler.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui.tabs

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.deals.features.dealstabs.presentation.viewmodel.DealsListEvent

private class DealTabItemOpenTray(
    private val onEvent: (DealsListEvent) -> Unit,
    private val index: Int
) : (ProductCellProps<Deals>) -> Unit {
    override fun invoke(props: ProductCellProps<Deals>) {
        onEvent.invoke(
            DealsListEvent.OnOpenTray(
                props,
                index
            )
        )
    }
}
