/*
 * Styles the fragment's product list, wires its actions, then submits paged product cells built by
 * ProductCellComponent and compared by ComponentDiffCallback, with the header root attached.
 */
package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.shared_components.ProductCellComponent
import com.dranero.android.browsecommons.shared_components.ProductCellProps
import unnamed.ComponentDiffCallback
import unnamed.Dimension
import unnamed.ProductCellStyle
import androidx.paging.PagingData

internal suspend fun ItemsFragment.setupItemsPaging(
    items: PagingData<ProductCellProps<Item>>
) {
    // This cast throws ClassCastException if binding.list is not an itemsList.
    val list = binding.list as itemsList

    list.style = (
        ProductCellStyle(verticalMargin = Dimension.MATCH_PARENT, horizontalMargin = Dimension.MATCH_PARENT, shouldAddMargins = true)
    )

    // Actions are wired before any data is submitted.
    setupActions(list)

    list.submitWithHeaderFooter(
        items,
        ::ProductCellComponent,
        ::ComponentDiffCallback,
        header.root,
        null
    )
}
