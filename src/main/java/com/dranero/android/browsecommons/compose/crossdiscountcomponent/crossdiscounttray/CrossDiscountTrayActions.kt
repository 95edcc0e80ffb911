/*
 * Holds the tray's callbacks: separate actions for the condition and discount cells, plus a close
 * handler. Each one defaults to a fresh ProductCellActions or a no-op lambda.
 */
package com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscounttray

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions

data class CrossDiscountTrayActions<T>(
    val conditionItemAction: ProductCellActions<T> = ProductCellActions(),
    val discountItemAction: ProductCellActions<T> = ProductCellActions(),
    val onClose: () -> Unit = {},
)
