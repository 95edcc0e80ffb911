/*
 * Binds one cell's props and index to the tab actions' onClick, so the cell can take a plain
 * no-argument click handler.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui.tabs

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import unnamed.TabActions

private class DealTabItemClick(
    private val actions: TabActions,
    private val props: ProductCellProps<Deals>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        actions.onClick(props, index)
    }
}
