/*
 * The updates pushed to the items list; ProductUpdated carries new product cell props and a
 * position that may be null.
 */
package com.dranero.android.beesproductspage.ui.items

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.browsecommons.shared_components.ProductCellProps

sealed class ItemsUpdate {
    data class ProductUpdated(val props: ProductCellProps<Item>, val position: Int?) :
        ItemsUpdate()
}
