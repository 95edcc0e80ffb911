/*
 * Relays a free-form quantity entry from a product cell to the search view model. The position and
 * props come from the caller, and the index is the one fixed when this wrapper was built.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import kotlin.jvm.internal.Lambda

internal class FreeFormQuantityAction(
    private val viewModel: SearchComposeViewModel,
    private val index: Int
) : Lambda<Unit>(2), Function2<Int, ProductCellProps<Item>, Unit> {

    override fun invoke(
        position: Int,
        propsObj: ProductCellProps<Item>
    ) {
        viewModel.onFreeFormQuantityEntered(position, propsObj, index)
    }
}
